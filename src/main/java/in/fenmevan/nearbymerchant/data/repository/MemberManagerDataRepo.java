/*
 * Declares the member-management calls as RxJava 1 Observables. They cover member lists and
 * lookups, point-card activities, member cards and rights, real-name settings, SMS marketing and
 * buying the member service. The service-buying calls include a plan query, order calls that emit
 * a MemberPayTakeOrderEntity, and a status query that takes an order id. Old and new variants of
 * the info, order and cheap-code calls sit side by side with matching parameter types. Most calls
 * emit a typed entity and a few emit only a Boolean, while memberRightCreate and memberRightModify
 * return a raw Observable.
 */
package in.fenmevan.nearbymerchant.data.repository;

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

import java.util.List;

import rx.Observable;

/**
 * 会员管理：会员列表与详情、集点卡活动、会员权益、实名、短信营销和会员服务的购买
 */
public interface MemberManagerDataRepo {

    /**
     * Pages with two int bounds, start and end, alongside a String filter; memberRedeemList below
     * uses the same pair.
     */
    Observable<MemberListInfoEntity> queryMembers(String shopId, String filter, int start, int end);

    /**
     * Looks a member up by phone number alone, with no shop id.
     */
    Observable<MemberEntity> checkMember(String phone);

    Observable<MemberListHeadEntity> queryMemberHead(String shopId);

    /**
     * 集点活动的兑换会员，start、end 为已加载条数和本次加载到的条数
     */
    Observable<MemberRedeemListEntity> memberRedeemList(String activityId, String status, String filter, int start, int end);

    /**
     * Named shopId, start and end here; the implementation receives the same three arguments by
     * position as activityId, pageNum and pageSize.
     */
    Observable<MemberExchangeListEntity> memberExchangeList(String shopId, int start, int end);

    /**
     * Emits a plain Object, so callers get no typed payload fields from this call.
     */
    Observable<Object> memberExchangeGood(String shopId, String skuId);

    /**
     * 新建集点活动：消费满 obtainAmt（分）集一点，集满 exchangePt 点换礼品（价格 goodsAmt 分），
     * 时间为 yyyy-MM-dd HH:mm:ss，obtainLimit 为 0 时一次消费可集多个点、1 时只集一点
     */
    Observable<Boolean> createPointAct(long obtainAmt, int exchangePt, String goodsName, long goodsAmt,
                                       String startTime, String expireTime, int obtainLimit);

    /**
     * 修改进行中的集点活动，点数和开始时间不变
     */
    Observable<Boolean> updatePointAct(String activityId, long obtainAmt, String goodsName, long goodsAmt,
                                       String expireTime, int obtainLimit);

    /**
     * The extension length is passed as a String named days, not as an int.
     */
    Observable<MemberActivityExtendEntity> activityTimeExtend(String activityId, String days);

    /**
     * Arguments are positional: the implementation names these activityId, stopDate and notifyMsg.
     */
    Observable<MemberActivityStopEntity> activityStop(String shopId, String activityId, String reason);

    Observable<FreeTrialEntity> freeTrail(String shopId);

    Observable<MemberActListEntity> setPointActs(int data1, int data2, int data3, int data4);

    Observable<MemberServiceEntity> memberServiceInfo();

    /**
     * Returns OldMemberPayEntity rather than the MemberServiceEntity of memberServiceInfo, so the
     * two variants cannot be swapped without changing the caller's types.
     */
    Observable<OldMemberPayEntity> oldMemberServiceInfo();

    Observable<MemberServiceChooseEntity> memberServiceChoose(String memberType, String memberLevel);

    Observable<MemberPayTakeOrderEntity> buyMemberTakeOrder(String memberType, String memberLevel, String paychannel);

    /**
     * Same parameter types and result type as buyMemberTakeOrder; the implementation names the
     * arguments goodsCode, priceCode and cheapCode.
     */
    Observable<MemberPayTakeOrderEntity> oldBuyMemberTakeOrder(String memberType, String memberLevel, String paychannel);

    /**
     * Takes an order id as a String; MemberPayTakeOrderEntity exposes one through getOrder_id(),
     * which createSmsPopularOrder's implementation reads.
     */
    Observable<MemberOrderStatusEntity> queryMemberOrderStatus(String orderId);

    /**
     * Unlike the other paged calls here, which use ints, page number and size are Strings.
     */
    Observable<PurchaseHistoryEntity> purchaseHistory(String shopId, String pageNum, String pageSize);

    Observable<MemberCheapCodeEntity> checkCheapCode(String shopId, String memberId, String cardNo);

    /**
     * Same signature as checkCheapCode; the implementation names the arguments goodsCode,
     * priceCode and cheapCode rather than shopId, memberId and cardNo.
     */
    Observable<MemberCheapCodeEntity> checkCheapCodeOld(String shopId, String memberId, String cardNo);

    Observable<MemberDetailEntity> getMemberDetail(String shopId);

    /**
     * autoRenew is a boolean at this level; the implementation sends it as 1 for true and 0 for
     * false.
     */
    Observable<MemberCardCreateEntity> createCard(int cardType, String backgroundUrl, boolean autoRenew, int executeTimes, String mcardMsg, String cardTitle, int cardDiscount);

    /**
     * Emits the whole ResponseDataWrapper rather than its payload; restOnly is likewise sent as 1
     * or 0.
     */
    Observable<ResponseDataWrapper> updateCardInfo(int cardId, String backgroundUrl, int recruitNumber, String shopId, String activityId, String shopName, boolean restOnly);

    Observable<MemberCardDetailEntity> memberCard();

    /**
     * Emits the rule text as a list of Strings.
     */
    Observable<List<String>> memberRightRule(String shopId);

    /**
     * 以 memo 为内容新建本店的会员特权
     */
    Observable memberRightCreate(String memo);

    /**
     * Raw Observable like memberRightCreate, so subscribers receive an untyped payload; compare
     * memberRightChangeStatus, which emits a Boolean.
     */
    Observable memberRightModify(String shopId, String rightsId, String memo);

    Observable<MemberRightDetailEntity> memberRightDetail();

    /**
     * 上架（status 1）或下架（status 3）会员特权
     */
    Observable<Boolean> memberRightChangeStatus(String rightsId, int status);

    Observable<MemberRealNameConfig> getRealNameConfig();

    Observable<List<MemberRealNameConfig.RealNameDesc>> getRealNameDesc();

    /**
     * switchStatus is an int rather than a boolean, and the call emits only a Boolean.
     */
    Observable<Boolean> changeRealNameStatus(int switchStatus);

    /**
     * Emits the page directly as a List, with no wrapping entity.
     */
    Observable<List<SmsPopularEntity>> getSmsPopularList(int pageNo, int pageSize);

    Observable<SmsPopularCreateEntity> smsPopularCreateInfo();

    /**
     * Emits a String, which the implementation takes from the order id of the returned
     * MemberPayTakeOrderEntity.
     */
    Observable<String> createSmsPopularOrder(int popularId, int amount, String mobiles, int successPhoneNum, String shopId);
}
