/*
 * Serves canned member-management results without a server, steered by two switches. A mode flag
 * uses 1 for success and 2 for error, and a second flag adds a simulated network delay. The
 * implemented methods map the mode to a Boolean, to a null versus default entity, or ignore it and
 * emit a default entity. Only createCard runs its logic at subscription time: it sleeps when the
 * delay is on, then emits an entity or an error. No method reads its arguments, so the result
 * depends only on the mode.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import com.cyrabex.essential.exception.NearNetWorkException;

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
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Implements DataRepoMockMode as well as the repository interface, so setup code can switch
 * outcomes through that interface without the concrete class.
 */
public class MemberManagerRepoMock implements MemberManagerDataRepo, DataRepoMockMode {

    /**
     * Starts at 1, so a new mock answers with success until errorMode is called.
     */
    private int mode = 1;
    /**
     * On by default, so createCard takes about two seconds unless netDelayMock(false) is called
     * first.
     */
    private boolean netDelay = true;

    @Override
    public void errorMode() {
        // Mode 2 is the value tested by the 2 == mode checks, and it sends createCard into its
        // else branch.
        mode = 2;
    }

    @Override
    public void successMode() {
        mode = 1;
    }

    @Override
    public void netDelayMock(boolean open) {
        // Read only by createCard, and only when that Observable is subscribed. Changing it after
        // building the Observable but before subscribing therefore still takes effect.
        netDelay = open;
    }

    @Override
    public Observable<MemberListInfoEntity> queryMembers(String shopId, String filter, int start, int end) {
        return null;
    }

    @Override
    public Observable<MemberEntity> checkMember(String phone) {
        return null;
    }

    @Override
    public Observable<MemberListHeadEntity> queryMemberHead(String shopId) {
        return null;
    }

    @Override
    public Observable<MemberRedeemListEntity> memberRedeemList(String shopId, String status, String filter,
                                                               int start, int end) {
        return null;
    }

    @Override
    public Observable<MemberExchangeListEntity> memberExchangeList(String shopId, int start, int end) {
        return null;
    }

    @Override
    public Observable<Object> memberExchangeGood(String shopId, String skuId) {
        return null;
    }

    @Override
    public Observable<Boolean> createPointAct(long obtainAmt, int exchangePt, String goodsName, long goodsAmt,
                                              String startTime, String expireTime, int obtainLimit) {
        // Error mode answers false; success mode answers true.
        return Observable.just(2 != mode);
    }

    @Override
    public Observable<Boolean> updatePointAct(String activityId, long obtainAmt, String goodsName, long goodsAmt,
                                              String expireTime, int obtainLimit) {
        // Same mapping as createPointAct. The mode is read when the method is called, not when the
        // Observable is subscribed.
        return Observable.just(2 != mode);
    }

    @Override
    public Observable<MemberActivityExtendEntity> activityTimeExtend(String activityId, String days) {
        // Error mode emits a single null item instead of calling onError, so a subscriber detects
        // the simulated failure by null-checking the value. Success mode emits an entity with only
        // its default field values.
        if (2 == mode) {
            return Observable.<MemberActivityExtendEntity>just(null);
        } else {
            return Observable.just(new MemberActivityExtendEntity());
        }
    }

    @Override
    public Observable<MemberActivityStopEntity> activityStop(String shopId, String activityId,
                                                             String reason) {
        // Mirrors activityTimeExtend: a null item in error mode, a default-constructed entity
        // otherwise.
        if (2 == mode) {
            return Observable.<MemberActivityStopEntity>just(null);
        } else {
            return Observable.just(new MemberActivityStopEntity());
        }
    }

    @Override
    public Observable<FreeTrialEntity> freeTrail(String shopId) {
        return null;
    }

    @Override
    public Observable<MemberActListEntity> setPointActs(int data1, int data2, int data3, int data4) {
        return null;
    }

    @Override
    public Observable<MemberServiceEntity> memberServiceInfo() {
        // Ignores the mode and always emits a default-constructed entity. The next four methods
        // behave the same way for their own entity types.
        return Observable.just(new MemberServiceEntity());
    }

    @Override
    public Observable<OldMemberPayEntity> oldMemberServiceInfo() {
        return Observable.just(new OldMemberPayEntity());
    }

    @Override
    public Observable<MemberServiceChooseEntity> memberServiceChoose(String memberType, String memberLevel) {
        return Observable.just(new MemberServiceChooseEntity());
    }

    @Override
    public Observable<MemberPayTakeOrderEntity> buyMemberTakeOrder(String memberType, String memberLevel, String paychannel) {
        return Observable.just(new MemberPayTakeOrderEntity());
    }

    @Override
    public Observable<MemberPayTakeOrderEntity> oldBuyMemberTakeOrder(String memberType, String memberLevel, String paychannel) {
        return Observable.just(new MemberPayTakeOrderEntity());
    }

    @Override
    public Observable<MemberOrderStatusEntity> queryMemberOrderStatus(String orderId) {
        return null;
    }

    @Override
    public Observable<PurchaseHistoryEntity> purchaseHistory(String shopId, String pageNum, String pageSize) {
        return null;
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCode(String shopId, String memberId, String cardNo) {
        return null;
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCodeOld(String shopId, String memberId,
                                                                         String cardNo) {
        return null;
    }

    @Override
    public Observable<MemberDetailEntity> getMemberDetail(String shopId) {
        return null;
    }

    @Override
    public Observable<MemberCardCreateEntity> createCard(int cardType, String backgroundUrl,
                                                         boolean autoRenew, int executeTimes, String mcardMsg,
                                                         String cardTitle, int cardDiscount) {
        // Unlike the just-based methods, mode and netDelay are read inside call, so their values
        // at subscription time decide the outcome.
        return Observable.create(new Observable.OnSubscribe<MemberCardCreateEntity>() {

            @Override
            public void call(Subscriber<? super MemberCardCreateEntity> subscriber) {
                if (netDelay) {
                    try {
                        // Blocks the subscribing thread for 2000 ms to imitate a slow request.
                        // Subscribing on a background scheduler keeps the calling thread free.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early and is only printed. The result is
                        // still emitted, and the thread's interrupt flag stays cleared, as Java
                        // leaves it after throwing InterruptedException.
                        e.printStackTrace();
                    }
                }

                // Only mode 1 succeeds here; any other value takes the error branch.
                if (mode == 1) {
                    subscriber.onNext(new MemberCardCreateEntity());
                    subscriber.onCompleted();
                } else {
                    // The simulated failure is a NearNetWorkException built from the strings error
                    // and -1. It is delivered through onError with no item before it.
                    subscriber.onError(new NearNetWorkException("error", "-1"));
                }
            }
        });
    }

    @Override
    public Observable<ResponseDataWrapper> updateCardInfo(int cardId, String backgroundUrl,
                                  int recruitNumber, String shopId, String activityId,
                                  String shopName, boolean restOnly) {
        // Error mode emits a null wrapper. Success mode emits a fresh wrapper whose respcd is set
        // to 0000 and whose other fields keep their defaults.
        if (2 == mode) {
            return Observable.<ResponseDataWrapper>just(null);
        } else {
            ResponseDataWrapper responseDataWrapper = new ResponseDataWrapper();
            responseDataWrapper.respcd = "0000";
            return Observable.just(responseDataWrapper);
        }
    }

    @Override
    public Observable<MemberCardDetailEntity> memberCard() {
        return null;
    }

    @Override
    public Observable<List<String>> memberRightRule(String shopId) {
        return null;
    }

    @Override
    public Observable memberRightCreate(String shopId) {
        return null;
    }

    @Override
    public Observable memberRightModify(String shopId, String rightsId, String memo) {
        return null;
    }

    @Override
    public Observable<MemberRightDetailEntity> memberRightDetail() {
        return null;
    }

    @Override
    public Observable<Boolean> memberRightChangeStatus(String rightsId, int status) {
        // Error mode answers false; success mode answers true.
        return Observable.just(2 != mode);
    }

    @Override
    public Observable<MemberRealNameConfig> getRealNameConfig() {
        return null;
    }

    @Override
    public Observable<List<MemberRealNameConfig.RealNameDesc>> getRealNameDesc() {
        return null;
    }

    @Override
    public Observable<Boolean> changeRealNameStatus(int switchStatus) {
        return null;
    }

    @Override
    public Observable<List<SmsPopularEntity>> getSmsPopularList(int pageNo, int pageSize) {
        return null;
    }

    @Override
    public Observable<SmsPopularCreateEntity> smsPopularCreateInfo() {
        return null;
    }

    @Override
    public Observable<String> createSmsPopularOrder(int popularId, int amount, String mobiles,
                                    int successPhoneNum, String shopId) {
        return null;
    }
}
