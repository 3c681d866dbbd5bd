/*
 * Retrofit 1 endpoints for the merchant red packet campaigns: create, close, list, detail,
 * customers and coupon template. Each method runs synchronously on the calling thread and returns
 * the server result wrapped in ResponseDataWrapper. Creation form-posts every value as a string,
 * while close, detail, customers and template all address a single campaign through an id
 * parameter. Only create and close write; the other four are GET calls whose arguments go in the
 * query string.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 红包活动
 */
public interface CouponService {

    /**
     * 金额均以分为单位；固定金额红包的 amt_min 与 amt_max 相同
     */
    @FormUrlEncoded
    @POST("/mchnt/coupon/create")
    ResponseDataWrapper<CouponCreateEntity> createCouponActivity(@Field("title") String title,
                                                                 @Field("total_amt") String budgetAll,
                                                                 @Field("amt_min") String minMoney,
                                                                 @Field("amt_max") String maxMoney,
                                                                 @Field("obtain_limit_amt") String getCouponConditionMoney,
                                                                 @Field("use_limit_amt") String useCouponConditionMoney,
                                                                 @Field("coupon_expire_days") String couponValidDay,
                                                                 @Field("start_time") String activityStartTime,
                                                                 @Field("expire_time") String activityEndTime,
                                                                 @Field("type") String type,
                                                                 @Field("effect_offset") String effectiveTime);

    /**
     * Closing sends nothing but the campaign id, posted as the form field id.
     */
    @FormUrlEncoded
    @POST("/mchnt/coupon/close")
    ResponseDataWrapper<CouponActivityCancelEntity> cancelCouponActivity(@Field("id") String activityId);

    /**
     * Paged by page and pagesize and filtered by an int state chosen by the caller; as primitives,
     * all three ints are always present in the query string.
     */
    @GET("/mchnt/coupon/list")
    ResponseDataWrapper<ActivitiesEntity> getActivityList(@Query("state") int state,
                                                         @Query("page") int page,
                                                         @Query("pagesize") int pageSize);

    /**
     * Uses the same id key as close, customers and template, but in the URL since this is a GET.
     */
    @GET("/mchnt/coupon/detail")
    ResponseDataWrapper<ActivityDetailEntity> getActivityDetail(@Query("id") String activityId);

    /**
     * Customers of one campaign, paged with the same page and pagesize pair as getActivityList.
     */
    @GET("/mchnt/coupon/customers")
    ResponseDataWrapper<CustomersEntity> getCustomers(@Query("id") String activityId,
                                                      @Query("page") int page,
                                                      @Query("pagesize") int pageSize);

    /**
     * is_checked is an int flag and coupon_type a string, both passed through unchanged alongside
     * the campaign id.
     */
    @GET("/mchnt/coupon/template")
    ResponseDataWrapper<CouponTemplateEntity> getCouponTemplate(@Query("id") String activityId,
                                                                @Query("coupon_type") String couponType,
                                                                @Query("is_checked") int isChecked);
}
