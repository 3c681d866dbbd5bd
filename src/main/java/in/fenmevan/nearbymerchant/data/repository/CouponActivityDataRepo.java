/*
 * Declares the repository contract for red-packet activities, where every operation returns an rx
 * Observable of a typed entity instead of a plain value. The two creation methods are overloads,
 * so the compiler chooses the fixed or random path from the argument's static type. The remaining
 * methods identify an activity by its String id.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateRandomRequest;

import rx.Observable;

/**
 * 红包（优惠券）活动：创建、终止、列表、详情、领取的顾客和红包模板
 */
public interface CouponActivityDataRepo {

    /**
     * 固定金额红包
     */
    Observable<CouponCreateEntity> createCouponActivity(CouponCreateConstantRequest request);

    /**
     * 随机金额红包
     */
    Observable<CouponCreateEntity> createCouponActivity(CouponCreateRandomRequest request);

    /**
     * Ends one activity by its id.
     */
    Observable<CouponActivityCancelEntity> cancelCouponActivity(String activityId);

    /**
     * type 为活动状态（1 进行中），page 从 0 开始
     */
    Observable<ActivitiesEntity> getCouponActivityList(int type, int page, int pageSize);

    /**
     * Takes the same activity id that cancel and the customer list use.
     */
    Observable<ActivityDetailEntity> getCouponActivityDetail(String activityId);

    /**
     * Pages the customers of one activity with int page and pageSize, like getCouponActivityList.
     */
    Observable<CustomersEntity> getCustomerList(String activityId, int page, int pageSize);

    /**
     * isChecked is an int rather than a boolean, and coupontype is passed as a String.
     */
    Observable<CouponTemplateEntity> getCouponTemplate(String activityId, String coupontype, int isChecked);
}
