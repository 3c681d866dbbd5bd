/*
 * Retrofit 1 endpoints for member management: member lists and details, point exchange activities,
 * paid member service orders, member cards, privileges, real-name settings, SMS promotion, shop
 * notices and member coupon notifications. Each call blocks on the calling thread and returns a
 * ResponseDataWrapper; several writes declare the raw wrapper type, so their data is untyped.
 * Paging is not uniform: some calls take start and end, one takes start and len, and others take
 * page with pagesize, as ints or, for purchaseHistory, as strings.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.member.FreeTrialEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityExtendEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityStopEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCheapCodeEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberExchangeListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListHeadEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberOrderStatusEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberPayTakeOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRealNameConfig;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRedeemListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceChooseEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceEntity;
import in.fenmevan.nearbymerchant.data.entity.member.PurchaseHistoryEntity;
import in.fenmevan.nearbymerchant.data.entity.member.SmsPopularCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.member.SmsPopularEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponListEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifySummaryEntity;
import in.fenmevan.nearbymerchant.data.entity.oldmemberpay.OldMemberPayEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeListEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 会员管理的接口（QT 服务器）
 */
public interface MemberNetService {

    /**
     * Members of one shop, narrowed by a filter string and windowed by start and end indexes
     * instead of page and pagesize.
     */
    @GET("/mchnt/member/list")
    ResponseDataWrapper<MemberListInfoEntity> queryMembers(@Query("shopid") String shopId,
                                                           @Query("filter") String filter,
                                                           @Query("start") int start,
                                                           @Query("end") int end);

    /**
     * Looks a member up by mobile number alone, with no shop id.
     */
    @GET("/mchnt/member/check")
    ResponseDataWrapper<MemberEntity> checkMember(@Query("mobile") String phone);

    /**
     * Fetched with the same shopid as queryMembers, but separately from the list itself.
     */
    @GET("/mchnt/member/head")
    ResponseDataWrapper<MemberListHeadEntity> queryMemberHead(@Query("shopid") String shopId);

    /**
     * Redemptions of one activity, filtered by both status and a free filter string and windowed
     * by start and end like queryMembers.
     */
    @GET("/mchnt/member/redeem/list")
    ResponseDataWrapper<MemberRedeemListEntity> memberRedeemList(@Query("activity_id") String activityId,
                                                                 @Query("status") String status,
                                                                 @Query("filter") String filter,
                                                                 @Query("start") int start,
                                                                 @Query("end") int end);

    /**
     * Exchange records of one activity, paged by page and pagesize, unlike the redeem list above.
     */
    @GET("/mchnt/member/exchange/list")
    ResponseDataWrapper<MemberExchangeListEntity> memberExchangeList(@Query("activity_id") String activityId,
                                                                     @Query("page") int pageNum,
                                                                     @Query("pagesize") int pageSize);

    /**
     * Redeems an exchange by posting the activity id together with the code; the reply carries no
     * typed data.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/exchange/redeem")
    ResponseDataWrapper<Object> memberExchangeGood(@Field("activity_id") String activityId,
                                                   @Field("code") String code);

    /**
     * The amounts obtain_amt and goods_amt are longs, exchange_pt and obtain_limit are ints, and
     * both times are strings.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/actv/create")
    ResponseDataWrapper<Object> createPointAct(@Field("obtain_amt") long obtainAmt,
                                               @Field("exchange_pt") int exchangePt,
                                               @Field("goods_name") String goodsName,
                                               @Field("goods_amt") long goodsAmt,
                                               @Field("start_time") String startTime,
                                               @Field("expire_time") String expireTime,
                                               @Field("obtain_limit") int obtainLimit);

    /**
     * Update sends fewer fields than create: exchange_pt and start_time are not sent, only the id,
     * the amounts, the goods name, the expiry and obtain_limit.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/actv/update")
    ResponseDataWrapper<Object> updatePointAct(@Field("id") String activityId,
                                               @Field("obtain_amt") long obtainAmt,
                                               @Field("goods_name") String goodsName,
                                               @Field("goods_amt") long goodsAmt,
                                               @Field("expire_time") String expireTime,
                                               @Field("obtain_limit") int obtainLimit);

    /**
     * Extends an activity by a number of days sent as a string, not an int.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/actv/extend")
    ResponseDataWrapper<MemberActivityExtendEntity> activityTimeExtend(@Field("id") String activityId,
                                                                       @Field("days") String days);

    /**
     * Stopping takes a stop date and a notify_msg along with the id, all as strings.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/actv/stop")
    ResponseDataWrapper<MemberActivityStopEntity> activityStop(@Field("id") String activityId,
                                                               @Field("stop_date") String stopDate,
                                                               @Field("notify_msg") String notifyMsg);

    /**
     * Posts only the shop id to the free_trial path.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/free_trial")
    ResponseDataWrapper<FreeTrialEntity> freeTrail(@Field("shopid") String shopId);

    /**
     * data1 to data4 fill start, len, state and type in that order; despite the set prefix, this
     * is a GET that reads a list.
     */
    @GET("/mchnt/member/actv/list")
    ResponseDataWrapper<MemberActListEntity> setPointActs(@Query("start") int data1,
                                                          @Query("len") int data2,
                                                          @Query("state") int data3,
                                                          @Query("type") int data4);

    /**
     * Current member service info, with no parameters; oldMemberServiceInfo below reads the
     * old_info path into a different entity.
     */
    @GET("/mchnt/member/service/info")
    ResponseDataWrapper<MemberServiceEntity> memberServiceInfo();

    /**
     * Counterpart of memberServiceInfo for the old_* path family, which also has its own order and
     * promo code calls.
     */
    @GET("/mchnt/member/service/old_info")
    ResponseDataWrapper<OldMemberPayEntity> oldMemberServiceInfo();

    /**
     * The memberType and memberLevel arguments go out as goods_code and price_code, the same pair
     * the order calls send.
     */
    @GET("/mchnt/member/service/choose")
    ResponseDataWrapper<MemberServiceChooseEntity> memberServiceChoose(@Query("goods_code") String memberType,
                                                                       @Query("price_code") String memberLevel);

    /**
     * Orders by goods_code and price_code plus a pay channel; unlike oldBuyMemberTakeOrder, it
     * sends no promo code.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/service/order")
    ResponseDataWrapper<MemberPayTakeOrderEntity> buyMemberTakeOrder(@Field("goods_code") String memberType,
                                                                     @Field("price_code") String memberLevel,
                                                                     @Field("pay_channel") String paychannel);

    /**
     * Old-style order that sends a promo_code instead of a pay channel, yet returns the same
     * MemberPayTakeOrderEntity as the new order.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/service/old_order")
    ResponseDataWrapper<MemberPayTakeOrderEntity> oldBuyMemberTakeOrder(@Field("goods_code") String goodsCode,
                                                                        @Field("price_code") String priceCode,
                                                                        @Field("promo_code") String cheapCode);

    /**
     * Checks a single order by order_id; no goods or price codes are sent.
     */
    @GET("/mchnt/member/service/order_status")
    ResponseDataWrapper<MemberOrderStatusEntity> queryMemberOrderStatus(@Query("order_id") String orderId);

    /**
     * Unlike the other paged calls here, page and pagesize are passed as strings, along with the
     * shop id.
     */
    @GET("/mchnt/member/service/history")
    ResponseDataWrapper<PurchaseHistoryEntity> purchaseHistory(@Query("shopid") String shopId,
                                                               @Query("page") String pageNum,
                                                               @Query("pagesize") String pageSize);

    /**
     * Checks a promo code against a goods_code and price_code, the same triple that
     * oldBuyMemberTakeOrder posts.
     */
    @GET("/mchnt/member/service/promo_code")
    ResponseDataWrapper<MemberCheapCodeEntity> checkCheapCode(@Query("goods_code") String goodsCode,
                                                              @Query("price_code") String priceCode,
                                                              @Query("promo_code") String cheapCode);

    /**
     * Sends the same three query keys as checkCheapCode, but to the old_promo_code path.
     */
    @GET("/mchnt/member/service/old_promo_code")
    ResponseDataWrapper<MemberCheapCodeEntity> checkCheapCodeOld(@Query("goods_code") String goodsCode,
                                                                 @Query("price_code") String priceCode,
                                                                 @Query("promo_code") String cheapCode);

    /**
     * The memberId argument is sent as customer_id.
     */
    @GET("/mchnt/member/detail")
    ResponseDataWrapper<MemberDetailEntity> getMemberDetail(@Query("customer_id") String memberId);

    /**
     * Seven form fields; card_type, auto_renew, execute_times and discount are ints, and msg and
     * title come from mcardMsg and cardTitle.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/card/create")
    ResponseDataWrapper<MemberCardCreateEntity> createCard(@Field("card_type") int cardType,
                                                           @Field("bg_url") String backgroundUrl,
                                                           @Field("auto_renew") int autoRenew,
                                                           @Field("execute_times") int executeTimes,
                                                           @Field("msg") String mcardMsg,
                                                           @Field("title") String cardTitle,
                                                           @Field("discount") int cardDiscount);

    /**
     * Update addresses the card by an int card_id and sends a different field set from createCard,
     * including shop and activity ids and an int rest_only flag; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/card/update")
    ResponseDataWrapper updateCardInfo(@Field("card_id") int cardId,
                                       @Field("bg_url") String backgroundUrl,
                                       @Field("recruit_num") int recruitNumber,
                                       @Field("shopid") String shopId,
                                       @Field("activity_id") String activityId,
                                       @Field("shopname") String shopName,
                                       @Field("rest_only") int restOnly);

    /**
     * Card detail is read with no card id or shop id.
     */
    @GET("/mchnt/member/card/detail")
    ResponseDataWrapper<MemberCardDetailEntity> memberCard();

    /**
     * Rule lines come back as a bare list of strings for one shop.
     */
    @GET("/mchnt/member/privilege/rule")
    ResponseDataWrapper<List<String>> memberRightRule(@Query("shopid") String shopId);

    /**
     * Creates a privilege from its memo text alone.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/privilege/create")
    ResponseDataWrapper<Object> memberRightCreate(@Field("memo") String memo);

    /**
     * Modifying needs the shop id and the privilege id in addition to the new memo.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/privilege/modify")
    ResponseDataWrapper<Object> memberRightModify(@Field("shopid") String shopId,
                                                  @Field("id") String rightsId,
                                                  @Field("memo") String memo);

    /**
     * Privilege detail takes no id, unlike memberRightModify and memberRightChangeStatus.
     */
    @GET("/mchnt/member/privilege/detail")
    ResponseDataWrapper<MemberRightDetailEntity> memberRightDetail();

    /**
     * status is sent as an int together with the privilege id.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/privilege/status")
    ResponseDataWrapper<Object> memberRightChangeStatus(@Field("id") String rightsId,
                                                        @Field("status") int status);

    /**
     * Reads the real-name settings; changeRealNameStatus below switches them with an int status.
     */
    @GET("/mchnt/member/realname/config")
    ResponseDataWrapper<MemberRealNameConfig> getRealNameConfig();

    /**
     * Description entries come back as a list of the nested RealNameDesc type.
     */
    @GET("/mchnt/member/realname/desc")
    ResponseDataWrapper<List<MemberRealNameConfig.RealNameDesc>> getRealNameDesc();

    /**
     * Raw wrapper result; only the int switch status is posted.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/realname/switch")
    ResponseDataWrapper changeRealNameStatus(@Field("status") int switchStatus);

    /**
     * SMS promotion list, paged by page and pagesize; the data is a bare list of SmsPopularEntity.
     */
    @GET("/mchnt/member/sms/list")
    ResponseDataWrapper<List<SmsPopularEntity>> getSmsPopularList(@Query("page") int pageNo,
                                                                  @Query("pagesize") int pageSize);

    /**
     * Create info for SMS promotions, read with no parameters.
     */
    @GET("/mchnt/member/sms/create_info")
    ResponseDataWrapper<SmsPopularCreateEntity> smsPopularCreateInfo();

    /**
     * An SMS promotion order sends the template id, the amount, the mobiles as one string,
     * mobile_num (filled from the successPhoneNum argument) and the shop id.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/sms/order")
    ResponseDataWrapper<MemberPayTakeOrderEntity> createSmsPopularOrder(@Field("template_id") int popularId,
                                                                        @Field("amount") int amount,
                                                                        @Field("mobiles") String mobiles,
                                                                        @Field("mobile_num") int successPhoneNum,
                                                                        @Field("shopid") String shopId);

    /**
     * 会员通知首页的会员概况和通知类型
     */
    @GET("/mchnt/member/notify/summary")
    ResponseDataWrapper<NotifySummaryEntity> getNotifySummary();

    /**
     * Shop notices are paged by page and pagesize and live under the notice path, not notify.
     */
    @GET("/mchnt/member/notice/list")
    ResponseDataWrapper<ShopNoticeListEntity> getShopNoticeList(@Query("page") int pageNum,
                                                                @Query("pagesize") int pageSize);

    /**
     * Deletes a notice by id; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/notice/delete")
    ResponseDataWrapper delShopNotice(@Field("id") String id);

    /**
     * Notice rules, read with no parameters.
     */
    @GET("/mchnt/member/notice/rule")
    ResponseDataWrapper<ShopNoticeRule> getShopNoticeRule();

    /**
     * Preview for one notification type, passed as a string.
     */
    @GET("/mchnt/member/notify/preview")
    ResponseDataWrapper<NotifyCouponPreEntity> getNotifyPreview(@Query("type") String type);

    /**
     * Creates a notice from its content and its start and expiry time strings; the reply is
     * untyped.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/notice/create")
    ResponseDataWrapper createShopNotice(@Field("content") String content,
                                         @Field("start_time") String startTime,
                                         @Field("expire_time") String expireTime);

    /**
     * Coupon notifications, paged by page and pagesize.
     */
    @GET("/mchnt/member/notify/coupon/list")
    ResponseDataWrapper<NotifyCouponListEntity> getNotifyCouponList(@Query("page") int pageNum,
                                                                    @Query("pagesize") int pageSize);

    /**
     * Detail of one coupon notification, selected by id.
     */
    @GET("/mchnt/member/notify/coupon/detail")
    ResponseDataWrapper<NotifyCouponEntity> getNotifyCouponDetail(@Query("id") String id);

    /**
     * coupon_amt and use_condition are longs and valid_days is an int; the reply data is untyped.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/notify/coupon/create")
    ResponseDataWrapper createNotifyCoupon(@Field("title") String title,
                                           @Field("content") String content,
                                           @Field("coupon_amt") long couponAmt,
                                           @Field("use_condition") long useCondition,
                                           @Field("valid_days") int validDays);

    /**
     * Closes a coupon notification by id; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/notify/coupon/close")
    ResponseDataWrapper closeNotifyCoupon(@Field("id") String id);
}
