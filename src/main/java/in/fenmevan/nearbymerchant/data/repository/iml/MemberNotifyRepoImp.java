/*
 * Wraps each member-notification call to the QT server (special sales, shop notices, the notify
 * summary and notify coupons) in a lazy RxJava Observable. Each method follows one sequence inside
 * Observable.create: call the service, hand the subscriber and the raw response to the shared
 * NetMsgHandler, emit either the response's data payload or its success flag, then complete. The
 * service methods return their result directly, so nothing runs until a subscriber subscribes, and
 * the network call then runs on the subscribing thread. Callers therefore choose the scheduler.
 * The only state is the three collaborators set in the constructor.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponListEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifySummaryEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeListEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleListEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MemberNetService;
import in.fenmevan.nearbymerchant.data.network.service.SpecialSaleService;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import rx.Observable;

/**
 * Member notify repository: special sales through the SpecialSaleService, the notify summary and
 * shop notices through the MemberNetService, both of the QT server.
 */
public class MemberNotifyRepoImp implements MemberNotifyRepo {

    /**
     * Special-sale client used by create, change, delete, detail and the paged list; every other
     * method here goes through memberNetService.
     */
    private SpecialSaleService specialSaleService;
    private MemberNetService memberNetService;
    /**
     * Shared by every method to inspect each response before its value is emitted; it is built
     * from the constructor's context, which is that context's only use in this class.
     */
    private NetMsgHandler netMsgHandler;

    /**
     * Both services are resolved once here, so each Observable built later reuses them instead of
     * looking up a client per request.
     */
    public MemberNotifyRepoImp(Context context) {
        specialSaleService = RetrofitCreatorFactory.createQtServerInstance().getService(SpecialSaleService.class);
        memberNetService = RetrofitCreatorFactory.createQtServerInstance().getService(MemberNetService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    /**
     * All eleven fields go to the server as strings, so any number or date formatting is the
     * caller's job; only the success flag is emitted, not a payload.
     */
    @Override
    public Observable<Boolean> createSpecialSale(String title, String desc, String imgUrl, String originPrice, String price, String quantity, String startDate, String endDate, String redeemStartTime, String redeemEndTime, String shopPhone) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = specialSaleService.createSpecialSale(title, desc, imgUrl, originPrice, price, quantity, startDate, endDate, redeemStartTime, redeemEndTime, shopPhone);
            // The handler sees the response before anything is emitted, so its handling always
            // precedes the onNext and onCompleted below.
            netMsgHandler.handleError(subscriber, wrapper);
            // Emits isSuccess() from the same wrapper, so subscribers get a Boolean even though
            // this endpoint returns no payload.
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Takes the same fields as createSpecialSale with the sale id in front; they are passed
     * positionally, so the service method must declare them in this exact order.
     */
    @Override
    public Observable<Boolean> changeSpecialSale(String id, String title, String desc, String imgUrl, String originPrice, String price, String quantity, String startDate, String endDate, String redeemStartTime, String redeemEndTime, String shopPhone) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = specialSaleService.changeSpecialSale(id, title, desc, imgUrl, originPrice, price, quantity, startDate, endDate, redeemStartTime, redeemEndTime, shopPhone);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Deletes by id and emits only whether the server reported success.
     */
    @Override
    public Observable<Boolean> delSpecialSale(String id) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = specialSaleService.delSpecialSale(id);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Emits the wrapper's data field as it stands, with no null check, so the detail entity
     * reaches the subscriber exactly as the response holds it.
     */
    @Override
    public Observable<SpecialSaleEntity> getSpecialSaleDetail(String id) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<SpecialSaleEntity> wrapper = specialSaleService.getSpecialSaleDetail(id);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Takes no arguments; the summary arrives as the wrapper's data.
     */
    @Override
    public Observable<NotifySummaryEntity> getNotifySummary() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<NotifySummaryEntity> wrapper = memberNetService.getNotifySummary();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Paging is forwarded as given, page number first and then page size, which is the reverse of
     * the paged calls in the message and operator repositories, so check the order when calling
     * across them.
     */
    @Override
    public Observable<ShopNoticeListEntity> getShopNoticeList(int pageNum, int pageSize) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<ShopNoticeListEntity> wrapper = memberNetService.getShopNoticeList(pageNum, pageSize);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Removes a notice by id and emits only the success flag.
     */
    @Override
    public Observable<Boolean> delShopNotice(String id) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = memberNetService.delShopNotice(id);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the notice rule object and emits it from the data field unchanged.
     */
    @Override
    public Observable<ShopNoticeRule> getShopNoticeRule() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<ShopNoticeRule> wrapper = memberNetService.getShopNoticeRule();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * The only paged call here that goes to specialSaleService; it uses the same page number, then
     * page size order as getShopNoticeList.
     */
    @Override
    public Observable<SpecialSaleListEntity> getSpecialSaleList(int pageNum, int pageSize) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<SpecialSaleListEntity> wrapper = specialSaleService.getSpecialSaleList(pageNum, pageSize);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * The type string is forwarded unchanged, with no validation here, so any value reaches the
     * server.
     */
    @Override
    public Observable<NotifyCouponPreEntity> getNotifyPreview(String type) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<NotifyCouponPreEntity> wrapper = memberNetService.getNotifyPreview(type);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Start and expiry times are strings sent as given; their format is whatever MemberNetService
     * expects.
     */
    @Override
    public Observable<Boolean> createShopNotice(String content, String startTime, String expireTime) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = memberNetService.createShopNotice(content, startTime, expireTime);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Pages through notify coupons with the same pageNum, pageSize order as the other paged calls
     * in this class.
     */
    @Override
    public Observable<NotifyCouponListEntity> getNotifyCouponList(int pageNum, int pageSize) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<NotifyCouponListEntity> wrapper = memberNetService.getNotifyCouponList(pageNum, pageSize);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches one coupon by id and emits its data payload.
     */
    @Override
    public Observable<NotifyCouponEntity> getNotifyCouponDetail(String id) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<NotifyCouponEntity> wrapper = memberNetService.getNotifyCouponDetail(id);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Unlike the other create calls, the amount and condition are longs and validDays is an int,
     * so any parsing from text happens before this method, not in it.
     */
    @Override
    public Observable<Boolean> createNotifyCoupon(String title, String content, long couponAmt, long useCondition,
                                                  int validDays) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = memberNetService.createNotifyCoupon(title, content, couponAmt,
                    useCondition, validDays);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Closes a coupon by id and emits the success flag.
     */
    @Override
    public Observable<Boolean> closeNotifyCoupon(String id) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = memberNetService.closeNotifyCoupon(id);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }
}
