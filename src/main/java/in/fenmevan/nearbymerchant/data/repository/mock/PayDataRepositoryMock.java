/*
 * Supplies canned payment results in place of a server-backed PayDataRepository. A mode field
 * chooses between two Alipay order outcomes: 2 gives a filled-in sample and 1 gives an empty
 * entity. No other method reads the mode. Most remaining methods emit one default-constructed
 * entity of the expected type, and createWeChatOrder emits fixed sample values. Every result is
 * built when its method is called, and no method reads its arguments.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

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
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import rx.Observable;

public class PayDataRepositoryMock implements PayDataRepository {

    /**
     * Starts at 2, the sample-data outcome. Here errorMode sets 1 and successMode sets 2, the
     * reverse of the numbering in MemberManagerRepoMock.
     */
    private int mode = 2;

    /**
     * Not an interface override, so callers need the concrete mock type to switch modes. The
     * switch affects createAlipayOrder alone.
     */
    public void errorMode() {
        this.mode = 1;
    }

    public void successMode() {
        this.mode = 2;
    }

    @Override
    public Observable<SwipeOrderEntity> createScanPayOrder(String mchntid, String txamt) {
        return null;
    }

    @Override
    public Observable<CommonScanPayOrderCancelResultEntity> cancelScanPayOrder(String mchntid, String order_no, String txamt, String origTradeNo) {
        return null;
    }

    @Override
    public Observable<AlipayOrderEntity> createAlipayOrder(String ordertime) {
        // The sample entity is filled in before the mode is checked, so it is built on every call,
        // even when mode 1 discards it.
        AlipayOrderEntity data = new AlipayOrderEntity();
        data.setBig_pic_url("http://test.com");
        data.setQr_code("test.com");
        data.setTrade_no("123456");
        data.setMchntnm("测试店");
        data.setTimestamp("123456");
        data.setResperr("交易成功");
        data.setTxamt("100");
        // Mode 1 emits an empty AlipayOrderEntity and mode 2 the filled sample. The mode is read
        // at call time, so switching afterwards does not change an Observable already returned.
        if (mode == 1) {
            return Observable.just(new AlipayOrderEntity());
        } else if (mode == 2) {
            return Observable.just(data);
        }
        return null;
    }

    @Override
    public Observable<AlipayCancelEntity> cancelAlipayOrder(String orderId, String orderTime) {
        // Emits one default entity regardless of mode or arguments. The swipe, cancel, refund,
        // Baidu, sign, audit and query methods below follow the same pattern.
        return Observable.just(new AlipayCancelEntity());
    }

    @Override
    public Observable<SwipeOrderEntity> createAliPaySwipeOrder(String mchntid, String txamt) {
        return Observable.just(new SwipeOrderEntity());
    }

    @Override
    public Observable<WeChatOrderEntity> createWeChatOrder(String temp) {
        // Always returns the sample, whatever temp holds and whatever the mode. Its fixed strings
        // match the Alipay sample wherever the field names are shared: merchant name, timestamp,
        // message and amount.
        WeChatOrderEntity weChatOrderEntity = new WeChatOrderEntity();
        weChatOrderEntity.setCode_url("http://test.com");
        weChatOrderEntity.setPrepay_id("123456");
        weChatOrderEntity.setMchntnm("测试店");
        weChatOrderEntity.setTimestamp("123456");
        weChatOrderEntity.setResperr("交易成功");
        weChatOrderEntity.setTxamt("100");
        return Observable.just(weChatOrderEntity);
    }

    @Override
    public Observable<SwipeOrderEntity> createWeChatSwipeOrder(String mchntid, String txamt) {
        return Observable.just(new SwipeOrderEntity());
    }

    @Override
    public Observable<SwipeOrderEntity> createStoredValueSwipeOrder(String mchntid, String txamt) {
        return Observable.just(new SwipeOrderEntity());
    }

    @Override
    public Observable<WeChatCancelEntity> cancelWeChantOrder(String shopId, String orderNo) {
        return Observable.just(new WeChatCancelEntity());
    }

    @Override
    public Observable<WeChatCloseOrderEntity> cancelWeChantSwipeOrder(String orderId, String orderAmount) {
        return Observable.just(new WeChatCloseOrderEntity());
    }

    @Override
    public Observable<RefundEntity> refundPay(String orderNo, String refundAmount, String orderAmount, String deviceCode) {
        return Observable.just(new RefundEntity());
    }

    @Override
    public Observable<BaiduOrderEntity> createBaiduOrder(String shopId) {
        return Observable.just(new BaiduOrderEntity());
    }

    @Override
    public Observable<OrderQueryEntity> queryBaiduOrder(String orderNo) {
        return Observable.just(new OrderQueryEntity());
    }

    @Override
    public Observable<BaiduCancelEntity> cancelBaiduOrder(String shopId, String orderNo) {
        return Observable.just(new BaiduCancelEntity());
    }

    @Override
    public Observable<BaiduRefundEntity> refundBaidu(String orderNo, String orderAmount) {
        return Observable.just(new BaiduRefundEntity());
    }

    @Override
    public Observable<SignInfoEntity> getSignInfo(String shopId) {
        return Observable.just(new SignInfoEntity());
    }

    @Override
    public Observable<AuditInfoEntity> getAuditInfo(String shopId) {
        return Observable.just(new AuditInfoEntity());
    }

    @Override
    public Observable<OrderQueryEntity> queryOrder(String orderNo) {
        return Observable.just(new OrderQueryEntity());
    }

    @Override
    public Observable<TradeStatResultEntity> getTradeStat(String shopId, String date, String gateway, String time_type) {
        return null;
    }

    @Override
    public Observable<TradeStatResultEntity> getTradeStat(String shopId, String start_time, String endTime,
                                                          String time_type, String gateway) {
        return null;
    }

    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfo(String orderNo, String ouserId) {
        // Both customer-info lookups emit the same default entity, so the ouserId path and the
        // openId path give identical results.
        return Observable.just(new PayCustomerInfoEntity());
    }

    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(String orderNo, String openId) {
        return Observable.just(new PayCustomerInfoEntity());
    }

    @Override
    public Observable<MemberServiceListEntity> getMemberServiceList() {
        // Built fresh on each call like the others, so two subscriptions to separately obtained
        // Observables never share an entity instance.
        return Observable.just(new MemberServiceListEntity());
    }

    @Override
    public Observable<String> openMemberService(String aggTxamt, String recommend) {
        return Observable.just("");
    }

    @Override
    public Observable<QueryOrderEntity> queryMemberService(String orderNo) {
        // Emits a default QueryOrderEntity at call time, independent of orderNo and of the mode.
        return Observable.just(new QueryOrderEntity());
    }

    @Override
    public Observable<TradeMoreEntity> getTxMore(String shopId) {
        return null;
    }

    @Override
    public Observable<TradeListEntity> getTradeList(String shopId, String orderNo, int pagenum,
                                                    int pagesize, String start_time, String endTime, String type) {
        return null;
    }

    @Override
    public Observable<TradeListEntity> getTradeList(String shopId, int pagenum, int pagesize, String start,
                                                    String end, String orderNumber) {
        return null;
    }

    @Override
    public Observable<TradeInfo> getTradeInfo(String orderNo) {
        return null;
    }

    @Override
    public Observable<Boolean> addNote(String shopId, String note) {
        return null;
    }
}
