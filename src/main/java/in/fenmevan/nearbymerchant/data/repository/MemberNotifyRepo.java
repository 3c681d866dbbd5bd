/*
 * Declares member-notification calls as RxJava 1 Observables. They cover a summary, shop notices,
 * special sales and coupon notifications. The three list calls page with an int pageNum counted
 * from 0. Every create, change, delete or close call emits a Boolean, and the reads emit an
 * entity. Coupon amounts are longs in fen, so a 5-yuan coupon is passed as 500.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponListEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifySummaryEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeListEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleListEntity;

import rx.Observable;

/**
 * 会员通知：首页概况，店铺公告，特卖活动的创建、修改、终止和详情
 */
public interface MemberNotifyRepo {

    /**
     * 价格以分为单位
     */
    Observable<Boolean> createSpecialSale(String title, String desc, String imgUrl, String originPrice,
                                          String price, String quantity, String startDate, String endDate,
                                          String redeemStartTime, String redeemEndTime, String shopPhone);

    /**
     * Takes the same eleven fields as createSpecialSale, in the same order, with the sale id in
     * front. createSpecialSale's prices are Strings in fen, so 19.90 yuan is written "1990".
     */
    Observable<Boolean> changeSpecialSale(String id, String title, String desc, String imgUrl,
                                          String originPrice, String price, String quantity,
                                          String startDate, String endDate, String redeemStartTime,
                                          String redeemEndTime, String shopPhone);

    /**
     * Deletes by the same String id that changeSpecialSale and getSpecialSaleDetail take.
     */
    Observable<Boolean> delSpecialSale(String id);

    Observable<SpecialSaleEntity> getSpecialSaleDetail(String id);

    Observable<NotifySummaryEntity> getNotifySummary();

    /**
     * @param pageNum 页码，从 0 开始
     */
    Observable<ShopNoticeListEntity> getShopNoticeList(int pageNum, int pageSize);

    Observable<Boolean> delShopNotice(String id);

    /**
     * 新建店铺公告的规则说明
     */
    Observable<ShopNoticeRule> getShopNoticeRule();

    /**
     * 特卖活动列表，pageNum 从 0 开始
     */
    Observable<SpecialSaleListEntity> getSpecialSaleList(int pageNum, int pageSize);

    /**
     * 会员看到的通知样式示例，type 为通知类型（"shop_notice"、"coupon"）
     */
    Observable<NotifyCouponPreEntity> getNotifyPreview(String type);

    /**
     * 发布店铺公告，日期为 yyyy-MM-dd
     */
    Observable<Boolean> createShopNotice(String content, String startTime, String expireTime);

    /**
     * @param pageNum 页码，从 0 开始
     */
    Observable<NotifyCouponListEntity> getNotifyCouponList(int pageNum, int pageSize);

    /**
     * Takes a String id, the same type closeNotifyCoupon accepts.
     */
    Observable<NotifyCouponEntity> getNotifyCouponDetail(String id);

    /**
     * 给会员发红包通知，金额以分为单位
     */
    Observable<Boolean> createNotifyCoupon(String title, String content, long couponAmt, long useCondition,
                                           int validDays);

    /**
     * 结束进行中的红包通知
     */
    Observable<Boolean> closeNotifyCoupon(String id);
}
