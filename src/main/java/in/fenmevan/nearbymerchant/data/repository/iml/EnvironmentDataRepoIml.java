/*
 * Gathers app-environment work: app initialisation with device details, server time, app
 * configuration, a token request, and unpacking a tar.gz archive with no network call. Two
 * EnvironmentService proxies built from different Retrofit instances split the requests: appInit
 * uses the app-config one, and the other three requests use the qt-server one. Each method returns
 * a cold Observable that does its work on subscription and, for requests, routes the response
 * through NetMsgHandler before emitting.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.os.Build;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.CompressUtil;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.EnvironmentService;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import rx.Observable;

public class EnvironmentDataRepoIml implements EnvironmentDataRepo {

    /**
     * Same interface as appConfigService but created from the qt-server Retrofit instance, so
     * identical method declarations reach a different server configuration.
     */
    private EnvironmentService qtServerService;
    private EnvironmentService appConfigService;
    private NetMsgHandler netMsgHandler;
    private Context context;

    public EnvironmentDataRepoIml(Context context) {
        qtServerService = RetrofitCreatorFactory.createQtServerInstance().getService(EnvironmentService.class);
        appConfigService = RetrofitCreatorFactory.createAppConfigInstance().getService(EnvironmentService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
        this.context = context;
    }

    @Override
    public Observable<AppInitEntity> appInit(String appid, String merchantId) {
        return Observable.create(subscriber -> {
            // Device and app details are read inside the lambda at subscription time, not when the
            // repository is constructed.
            String initAppid = ApkUtil.getMetaValue(context, "INIT_APPID");
            String version = ApkUtil.getVersionName(context);
            String model = DeviceUtil.getDeviceName();
            // Prefixes the OS release string, so a device whose release is 10 sends "Android 10".
            String androidVerson = "Android " + Build.VERSION.RELEASE;
            ResponseDataWrapper<AppInitEntity> responseDataWrapper =
                    appConfigService.appInit(initAppid, version, model, androidVerson, appid, merchantId);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<TimeEntity> getCurrentServerTime() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<TimeEntity> responseDataWrapper =
                    qtServerService.getServerTime();
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<AppConfigEntity> appConfig() {
        return Observable.create(subscriber -> {
            String version = ApkUtil.getVersionName(context);
            ResponseDataWrapper<AppConfigEntity> responseDataWrapper =
                    qtServerService.appConfig(version, "Android");
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<ResponseDataWrapper> getZhubajieToken() {
        // Sends the request and emits the whole response wrapper to the subscriber.
        return Observable.create(subscriber -> {
            // The raw wrapper type gives callers no compile-time type for its payload, so they
            // must cast whatever they read from it.
            ResponseDataWrapper responseDataWrapper =
                    qtServerService.getZhubajieToken("YOUR_ZHUBAJIE_SECRET", "YOUR_ZHUBAJIE_APP_ID");
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Local file work only, with no service call and no NetMsgHandler step; the Boolean from
     * CompressUtil.unTarGzFile is emitted as is, and an exception it throws reaches onError
     * through subscribe.
     */
    @Override
    public Observable<Boolean> unTarGzFile(String sourcePath, String targetDirPath) {
        return Observable.create(subscriber -> {
            subscriber.onNext(CompressUtil.unTarGzFile(sourcePath, targetDirPath));
            subscriber.onCompleted();
        });
    }
}
