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

    Observable<MemberListInfoEntity> queryMembers(String shopId, String filter, int start, int end);

    Observable<MemberEntity> checkMember(String phone);

    Observable<MemberListHeadEntity> queryMemberHead(String shopId);

    Observable<MemberRedeemListEntity> memberRedeemList(String shopId, String status, String filter, int start, int end);

    Observable<MemberExchangeListEntity> memberExchangeList(String shopId, int start, int end);

    Observable<Object> memberExchangeGood(String shopId, String skuId);

    Observable<MemberActivityExtendEntity> activityTimeExtend(String activityId, String days);

    Observable<MemberActivityStopEntity> activityStop(String shopId, String activityId, String reason);

    Observable<FreeTrialEntity> freeTrail(String shopId);

    Observable<MemberActListEntity> setPointActs(int data1, int data2, int data3, int data4);

    Observable<MemberServiceEntity> memberServiceInfo();

    Observable<OldMemberPayEntity> oldMemberServiceInfo();

    Observable<MemberServiceChooseEntity> memberServiceChoose(String memberType, String memberLevel);

    Observable<MemberPayTakeOrderEntity> buyMemberTakeOrder(String memberType, String memberLevel, String paychannel);

    Observable<MemberPayTakeOrderEntity> oldBuyMemberTakeOrder(String memberType, String memberLevel, String paychannel);

    Observable<MemberOrderStatusEntity> queryMemberOrderStatus(String orderId);

    Observable<PurchaseHistoryEntity> purchaseHistory(String shopId, String pageNum, String pageSize);

    Observable<MemberCheapCodeEntity> checkCheapCode(String shopId, String memberId, String cardNo);

    Observable<MemberCheapCodeEntity> checkCheapCodeOld(String shopId, String memberId, String cardNo);

    Observable<MemberDetailEntity> getMemberDetail(String shopId);

    Observable<MemberCardCreateEntity> createCard(int cardType, String backgroundUrl, boolean autoRenew, int executeTimes, String mcardMsg, String cardTitle, int cardDiscount);

    Observable<ResponseDataWrapper> updateCardInfo(int cardId, String backgroundUrl, int recruitNumber, String shopId, String activityId, String shopName, boolean restOnly);

    Observable<MemberCardDetailEntity> memberCard();

    Observable<List<String>> memberRightRule(String shopId);

    Observable memberRightCreate(String shopId);

    Observable memberRightModify(String shopId, String rightsId, String memo);

    Observable<MemberRightDetailEntity> memberRightDetail();

    Observable<MemberRealNameConfig> getRealNameConfig();

    Observable<List<MemberRealNameConfig.RealNameDesc>> getRealNameDesc();

    Observable<Boolean> changeRealNameStatus(int switchStatus);

    Observable<List<SmsPopularEntity>> getSmsPopularList(int pageNo, int pageSize);

    Observable<SmsPopularCreateEntity> smsPopularCreateInfo();

    Observable<String> createSmsPopularOrder(int popularId, int amount, String mobiles, int successPhoneNum, String shopId);
}
