/*
 * Implements the special-sale redemption repository by wrapping each synchronous ManageService
 * call in Observable.create. On subscription the request runs on the subscribing thread,
 * NetMsgHandler is handed the ResponseDataWrapper, and then wrapper.data is emitted once before
 * completion. Both methods follow that same order, and both fields are set in the constructor.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.ManageService;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import java.util.List;

import rx.Observable;

/**
 * Manage repository backed by the ManageService of the QT server.
 */
public class ManageDataRepositoryIml implements ManageRepository {

    /**
     * Built once in the constructor from the QT server instance and reused by both methods.
     */
    private ManageService manageService;
    private NetMsgHandler netMsgHandler;

    public ManageDataRepositoryIml(Context context) {
        manageService = RetrofitCreatorFactory.createQtServerInstance().getService(ManageService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<List<SpecialSaleOrderGroup>> specialSaleRedeemOrders(int curSize, int pageId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<List<SpecialSaleOrderGroup>> wrapper = manageService.specialSaleRedeemOrders(curSize, pageId);
            // handleError receives the full wrapper before onNext, so it sees the response ahead
            // of any subscriber.
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<SpecialSaleOrder> specialSaleOrderRedeem(String redeemCode) {
        return Observable.create(subscriber -> {
            // The redeem code is sent as given, and the redeemed order is whatever the wrapper
            // carries in data.
            ResponseDataWrapper<SpecialSaleOrder> wrapper = manageService.specialSaleOrderRedeem(redeemCode);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }
}
