/*
 * Wraps the QT server's operator calls (fetching an operator uid, adding, updating, listing and
 * changing permissions) in lazy Observables. On subscription each one calls OperatorService
 * directly and lets the shared NetMsgHandler see the response. It then emits the data, a single
 * field of it, or the success flag, and completes.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.operatror.OpListEntity;
import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.OperatorService;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import rx.Observable;

/**
 * Operator repository backed by the OperatorService of the QT server.
 */
public class OperatorDatRepoIml implements OperatorDataRepo {

    private OperatorService operatorService;
    /**
     * Built from the constructor's context; every method hands it the subscriber and raw response
     * before emitting.
     */
    private NetMsgHandler netMsgHandler;

    public OperatorDatRepoIml(Context context) {
        operatorService = RetrofitCreatorFactory.createQtServerInstance().getService(OperatorService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    /**
     * Emits only the opuid string taken from the returned Operator.OpUid, not the whole object.
     */
    @Override
    public Observable<String> getOpUid() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Operator.OpUid> wrapper = operatorService.getOpUid();
            netMsgHandler.handleError(subscriber, wrapper);
            // When the response has no data, this check emits null instead of calling getOpuid()
            // on a null object.
            subscriber.onNext(wrapper.data == null ? null : wrapper.data.getOpuid());
            subscriber.onCompleted();
        });
    }

    /**
     * All four values go to the server as given, with no checks or transformation in this method;
     * only the success flag is emitted.
     */
    @Override
    public Observable<Boolean> addOperator(String opUid, String opName, String mobile, String password) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = operatorService.addOperator(opUid, opName, mobile, password);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * The permission string and the int status are forwarded unchanged; the result is only the
     * success flag.
     */
    @Override
    public Observable<Boolean> changeOperatorPermission(String opUid, String permission, int status) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = operatorService.changeOperatorPermission(opUid, permission, status);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Page size comes before page number, and status is forwarded as a third argument; the
     * OpListEntity is emitted from the wrapper's data.
     */
    @Override
    public Observable<OpListEntity> getOpList(int pageSize, int pageNo, int status) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<OpListEntity> wrapper = operatorService.getOpList(pageSize, pageNo, status);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Takes the same fields as addOperator plus a status, so one call sends details and status
     * together; it emits the success flag.
     */
    @Override
    public Observable<Boolean> updateOperator(String opUid, String opName, String mobile, String password, int status) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = operatorService.updateOperator(opUid, opName, mobile, password, status);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }
}
