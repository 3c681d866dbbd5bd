/*
 * Runs a hybrid-update request through HybridOkHttpManager inside an Observable and emits the
 * response as a String, notifying NetMsgHandler when the request throws an IOException.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import com.cyrabex.essential.hybrid.HybridOkHttpManager;
import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;

import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import java.io.IOException;

import rx.Observable;

public class HybridUpdateDataRepoIml implements HybridUpdateDataRepo {

    private Context context;
    private NetMsgHandler netMsgHandler;

    public HybridUpdateDataRepoIml(Context context) {
        this.context = context;
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<String> doRequest(HybridUpdateEntity hybridUpdateEntity) {
        return Observable.create(subscriber -> {
            // Starts as null, so a failed request still leaves a defined value to emit.
            String result = null;
            try {
                result = HybridOkHttpManager.doRequest(context, hybridUpdateEntity);
            } catch (IOException e) {
                // No response exists to pass; the cast gives null the ResponseDataWrapper type,
                // which fixes the handleError signature this call binds to.
                netMsgHandler.handleError(subscriber, (ResponseDataWrapper) null);
            }
            // Also reached after a caught IOException, in which case the value emitted is the null
            // set above.
            subscriber.onNext(result);
            subscriber.onCompleted();
        });
    }
}
