package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.SpecialSaleService;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import rx.Observable;

/**
 * Member notify (special sale) repository backed by the SpecialSaleService of the QT server.
 */
public class MemberNotifyRepoImp implements MemberNotifyRepo {

    private SpecialSaleService specialSaleService;
    private NetMsgHandler netMsgHandler;

    public MemberNotifyRepoImp(Context context) {
        specialSaleService = RetrofitCreatorFactory.createQtServerInstance().getService(SpecialSaleService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<Boolean> createSpecialSale(String title, String desc, String imgUrl, String originPrice, String price, String quantity, String startDate, String endDate, String redeemStartTime, String redeemEndTime, String shopPhone) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = specialSaleService.createSpecialSale(title, desc, imgUrl, originPrice, price, quantity, startDate, endDate, redeemStartTime, redeemEndTime, shopPhone);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> changeSpecialSale(String id, String title, String desc, String imgUrl, String originPrice, String price, String quantity, String startDate, String endDate, String redeemStartTime, String redeemEndTime, String shopPhone) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = specialSaleService.changeSpecialSale(id, title, desc, imgUrl, originPrice, price, quantity, startDate, endDate, redeemStartTime, redeemEndTime, shopPhone);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> delSpecialSale(String id) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = specialSaleService.delSpecialSale(id);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<SpecialSaleEntity> getSpecialSaleDetail(String id) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<SpecialSaleEntity> wrapper = specialSaleService.getSpecialSaleDetail(id);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }
}
