/*
 * Drives a region-picking screen: init either requests the regions of a city passed in the Bundle,
 * or starts the AMap location client and requests regions for the located position. Both request
 * paths feed RegionInfoSubscriber, which stores the returned region list and renders its names.
 * Tapping a row packs the region, city, province and coordinates into an Intent and finishes the
 * activity with RESULT_OK. The city, province, region and coordinate fields are shared state
 * written by the Bundle, the location callback, setProvinceInfo and the subscriber, and read when
 * the result is sent. setView must be called before init, since init uses the view with no null
 * check, and destroy releases the location client.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.register.RegionInfoEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.RegionChooseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import timber.log.Timber;

public class RegionChoosePresenter extends BasePresenter implements AMapLocationListener {

    private Context context;
    private ExecutorTransformer executorTransformer;
    private UserDataRepository userDataRepository;
    private RegionChooseView.InteractionListener interactionListener;
    private RegionChooseView view;

    /**
     * Last region list received; clickChooseRegion indexes it by row position, so rows must be
     * rendered in this list's order.
     */
    private List<RegionInfoEntity.RegionsEntity> regions;

    /**
     * Filled by a successful fix and reported in the result Intent; getRegionInfoByCityId zeroes
     * both after its request, so a result sent after a city pick carries "0.0".
     */
    private double longitude;
    private double latitude;


    private String cityName;
    private String cityId;

    private String provinceName;
    private String provinceId;

    private String regionName;
    private String regionId;

    /**
     * True after startLocation and cleared by reLocation; on a failed fix it picks between opening
     * the city chooser (first attempt) and rendering a failure in place (retry).
     */
    private boolean locating;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;

    @Inject
    RegionChoosePresenter(UserDataRepository userDataRepository, Context context, ExecutorTransformer executorTransformer) {
        this.userDataRepository = userDataRepository;
        this.context = context;
        this.executorTransformer = executorTransformer;
    }

    public void setView(RegionChooseView view) {
        this.view = view;
    }

    public void setListener(RegionChooseView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * The Bundle is read only when it holds a "cityId"; if either the id or the name is still
     * empty, location is used instead, e.g. a Bundle with a cityId but no cityName leads to
     * startLocation.
     */
    public void init(Bundle bundle) {
        if ((bundle != null) && (bundle.getString("cityId") != null)) {
            cityId = bundle.getString("cityId", null);
            cityName = bundle.getString("cityName", null);
        }

        if (TextUtils.isEmpty(cityId) || TextUtils.isEmpty(cityName)) {
            startLocation();
        } else {
            getRegionInfoByCityId(cityId, cityName);
        }
    }

    /**
     * Builds a fresh client on each call; reLocation reuses this client, so it depends on
     * startLocation having run first.
     */
    private void startLocation() {
        locating = true;
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationOption(buildLocationOption());
        mLocationClient.setLocationListener(this);
        view.showLoading(context.getString(R.string.location_now_pelase_wait));
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Continuous high-accuracy mode with address lookup, which onLocationChanged needs for
     * province and city; 30000 ms HTTP timeout and 2000 ms interval, though the callback stops the
     * client after its first result.
     */
    private AMapLocationClientOption buildLocationOption() {
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setGpsFirst(false);
        mLocationOption.setHttpTimeOut(30000);
        mLocationOption.setInterval(2000);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(false);
        // Static setter, so the protocol applies to the option class as a whole, not just to this
        // instance.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return mLocationOption;
    }

    /**
     * Sends the current coordinates, from an earlier fix or 0 if there was none, together with the
     * city id.
     */
    public void getRegionInfoByCityId(String cityId, String cityName) {
        this.cityName = cityName;
        this.cityId = cityId;

        view.setHeaderTitle(cityName);
        Subscription subscription = userDataRepository.getRegisterRegionInfoWithCity(longitude, latitude, cityId)
                .compose(executorTransformer.transformer())
                .subscribe(new RegionInfoSubscriber(context));

        addSubscription(subscription);

        // Values were already passed by value to the request, so zeroing here only affects later
        // requests and the result Intent.
        longitude = 0;
        latitude = 0;
    }

    /**
     * Only stored; the values reach the caller solely through the result Intent.
     */
    public void setProvinceInfo(String id, String name) {
        provinceName = name;
        provinceId = id;
    }

    private void loadRegionsByLocation(Double latitude, Double longitude, String city) {
        // The repository takes longitude first, so the arguments are swapped relative to this
        // method's parameters.
        Subscription subscription = userDataRepository.getRegisterRegionInfos(longitude, latitude, city)
                .compose(executorTransformer.transformer())
                .subscribe(new RegionInfoSubscriber(context));

        addSubscription(subscription);
    }

    /**
     * 当搜索城市界面点击了取消操作
     */
    public void onCityChooseCancel() {
        if (!TextUtils.isEmpty(cityName)) {
            view.setHeaderTitle(cityName);
        }
    }

    /**
     * 头部栏点击事件
     */
    public void handleBack() {
        // Cancels with no data; the interaction object comes from BasePresenter.
        interaction.setActivityResult(Activity.RESULT_CANCELED, null);
        interaction.finishActivity();
    }

    /**
     * 点击选择城市
     */
    public void clickCityChoose() {
        interactionListener.goToCityChooseFragment();
    }

    /**
     * 设置已选区域数据
     */
    public void clickChooseRegion(int position) {
        // Ignores taps before any list has arrived or past its end.
        if (regions != null && position < regions.size()) {
            RegionInfoEntity.RegionsEntity regionsEntity = regions.get(position);
            regionName = regionsEntity.getName();
            regionId = regionsEntity.getId();
            sendRegionResult();
        }

    }

    private void sendRegionResult() {
        Timber.d("onSetRegion() called with: regionName = [" + regionName + "], id = [" + regionId + "]"
                + ", longitude = [" + longitude + "], latitude = [" + latitude + "]"
                + ", cityName = [" + cityName + "], cityId = [" + cityId + "]"
                + ", provinceName = [" + provinceName + "], provinceId = [" + provinceId + "]");

        Intent intent = new Intent();
        intent.putExtra("region_name", regionName);
        intent.putExtra("region_id", regionId);
        // String concatenation turns the doubles into text, e.g. 0 becomes "0.0"; null names and
        // ids are put as null extras.
        intent.putExtra("region_latitude", latitude + "");
        intent.putExtra("region_longitude", longitude + "");
        intent.putExtra("city_name", cityName);
        intent.putExtra("city_id", cityId);
        intent.putExtra("province_name", provinceName);
        intent.putExtra("province_id", provinceId);
        interaction.setActivityResult(Activity.RESULT_OK, intent);
        interaction.finishActivity();
    }

    /**
     * 重新定位
     */
    public void reLocation() {
        // Clearing the flag means a second failure renders in place instead of navigating to the
        // city chooser again.
        locating = false;
        view.showLoading(context.getString(R.string.location_now_pelase_wait));
        mLocationClient.startLocation();
    }

    private void stopLocation() {
        mLocationClient.stopLocation();
    }

    private void destroyLocationClient() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 点击地区
     */
    public void clickLocationName() {
        sendRegionResult();
        handleBack();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means success; a null location or any other code takes the failure
        // branch.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            latitude = amapLocation.getLatitude();
            longitude = amapLocation.getLongitude();

            String province = amapLocation.getProvince();
            if (TextUtils.isEmpty(province)) {
                // A blank province or city falls back to a string resource, but only cityName and
                // provinceName get the fallback: the request and the header below use the raw city
                // value.
                provinceName = context.getString(R.string.beijing_city);
            } else {
                provinceName = province;
            }
            String city = amapLocation.getCity();
            if (TextUtils.isEmpty(city)) {
                cityName = context.getString(R.string.beijing_city);
            } else {
                cityName = city;
            }
            Timber.v("省:" + province + "  市:" + city);
            Timber.v("经度--" + longitude + "  维度----" + latitude);
            loadRegionsByLocation(latitude, longitude, city);
            view.setHeaderTitle(city);
        } else {
            view.hideLoading();
            view.setHeaderTitle(context.getString(R.string.choose_city));
            //失败时，进入选择城市界面
            if (locating) {
                interactionListener.goToCityChooseFragment();
            } else {
                view.onLocationFailedRender();
            }
        }
        // Runs after every callback, success or failure, so each start yields a single fix despite
        // the continuous mode.
        stopLocation();
    }

    @Override
    public void destroy() {
        super.destroy();
        destroyLocationClient();
    }

    /**
     * Shared by both the city and the location request paths; it writes to the enclosing
     * presenter's fields and view.
     */
    class RegionInfoSubscriber extends DefaultSubscriber {
        RegionInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.showError(throwable.getMessage());
            view.hideLoading();
        }

        @Override
        public void onNext(Object o) {
            handleRegionInfo((RegionInfoEntity) o);
        }

        public void handleRegionInfo(RegionInfoEntity regionsInfoEntity) {
            super.onNext(regionsInfoEntity);

            // A located region pre-selects the result, so clickLocationName can send it without a
            // row tap.
            RegionInfoEntity.RegionsEntity regionsEntity = regionsInfoEntity.getLocate_region();
            if (regionsEntity != null && !TextUtils.isEmpty(regionsEntity.getName())) {

                regionName = regionsEntity.getName();
                regionId = regionsEntity.getId();
                view.setChooseRegionOnView(regionsEntity.getName());
            }

            // Replaces the previous list and builds the names in the same order, keeping row
            // positions aligned with regions.
            regions = regionsInfoEntity.getRegions();
            ArrayList<String> list = new ArrayList<>();
            for (RegionInfoEntity.RegionsEntity regionsEntity1 : regions) {
                list.add(regionsEntity1.getName());
            }
            view.renderListView(list);
            view.hideLoading();
        }
    }

}
