/*
 * Implements the member-management repository by wrapping each synchronous MemberNetService call
 * in RxJava's Observable.create. On subscription the lambda runs the request, passes the returned
 * ResponseDataWrapper to NetMsgHandler, then emits one value and completes. Which value is emitted
 * depends on the method: most emit wrapper.data and the four Boolean methods emit
 * wrapper.isSuccess(). updateCardInfo emits the wrapper itself, and createSmsPopularOrder emits
 * only the order id. Because the lambda reruns per subscription, subscribing twice sends the
 * request twice.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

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
import in.fenmevan.nearbymerchant.data.entity.oldmemberpay.OldMemberPayEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MemberNetService;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import java.util.List;

import rx.Observable;

/**
 * Member repository backed by the MemberNetService of the QT server. Each call runs the blocking
 * request when the returned Observable is subscribed.
 */
public class MemberManagerRepoIml implements MemberManagerDataRepo {

    /**
     * Created in the constructor; every method calls it inside its Observable.create lambda, so
     * both fields must be set before any subscription.
     */
    private MemberNetService memberNetService;
    private NetMsgHandler netMsgHandler;

    /**
     * The Context is used only to obtain the NetMsgHandler; the service comes from
     * RetrofitCreatorFactory without it.
     */
    public MemberManagerRepoIml(Context context) {
        memberNetService = RetrofitCreatorFactory.createQtServerInstance().getService(MemberNetService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<MemberListInfoEntity> queryMembers(String shopId, String filter, int start, int end) {
        // The lambda runs anew for each subscriber, so each subscription queries the member list
        // again with the same shopId, filter, start and end.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberListInfoEntity> wrapper = memberNetService.queryMembers(shopId, filter, start, end);
            // handleError sees the whole wrapper, including its success flag, while only
            // wrapper.data is passed on to the subscriber.
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberEntity> checkMember(String phone) {
        return Observable.create(subscriber -> {
            // The phone string is forwarded unchanged, and the emitted MemberEntity is
            // wrapper.data.
            ResponseDataWrapper<MemberEntity> wrapper = memberNetService.checkMember(phone);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberListHeadEntity> queryMemberHead(String shopId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberListHeadEntity> wrapper = memberNetService.queryMemberHead(shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberRedeemListEntity> memberRedeemList(String activityId, String status, String filter, int start, int end) {
        // status and filter are forwarded as Strings and start and end as ints, in the order
        // received.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberRedeemListEntity> wrapper = memberNetService.memberRedeemList(activityId, status, filter, start, end);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Receives the interface's shopId, start and end by position as activityId, pageNum and
     * pageSize, and forwards them in that order.
     */
    @Override
    public Observable<MemberExchangeListEntity> memberExchangeList(String activityId, int pageNum, int pageSize) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberExchangeListEntity> wrapper = memberNetService.memberExchangeList(activityId, pageNum, pageSize);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Object> memberExchangeGood(String activityId, String code) {
        // Emits wrapper.data typed only as Object; the interface names these two arguments shopId
        // and skuId.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> wrapper = memberNetService.memberExchangeGood(activityId, code);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> createPointAct(long obtainAmt, int exchangePt, String goodsName, long goodsAmt,
                                              String startTime, String expireTime, int obtainLimit) {
        // obtainAmt and goodsAmt stay longs in fen and the times stay strings, all forwarded
        // unchanged with no local checks before the request.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> wrapper = memberNetService.createPointAct(obtainAmt, exchangePt,
                    goodsName, goodsAmt, startTime, expireTime, obtainLimit);
            netMsgHandler.handleError(subscriber, wrapper);
            // Emits isSuccess() instead of data, so the caller gets true or false and never the
            // response payload.
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> updatePointAct(String activityId, long obtainAmt, String goodsName, long goodsAmt,
                                              String expireTime, int obtainLimit) {
        // Forwards six arguments in the order received, with no point count or start time among
        // them.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> wrapper = memberNetService.updatePointAct(activityId, obtainAmt,
                    goodsName, goodsAmt, expireTime, obtainLimit);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberActivityExtendEntity> activityTimeExtend(String activityId, String days) {
        // days is passed on as a String, so any number formatting is left to the caller.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberActivityExtendEntity> wrapper = memberNetService.activityTimeExtend(activityId, days);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberActivityStopEntity> activityStop(String activityId, String stopDate, String notifyMsg) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberActivityStopEntity> wrapper = memberNetService.activityStop(activityId, stopDate, notifyMsg);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<FreeTrialEntity> freeTrail(String shopId) {
        // Forwards the shop id and emits the FreeTrialEntity taken from wrapper.data.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<FreeTrialEntity> wrapper = memberNetService.freeTrail(shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberActListEntity> setPointActs(int data1, int data2, int data3, int data4) {
        // The four ints are forwarded unchanged in order; nothing here checks or combines them.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberActListEntity> wrapper = memberNetService.setPointActs(data1, data2, data3, data4);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberServiceEntity> memberServiceInfo() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberServiceEntity> wrapper = memberNetService.memberServiceInfo();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<OldMemberPayEntity> oldMemberServiceInfo() {
        // Same shape as memberServiceInfo, but calls oldMemberServiceInfo on the service and emits
        // an OldMemberPayEntity.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<OldMemberPayEntity> wrapper = memberNetService.oldMemberServiceInfo();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberServiceChooseEntity> memberServiceChoose(String memberType, String memberLevel) {
        // Both choice strings are forwarded unchanged, and the emitted MemberServiceChooseEntity
        // is wrapper.data.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberServiceChooseEntity> wrapper = memberNetService.memberServiceChoose(memberType, memberLevel);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberPayTakeOrderEntity> buyMemberTakeOrder(String memberType, String memberLevel, String paychannel) {
        // Forwards type, level and pay channel unchanged and emits the MemberPayTakeOrderEntity
        // from wrapper.data.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberPayTakeOrderEntity> wrapper = memberNetService.buyMemberTakeOrder(memberType, memberLevel, paychannel);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberPayTakeOrderEntity> oldBuyMemberTakeOrder(String goodsCode, String priceCode, String cheapCode) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberPayTakeOrderEntity> wrapper = memberNetService.oldBuyMemberTakeOrder(goodsCode, priceCode, cheapCode);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberOrderStatusEntity> queryMemberOrderStatus(String orderId) {
        // Each status read needs a new subscription, since nothing is cached in this class between
        // subscriptions.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberOrderStatusEntity> wrapper = memberNetService.queryMemberOrderStatus(orderId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<PurchaseHistoryEntity> purchaseHistory(String shopId, String pageNum, String pageSize) {
        // Page number and size stay Strings all the way to the service call, unlike the int paging
        // elsewhere in this class.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<PurchaseHistoryEntity> wrapper = memberNetService.purchaseHistory(shopId, pageNum, pageSize);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCode(String goodsCode, String priceCode, String cheapCode) {
        // Receives the interface's shopId, memberId and cardNo by position as goodsCode, priceCode
        // and cheapCode.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberCheapCodeEntity> wrapper = memberNetService.checkCheapCode(goodsCode, priceCode, cheapCode);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCodeOld(String goodsCode, String priceCode, String cheapCode) {
        // Mirrors checkCheapCode but calls checkCheapCodeOld on the service; both emit a
        // MemberCheapCodeEntity.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberCheapCodeEntity> wrapper = memberNetService.checkCheapCodeOld(goodsCode, priceCode, cheapCode);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberDetailEntity> getMemberDetail(String memberId) {
        // The interface calls this argument shopId; it is forwarded unchanged as memberId.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberDetailEntity> wrapper = memberNetService.getMemberDetail(memberId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberCardCreateEntity> createCard(int cardType, String backgroundUrl, boolean autoRenew, int executeTimes, String mcardMsg, String cardTitle, int cardDiscount) {
        return Observable.create(subscriber -> {
            // autoRenew is converted to an int before sending (true becomes 1, false becomes 0);
            // all other arguments pass through unchanged.
            ResponseDataWrapper<MemberCardCreateEntity> wrapper = memberNetService.createCard(cardType, backgroundUrl, autoRenew ? 1 : 0, executeTimes, mcardMsg, cardTitle, cardDiscount);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<ResponseDataWrapper> updateCardInfo(int cardId, String backgroundUrl, int recruitNumber, String shopId, String activityId, String shopName, boolean restOnly) {
        return Observable.create(subscriber -> {
            // restOnly becomes 1 or 0 the same way; the raw wrapper type is used because the whole
            // wrapper is emitted, not its data.
            ResponseDataWrapper wrapper = memberNetService.updateCardInfo(cardId, backgroundUrl, recruitNumber, shopId, activityId, shopName, restOnly ? 1 : 0);
            netMsgHandler.handleError(subscriber, wrapper);
            // Emits the wrapper itself, so subscribers can call isSuccess() as well as read data.
            subscriber.onNext(wrapper);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberCardDetailEntity> memberCard() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberCardDetailEntity> wrapper = memberNetService.memberCard();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<List<String>> memberRightRule(String shopId) {
        return Observable.create(subscriber -> {
            // Emits the list reference from wrapper.data without copying or filtering it.
            ResponseDataWrapper<List<String>> wrapper = memberNetService.memberRightRule(shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable memberRightCreate(String memo) {
        // Declared as a raw Observable, so onNext here accepts wrapper.data of type Object without
        // a cast.
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> wrapper = memberNetService.memberRightCreate(memo);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable memberRightModify(String shopId, String rightsId, String memo) {
        return Observable.create(subscriber -> {
            // Same raw-Observable shape as memberRightCreate, with shopId and rightsId forwarded
            // ahead of memo.
            ResponseDataWrapper<Object> wrapper = memberNetService.memberRightModify(shopId, rightsId, memo);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberRightDetailEntity> memberRightDetail() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberRightDetailEntity> wrapper = memberNetService.memberRightDetail();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> memberRightChangeStatus(String rightsId, int status) {
        return Observable.create(subscriber -> {
            // status is forwarded unchanged as an int, and only the success flag is emitted.
            ResponseDataWrapper<Object> wrapper = memberNetService.memberRightChangeStatus(rightsId, status);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberRealNameConfig> getRealNameConfig() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberRealNameConfig> wrapper = memberNetService.getRealNameConfig();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<List<MemberRealNameConfig.RealNameDesc>> getRealNameDesc() {
        return Observable.create(subscriber -> {
            // Emits the nested RealNameDesc list straight from wrapper.data.
            ResponseDataWrapper<List<MemberRealNameConfig.RealNameDesc>> wrapper = memberNetService.getRealNameDesc();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> changeRealNameStatus(int switchStatus) {
        return Observable.create(subscriber -> {
            // Uses the raw ResponseDataWrapper type, since only isSuccess() is read from it.
            ResponseDataWrapper wrapper = memberNetService.changeRealNameStatus(switchStatus);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<List<SmsPopularEntity>> getSmsPopularList(int pageNo, int pageSize) {
        return Observable.create(subscriber -> {
            // pageNo and pageSize go through unchanged, and the list in wrapper.data is emitted
            // without a wrapping entity.
            ResponseDataWrapper<List<SmsPopularEntity>> wrapper = memberNetService.getSmsPopularList(pageNo, pageSize);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<SmsPopularCreateEntity> smsPopularCreateInfo() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<SmsPopularCreateEntity> wrapper = memberNetService.smsPopularCreateInfo();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<String> createSmsPopularOrder(int popularId, int amount, String mobiles, int successPhoneNum, String shopId) {
        return Observable.create(subscriber -> {
            // The service returns a MemberPayTakeOrderEntity, but this method narrows the result
            // to the order id String.
            ResponseDataWrapper<MemberPayTakeOrderEntity> wrapper = memberNetService.createSmsPopularOrder(popularId, amount, mobiles, successPhoneNum, shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            // When data is null, null is emitted instead of calling getOrder_id(), so a response
            // with no payload yields null rather than a NullPointerException; otherwise the order
            // id is emitted.
            subscriber.onNext(wrapper.data == null ? null : wrapper.data.getOrder_id());
            subscriber.onCompleted();
        });
    }
}
