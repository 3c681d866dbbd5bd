/*
 * Declares the Retrofit endpoints for taking payments by QR code or payment code, cancelling,
 * closing and refunding those payments, and reading trade lists, statistics, customer details and
 * member-service orders. Each method blocks the calling thread until the HTTP response arrives and
 * is parsed into its return type. If the request fails, Retrofit throws an exception instead of
 * returning a value. Methods under /trade/v1 return channel-specific entities directly, while
 * /mchnt methods return a ResponseDataWrapper around their payload. A trade is identified by its
 * syssn field across the cancel, close, query, info, note, refund and extra-info calls. For String
 * parameters, a null @Field or @Query value is left out of the request by Retrofit, but int
 * parameters are always sent.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.AuditInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.PayCustomerInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.SignInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.TradeMoreEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.QueryOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AlipayCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AlipayOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.BaiduCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.BaiduOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.BaiduRefundEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.CommonScanPayOrderCancelResultEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.OrderQueryEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.SwipeOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeStatResultEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.WeChatCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.WeChatCloseOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.WeChatOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 收款、交易查询与退款。收款、撤销和退款走支付服务器，订单查询走查询服务器，其余走 QT 服务器
 */
public interface PayNetService {

    /**
     * 支付宝二维码收款：生成收款码
     */
    @FormUrlEncoded
    @POST("/trade/v1/alipay/precreate")
    AlipayOrderEntity createAlipayOrder(@Field("txamt") String amount);

    /**
     * The argument named outTradeNo is posted as syssn, the same key that query, info and note
     * use. txamt is sent with it, in the order amount first and serial number second.
     */
    @FormUrlEncoded
    @POST("/trade/v1/alipay/cancel")
    AlipayCancelEntity cancelAlipayOrder(@Field("txamt") String amount,
                                         @Field("syssn") String outTradeNo);

    /**
     * Only the amount is posted, as txamt. It goes out exactly as the caller formats it, because
     * nothing here converts units.
     */
    @FormUrlEncoded
    @POST("/trade/v1/baidu/precreate")
    BaiduOrderEntity createBaiduOrder(@Field("txamt") String amount);

    /**
     * Matches cancelAlipayOrder field for field: amount first, then syssn. Only the path and
     * result type differ.
     */
    @FormUrlEncoded
    @POST("/trade/v1/baidu/cancel")
    BaiduCancelEntity cancelBaiduOrder(@Field("txamt") String amount,
                                       @Field("syssn") String outTradeNo);

    /**
     * The argument order is the reverse of cancelBaiduOrder: syssn first, then txamt. Both are
     * Strings, so swapped arguments at a call site still compile and post the amount as the serial
     * number.
     */
    @FormUrlEncoded
    @POST("/trade/v1/baidu/refund")
    BaiduRefundEntity refundBaidu(@Field("syssn") String orderId,
                                  @Field("txamt") String amount);

    /**
     * This is a GET, so syssn travels in the query string rather than a form body. It returns the
     * same OrderQueryEntity type as the general queryOrder.
     */
    @GET("/trade/v1/baidu/query")
    OrderQueryEntity queryBaiduOrder(@Query("syssn") String outTradeNo);

    /**
     * Same single-field form as the Alipay and Baidu precreate calls, returning the
     * WeChat-specific entity.
     */
    @FormUrlEncoded
    @POST("/trade/v1/wechat/precreate")
    WeChatOrderEntity createWeChatOrder(@Field("txamt") String amount);

    /**
     * Posts to /trade/v1/wechat/cancel and returns WeChatCancelEntity. It is separate from
     * cancelWeChantSwipeOrder, which posts to the close path.
     */
    @FormUrlEncoded
    @POST("/trade/v1/wechat/cancel")
    WeChatCancelEntity cancelWeChantOrder(@Field("txamt") String amount,
                                          @Field("syssn") String outTradeNo);

    /**
     * 刷卡（付款码）收款
     */
    @FormUrlEncoded
    @POST("/trade/v1/alipay/swipe")
    SwipeOrderEntity createAliPaySwipeOrder(@Field("txamt") String amount,
                                            @Field("auth_code") String authCode);

    /**
     * Shares its two fields and its SwipeOrderEntity result with the Alipay, prepaid and scan
     * swipe calls, so callers can handle every swipe result the same way.
     */
    @FormUrlEncoded
    @POST("/trade/v1/wechat/swipe")
    SwipeOrderEntity createWeChatSwipeOrder(@Field("txamt") String amount,
                                            @Field("auth_code") String authCode);

    /**
     * The stored-value variant posts the same txamt and auth_code pair to the prepaid path.
     */
    @FormUrlEncoded
    @POST("/trade/v1/prepaid/swipe")
    SwipeOrderEntity createStoredValueSwipeOrder(@Field("txamt") String amount,
                                                 @Field("auth_code") String authCode);

    /**
     * 付款码收款，渠道由付款码判断
     */
    @FormUrlEncoded
    @POST("/trade/v1/scan/swipe")
    SwipeOrderEntity createScanPayOrder(@Field("txamt") String amount,
                                        @Field("auth_code") String authCode);

    /**
     * Posts to /trade/v1/wechat/close rather than .../cancel, and returns WeChatCloseOrderEntity
     * instead of WeChatCancelEntity. It still sends amount first and syssn second.
     */
    @FormUrlEncoded
    @POST("/trade/v1/wechat/close")
    WeChatCloseOrderEntity cancelWeChantSwipeOrder(@Field("txamt") String amount,
                                                   @Field("syssn") String outTradeNo);

    /**
     * 交易详情；respcd 为 "0000" 时成功
     */
    @GET("/trade/v1/info")
    TradeInfo getTradeInfo(@Query("syssn") String outTradeNo);

    /**
     * General order query by syssn, with the same result type as queryBaiduOrder but a different
     * path.
     */
    @GET("/trade/v1/query")
    OrderQueryEntity queryOrder(@Query("syssn") String outTradeNo);

    /**
     * 一个月（yyyy-MM）的交易
     */
    @GET("/mchnt/trade/list_month")
    ResponseDataWrapper<TradeListEntity> getTradeListByMonth(@Query("month") String month,
                                                             @Query("pagesize") int pageSize,
                                                             @Query("page") int pageNum,
                                                             @Query("pcode") String tradeType,
                                                             @Query("shopid") String shopId,
                                                             @Query("opuid") String opUid);

    /**
     * 一段时间内的交易
     */
    @GET("/mchnt/trade/list")
    ResponseDataWrapper<TradeListEntity> getTradeList(@Query("start_time") String startTime,
                                                      @Query("end_time") String endTime,
                                                      @Query("pagesize") int pageSize,
                                                      @Query("page") int pageNum,
                                                      @Query("pcode") String tradeType,
                                                      @Query("shopid") String shopId,
                                                      @Query("opuid") String opUid);

    /**
     * customerIds 以逗号分隔
     */
    @GET("/mchnt/trade/customers")
    ResponseDataWrapper<TradeMoreEntity> getTxMore(@Query("customer_ids") String customerIds);

    /**
     * Unlike the list calls, this sends opuid before shopid and takes no paging. A null filter
     * String is dropped from the query string.
     */
    @GET("/mchnt/trade/stat_month")
    ResponseDataWrapper<TradeStatResultEntity> getTradeStatByMonth(@Query("month") String month,
                                                                   @Query("pcode") String tradeType,
                                                                   @Query("opuid") String opUid,
                                                                   @Query("shopid") String shopId);

    /**
     * The date-range counterpart of getTradeStatByMonth, with the same trailing pcode, opuid,
     * shopid order.
     */
    @GET("/mchnt/trade/stat")
    ResponseDataWrapper<TradeStatResultEntity> getTradeStat(@Query("start_time") String startTime,
                                                            @Query("end_time") String endTime,
                                                            @Query("pcode") String tradeType,
                                                            @Query("opuid") String opUid,
                                                            @Query("shopid") String shopId);

    /**
     * The merchant id is sent under the userid key.
     */
    @GET("/mchnt/sign/info")
    ResponseDataWrapper<SignInfoEntity> getSignInfo(@Query("userid") String merchantId);

    /**
     * Same key and argument as getSignInfo, but reads the audit state instead.
     */
    @GET("/mchnt/sign/audit")
    ResponseDataWrapper<AuditInfoEntity> getAuditInfo(@Query("userid") String merchantId);

    /**
     * The note is tied to the trade through syssn. The wrapper has no payload type, so only its
     * envelope is typed for callers.
     */
    @FormUrlEncoded
    @POST("/mchnt/trade/note")
    ResponseDataWrapper addNote(@Field("syssn") String outTradeNo,
                                @Field("note") String note);

    /**
     * The generic counterpart to createScanPayOrder. Its field order differs from the channel
     * cancels: syssn first, then txamt, auth_code and shopid.
     */
    @FormUrlEncoded
    @POST("/trade/v1/scan/cancel")
    CommonScanPayOrderCancelResultEntity cancelScanPayOrder(@Field("syssn") String outTradeNo,
                                                            @Field("txamt") String amount,
                                                            @Field("auth_code") String authcode,
                                                            @Field("shopid") String shopId);

    /**
     * The pay-type id is sent as busicd, the same field name refundPay uses for its refund trade
     * code.
     */
    @GET("/mchnt/trade/customer_info")
    ResponseDataWrapper<PayCustomerInfoEntity> getPayCustomerInfo(@Query("busicd") String payTypeId,
                                                                  @Query("customer_id") String customerId);

    /**
     * Same lookup as getPayCustomerInfo, keyed by openid instead of customer_id.
     */
    @GET("/mchnt/trade/customer_info_openid")
    ResponseDataWrapper<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(@Query("busicd") String payTypeId,
                                                                          @Query("openid") String openId);

    /**
     * 开通会员服务并下单，发出订单号
     */
    @FormUrlEncoded
    @POST("/mchnt/member/service/open")
    ResponseDataWrapper<QueryOrderEntity> openMemberService(@Field("shopid") String shopId,
                                                            @Field("goods_code") String serviceType);

    /**
     * Takes the order id that openMemberService hands back, so the open call has to come first.
     * Both return QueryOrderEntity.
     */
    @GET("/mchnt/member/service/query")
    ResponseDataWrapper<QueryOrderEntity> queryMemberService(@Query("order_id") String orderId);

    /**
     * A parameterless GET listing the member services on offer.
     */
    @GET("/mchnt/member/service/list")
    ResponseDataWrapper<MemberServiceListEntity> getMemberServiceList();

    /**
     * 退款；refundApi/refundApiName 为该类交易的退款交易码和名称
     */
    @FormUrlEncoded
    @POST("/trade/v1/refund")
    RefundEntity refundPay(@Field("syssn") String orderId,
                           @Field("txamt") String amount,
                           @Field("busicd") String refundApi,
                           @Field("businm") String refundApiName);
}
