/*
 * Declares the payment data calls as RxJava 1 Observables. They cover creating, cancelling,
 * querying and refunding Alipay, Baidu and WeChat orders, paying with a scanned auth code, reading
 * trade lists, details and statistics, and member-service orders. Every amount is passed as a
 * String. Orders are linked by the outTradeNo or orderId that later cancel, query and refund calls
 * take back. Each method returns one typed entity rather than a raw wrapper.
 */
package in.fenmevan.nearbymerchant.data.repository;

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

import rx.Observable;

public interface PayDataRepository {

    Observable<AlipayOrderEntity> createAlipayOrder(String amount);

    Observable<AlipayCancelEntity> cancelAlipayOrder(String amount, String outTradeNo);

    Observable<BaiduOrderEntity> createBaiduOrder(String amount);

    Observable<BaiduCancelEntity> cancelBaiduOrder(String amount,String outTradeNo);

    Observable<BaiduRefundEntity> refundBaidu(String orderId, String amount);

    Observable<OrderQueryEntity> queryBaiduOrder(String outTradeNo);

    Observable<WeChatOrderEntity> createWeChatOrder(String amount);

    Observable<WeChatCancelEntity> cancelWeChantOrder(String amount, String outTradeNo);

    /**
     * The four auth-code calls share SwipeOrderEntity as their result and differ only by method;
     * each takes amount before authCode.
     */
    Observable<SwipeOrderEntity> createAliPaySwipeOrder(String amount, String authCode);

    Observable<SwipeOrderEntity> createWeChatSwipeOrder(String amount, String authCode);

    Observable<SwipeOrderEntity> createStoredValueSwipeOrder(String amount, String authCode);

    Observable<SwipeOrderEntity> createScanPayOrder(String amount, String authCode);

    /**
     * Returns WeChatCloseOrderEntity, not the WeChatCancelEntity of the non-swipe cancel.
     */
    Observable<WeChatCloseOrderEntity> cancelWeChantSwipeOrder(String amount, String outTradeNo);

    Observable<TradeInfo> getTradeInfo(String outTradeNo);

    Observable<OrderQueryEntity> queryOrder(String outTradeNo);

    Observable<TradeListEntity> getTradeList(String tradeDate, int page, int pageSize, String orderSources, String shopId, String search);

    /**
     * Same as the overload above plus an orderStatus filter, inserted as the second argument, so
     * both page ints shift one place right.
     */
    Observable<TradeListEntity> getTradeList(String tradeDate, String orderStatus, int page, int pageSize, String orderSources, String shopId, String search);

    Observable<TradeMoreEntity> getTxMore(String outTradeNo);

    Observable<TradeStatResultEntity> getTradeStat(String shopId, String shopName, String tradeDate, String dateType);

    /**
     * Adds operatorId as a trailing argument to the shop-level statistics call.
     */
    Observable<TradeStatResultEntity> getTradeStat(String shopId, String shopName, String tradeDate, String dateType, String operatorId);

    Observable<SignInfoEntity> getSignInfo(String merchantId);

    Observable<AuditInfoEntity> getAuditInfo(String merchantId);

    Observable<Boolean> addNote(String outTradeNo, String note);

    /**
     * The argument order here is outTradeNo, amount, authcode, shopId, unlike the amount-first
     * cancel calls; the compiler cannot catch a swap between these Strings.
     */
    Observable<CommonScanPayOrderCancelResultEntity> cancelScanPayOrder(String outTradeNo, String amount, String authcode, String shopId);

    Observable<PayCustomerInfoEntity> getPayCustomerInfo(String merchantId, String shopId);

    /**
     * Takes the same parameters as getPayCustomerInfo; the two are told apart only by method name.
     */
    Observable<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(String merchantId, String shopId);

    Observable<String> openMemberService(String shopId, String serviceType);

    Observable<QueryOrderEntity> queryMemberService(String orderId);

    Observable<MemberServiceListEntity> getMemberServiceList();

    /**
     * Unlike refundBaidu, this refund also takes shopId and operatorId after orderId and amount.
     */
    Observable<RefundEntity> refundPay(String orderId, String amount, String shopId, String operatorId);
}
