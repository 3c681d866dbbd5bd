/*
 * Wraps each coupon-activity endpoint of CouponService in an RxJava 1 Observable that makes the
 * request when subscribed. Every method follows one pattern: call the service, which returns a
 * ResponseDataWrapper directly, pass that wrapper to the shared NetMsgHandler, then emit its data
 * field and complete. Nothing is cached, so each subscription sends a fresh request, and the
 * network call runs on the subscribing thread or on one chosen with subscribeOn.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateRandomRequest;
import in.fenmevan.nearbymerchant.data.network.service.CouponService;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import rx.Observable;

/**
 * Holds one service proxy and one handler, both built once in the constructor and reused by every
 * Observable this instance returns.
 */
public class CouponActivityDataRepoIml  implements  CouponActivityDataRepo{
    private CouponService couponService;
    private NetMsgHandler netMsgHandler;
    private Context context;

    /**
     * Static factory that returns the instance typed as the CouponActivityDataRepo interface; each
     * call builds a new repository and so a new service proxy.
     */
    public static CouponActivityDataRepo createCouponActivityRepository(Context context){
        CouponActivityDataRepo couponActivityDataRepoIml = new CouponActivityDataRepoIml(context);
        return couponActivityDataRepoIml;
    }

    public CouponActivityDataRepoIml(Context context){
        this.context =context;
        // The proxy comes from the Retrofit instance that createQtServerInstance supplies, so
        // every coupon request uses that server configuration.
        this.couponService = RetrofitCreatorFactory.createQtServerInstance().getService(CouponService.class);
        this.netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<CouponCreateEntity> createCouponActivity(final CouponCreateConstantRequest request) {
        // The lambda runs once per subscription; an exception thrown by the service call leaves it
        // before onNext, and RxJava 1's subscribe reports such an exception through onError.
        return Observable.create(subscriber -> {
            // couponMoney fills both the third and the fourth argument, the two slots that the
            // random-amount overload fills with minMoney and maxMoney; every other argument
            // matches that overload field for field.
            final ResponseDataWrapper<CouponCreateEntity> responseDataWrapper = couponService
                    .createCouponActivity(
                            request.title,
                            request.budgetAll,
                            request.couponMoney,
                            request.couponMoney,
                            request.getCouponConditionMoney,
                            request.useCouponConditionMoney,
                            request.couponValidDay,
                            request.activityStartTime,
                            request.activityEndTime,
                            request.type,
                            request.effectiveTime
                    );
            // Any return value of handleError is ignored, so onNext and onCompleted follow
            // whenever this call returns normally.
            netMsgHandler.handleError(subscriber,responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * The compiler picks this overload from the request's static type; it differs from the
     * fixed-amount version only in sending minMoney and maxMoney as the amount pair.
     */
    @Override
    public Observable<CouponCreateEntity> createCouponActivity(final CouponCreateRandomRequest request) {
        return Observable.create(subscriber -> {
            final ResponseDataWrapper<CouponCreateEntity> responseDataWrapper = couponService
                    .createCouponActivity(
                            request.title,
                            request.budgetAll,
                            request.minMoney,
                            request.maxMoney,
                            request.getCouponConditionMoney,
                            request.useCouponConditionMoney,
                            request.couponValidDay,
                            request.activityStartTime,
                            request.activityEndTime,
                            request.type,
                            request.effectiveTime
                    );
            netMsgHandler.handleError(subscriber,responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * activityId is forwarded unchanged, and the CouponActivityCancelEntity from the cancel
     * response is emitted.
     */
    @Override
    public Observable<CouponActivityCancelEntity> cancelCouponActivity(String activityId) {
        return  Observable.create(subscriber -> {
            final ResponseDataWrapper<CouponActivityCancelEntity> responseDataWrapper = couponService.cancelCouponActivity(activityId);
            netMsgHandler.handleError(subscriber,responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * type, page and pageSize go to getActivityList as given; this method neither validates them
     * nor shifts the page base.
     */
    @Override
    public Observable<ActivitiesEntity> getCouponActivityList(int type, int page, int pageSize) {
        return Observable.create(subscriber -> {
            final ResponseDataWrapper<ActivitiesEntity> responseDataWrapper = couponService.getActivityList(type,page,pageSize);
            netMsgHandler.handleError(subscriber,responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<ActivityDetailEntity> getCouponActivityDetail(String activityId) {
        return Observable.create(subscriber -> {
            final ResponseDataWrapper<ActivityDetailEntity> responseDataWrapper = couponService.getActivityDetail(activityId);
            netMsgHandler.handleError(subscriber,responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Pages through the customers of one activity; as in the list call, page and pageSize are
     * passed on without checks.
     */
    @Override
    public Observable<CustomersEntity> getCustomerList(String activityId, int page, int pageSize) {
        return Observable.create(subscriber -> {
            final ResponseDataWrapper<CustomersEntity> responseDataWrapper = couponService.getCustomers(activityId, page, pageSize);
            netMsgHandler.handleError(subscriber,responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }


    /**
     * All three arguments, including the int isChecked, reach getCouponTemplate unchanged, and the
     * template data from the response is emitted.
     */
    @Override
    public Observable<CouponTemplateEntity> getCouponTemplate(String activityId, String coupontype, int isChecked) {
        return Observable.create(subscriber -> {
            final ResponseDataWrapper<CouponTemplateEntity> responseDataWrapper = couponService.getCouponTemplate(activityId, coupontype, isChecked);
            netMsgHandler.handleError(subscriber,responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }
}
