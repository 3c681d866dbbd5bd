/*
 * Gathers the payment calls behind lazy RxJava Observables, using three PayNetService clients
 * built from one interface but created by different factory methods. Order creation, cancelling,
 * closing and refunds use payService. Order lookups and getTradeInfo use queryService. Trade
 * lists, statistics, notes, sign and audit info, customer lookups and member services use
 * qtService. Most calls on the two Qpos clients return an entity that is passed to NetMsgHandler
 * and emitted whole, while every qtService call returns a ResponseDataWrapper whose data or
 * success flag is emitted. Each Observable's lambda calls its service on subscription, emits one
 * value and completes.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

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
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.PayNetService;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import rx.Observable;

/**
 * Payment repository. Collecting, cancelling and refunding go to the Qpos pay server, order
 * queries to the Qpos query server and the trade lists and statistics to the QT server; the pay
 * hosts may come from the logged-in user, so they are looked up when the repository is built.
 */
public class PayDataRepositoryIml implements PayDataRepository {

    /**
     * Qpos pay client for creating, cancelling, closing and refunding orders; like queryService,
     * it is built with the context.
     */
    private PayNetService payService;
    /**
     * Same interface as payService but created by createQposQueryInstance; it is used only for the
     * three lookup calls.
     */
    private PayNetService queryService;
    /**
     * QT server client; its calls here are the only ones typed as ResponseDataWrapper, and they
     * are unwrapped before emission.
     */
    private PayNetService qtService;
    private NetMsgHandler netMsgHandler;

    /**
     * Each client is built once here and shared by all later Observables; the two Qpos clients
     * receive the context, the QT client does not.
     */
    public PayDataRepositoryIml(Context context) {
        payService = RetrofitCreatorFactory.createQposPayInstance(context).getService(PayNetService.class);
        queryService = RetrofitCreatorFactory.createQposQueryInstance(context).getService(PayNetService.class);
        qtService = RetrofitCreatorFactory.createQtServerInstance().getService(PayNetService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    /**
     * The amount is a string sent as given; the AlipayOrderEntity itself goes to handleError and
     * then to the subscriber, with no unwrapping.
     */
    @Override
    public Observable<AlipayOrderEntity> createAlipayOrder(String amount) {
        return Observable.create(subscriber -> {
            AlipayOrderEntity wrapper = payService.createAlipayOrder(amount);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Cancelling takes the amount and then the outTradeNo of the order, which is the reverse of
     * cancelScanPayOrder's argument order.
     */
    @Override
    public Observable<AlipayCancelEntity> cancelAlipayOrder(String amount, String outTradeNo) {
        return Observable.create(subscriber -> {
            AlipayCancelEntity wrapper = payService.cancelAlipayOrder(amount, outTradeNo);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Same shape as createAlipayOrder for the Baidu channel; the BaiduOrderEntity is emitted
     * whole.
     */
    @Override
    public Observable<BaiduOrderEntity> createBaiduOrder(String amount) {
        return Observable.create(subscriber -> {
            BaiduOrderEntity wrapper = payService.createBaiduOrder(amount);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Uses the same amount-then-outTradeNo order as cancelAlipayOrder.
     */
    @Override
    public Observable<BaiduCancelEntity> cancelBaiduOrder(String amount, String outTradeNo) {
        return Observable.create(subscriber -> {
            BaiduCancelEntity wrapper = payService.cancelBaiduOrder(amount, outTradeNo);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Takes the order id first and the amount second, the opposite of the cancel calls; refundPay
     * below also takes a refund API and its name.
     */
    @Override
    public Observable<BaiduRefundEntity> refundBaidu(String orderId, String amount) {
        return Observable.create(subscriber -> {
            BaiduRefundEntity wrapper = payService.refundBaidu(orderId, amount);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Goes to queryService rather than payService and needs only the outTradeNo.
     */
    @Override
    public Observable<OrderQueryEntity> queryBaiduOrder(String outTradeNo) {
        return Observable.create(subscriber -> {
            OrderQueryEntity wrapper = queryService.queryBaiduOrder(outTradeNo);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Same shape as createAlipayOrder for WeChat.
     */
    @Override
    public Observable<WeChatOrderEntity> createWeChatOrder(String amount) {
        return Observable.create(subscriber -> {
            WeChatOrderEntity wrapper = payService.createWeChatOrder(amount);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * The name cancelWeChantOrder is shared by the repository interface and the service, so a
     * rename has to change both.
     */
    @Override
    public Observable<WeChatCancelEntity> cancelWeChantOrder(String amount, String outTradeNo) {
        return Observable.create(subscriber -> {
            WeChatCancelEntity wrapper = payService.cancelWeChantOrder(amount, outTradeNo);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * The four swipe and scan calls share one shape, an amount plus an authCode returning a
     * SwipeOrderEntity, so one result handler can serve all of them.
     */
    @Override
    public Observable<SwipeOrderEntity> createAliPaySwipeOrder(String amount, String authCode) {
        return Observable.create(subscriber -> {
            SwipeOrderEntity wrapper = payService.createAliPaySwipeOrder(amount, authCode);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Same as the Alipay swipe call but for WeChat.
     */
    @Override
    public Observable<SwipeOrderEntity> createWeChatSwipeOrder(String amount, String authCode) {
        return Observable.create(subscriber -> {
            SwipeOrderEntity wrapper = payService.createWeChatSwipeOrder(amount, authCode);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Stored-value variant of the swipe call, on the same payService.
     */
    @Override
    public Observable<SwipeOrderEntity> createStoredValueSwipeOrder(String amount, String authCode) {
        return Observable.create(subscriber -> {
            SwipeOrderEntity wrapper = payService.createStoredValueSwipeOrder(amount, authCode);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Scan variant of the swipe call; cancelScanPayOrder below takes the authcode again along with
     * a shop id.
     */
    @Override
    public Observable<SwipeOrderEntity> createScanPayOrder(String amount, String authCode) {
        return Observable.create(subscriber -> {
            SwipeOrderEntity wrapper = payService.createScanPayOrder(amount, authCode);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Returns a WeChatCloseOrderEntity, not the WeChatCancelEntity that cancelWeChantOrder
     * returns.
     */
    @Override
    public Observable<WeChatCloseOrderEntity> cancelWeChantSwipeOrder(String amount, String outTradeNo) {
        return Observable.create(subscriber -> {
            WeChatCloseOrderEntity wrapper = payService.cancelWeChantSwipeOrder(amount, outTradeNo);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * The only method that checks the response itself: the TradeInfo is never passed to
     * handleError, which is called only when the check fails.
     */
    @Override
    public Observable<TradeInfo> getTradeInfo(String outTradeNo) {
        return Observable.create(subscriber -> {
            TradeInfo tradeInfo = queryService.getTradeInfo(outTradeNo);
            // TradeInfo carries only respcd, so a failed query gets the generic retry message.
            if (tradeInfo == null || !"0000".equals(tradeInfo.getRespCode())) {
                // Casting null gives the argument a type so the call binds to the
                // ResponseDataWrapper form of handleError. For example, a respcd of "0000" skips
                // this branch, while "1001" or a null TradeInfo enters it.
                netMsgHandler.handleError(subscriber, (ResponseDataWrapper) null);
            }
            subscriber.onNext(tradeInfo);
            subscriber.onCompleted();
        });
    }

    /**
     * Uses queryService like queryBaiduOrder but calls its queryOrder method; the OrderQueryEntity
     * is emitted whole.
     */
    @Override
    public Observable<OrderQueryEntity> queryOrder(String outTradeNo) {
        return Observable.create(subscriber -> {
            OrderQueryEntity wrapper = queryService.queryOrder(outTradeNo);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Month overload: calls getTradeListByMonth, with page size before page number and shopId
     * before opUid.
     */
    @Override
    public Observable<TradeListEntity> getTradeList(String month, int pageSize, int pageNum, String tradeType, String shopId, String opUid) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<TradeListEntity> wrapper = qtService.getTradeListByMonth(month, pageSize, pageNum, tradeType, shopId, opUid);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Range overload: startTime and endTime replace month and go to getTradeList, with the other
     * parameters in the same order. A caller with a month uses the overload above; one with two
     * time bounds uses this one.
     */
    @Override
    public Observable<TradeListEntity> getTradeList(String startTime, String endTime, int pageSize, int pageNum, String tradeType, String shopId, String opUid) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<TradeListEntity> wrapper = qtService.getTradeList(startTime, endTime, pageSize, pageNum, tradeType, shopId, opUid);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * customerIds is a single string forwarded unchanged; the TradeMoreEntity comes from the
     * wrapper's data.
     */
    @Override
    public Observable<TradeMoreEntity> getTxMore(String customerIds) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<TradeMoreEntity> wrapper = qtService.getTxMore(customerIds);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Month statistics via getTradeStatByMonth; here opUid comes before shopId, the reverse of the
     * getTradeList overloads.
     */
    @Override
    public Observable<TradeStatResultEntity> getTradeStat(String month, String tradeType, String opUid, String shopId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<TradeStatResultEntity> wrapper = qtService.getTradeStatByMonth(month, tradeType, opUid, shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Range form of getTradeStat, keeping the same tradeType, opUid, shopId order as the month
     * form.
     */
    @Override
    public Observable<TradeStatResultEntity> getTradeStat(String startTime, String endTime, String tradeType, String opUid, String shopId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<TradeStatResultEntity> wrapper = qtService.getTradeStat(startTime, endTime, tradeType, opUid, shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Sign info is fetched per merchantId from qtService and emitted as the wrapper's data.
     */
    @Override
    public Observable<SignInfoEntity> getSignInfo(String merchantId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<SignInfoEntity> wrapper = qtService.getSignInfo(merchantId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Same pattern as getSignInfo, for audit info.
     */
    @Override
    public Observable<AuditInfoEntity> getAuditInfo(String merchantId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<AuditInfoEntity> wrapper = qtService.getAuditInfo(merchantId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Attaches a note to the trade with the given outTradeNo and emits only the success flag.
     */
    @Override
    public Observable<Boolean> addNote(String outTradeNo, String note) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = qtService.addNote(outTradeNo, note);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Takes outTradeNo, then amount, authcode and shopId, and routes to payService; the
     * CommonScanPayOrderCancelResultEntity is emitted whole.
     */
    @Override
    public Observable<CommonScanPayOrderCancelResultEntity> cancelScanPayOrder(String outTradeNo, String amount, String authcode, String shopId) {
        return Observable.create(subscriber -> {
            CommonScanPayOrderCancelResultEntity wrapper = payService.cancelScanPayOrder(outTradeNo, amount, authcode, shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Looks up a paying customer by pay type and customer id; getPayCustomerInfoByOpenId does the
     * same lookup keyed by an open id instead.
     */
    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfo(String payTypeId, String customerId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<PayCustomerInfoEntity> wrapper = qtService.getPayCustomerInfo(payTypeId, customerId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Same pay-type key as getPayCustomerInfo, but with an openId forwarded unchanged.
     */
    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(String payTypeId, String openId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<PayCustomerInfoEntity> wrapper = qtService.getPayCustomerInfoByOpenId(payTypeId, openId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Emits only the order id from the returned QueryOrderEntity, or null when the response has no
     * data, so a missing payload does not throw here.
     */
    @Override
    public Observable<String> openMemberService(String shopId, String serviceType) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<QueryOrderEntity> wrapper = qtService.openMemberService(shopId, serviceType);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data == null ? null : wrapper.data.getOrder_id());
            subscriber.onCompleted();
        });
    }

    /**
     * Emits the full QueryOrderEntity, the same type whose order id openMemberService emits.
     */
    @Override
    public Observable<QueryOrderEntity> queryMemberService(String orderId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<QueryOrderEntity> wrapper = qtService.queryMemberService(orderId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Takes no arguments; the list arrives as the wrapper's data.
     */
    @Override
    public Observable<MemberServiceListEntity> getMemberServiceList() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberServiceListEntity> wrapper = qtService.getMemberServiceList();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Refunds through payService with the order id, the amount, a refund API and its name, all as
     * strings; the RefundEntity is emitted whole.
     */
    @Override
    public Observable<RefundEntity> refundPay(String orderId, String amount, String refundApi, String refundApiName) {
        return Observable.create(subscriber -> {
            RefundEntity wrapper = payService.refundPay(orderId, amount, refundApi, refundApiName);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }
}
