/*
 * Holds member account and member activity values, mostly as strings and SpannableStringBuilder
 * text ready to show. Getters are public, but most setters are package-private, so only code in
 * the model.member package can fill an instance. Two groups of int constants give status codes,
 * one for activities and one for the member card.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.net.Uri;
import android.text.SpannableStringBuilder;

import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;

import java.util.Date;
import java.util.List;

public class MemberCardModel extends AccountPayStateModel {

    /**
     * Activity status codes start at -1 and skip 0, so 0 is not one of the listed codes.
     */
    public final static int MEMBER_ACT_STATUS_NOT_CREATED = -1;
    public final static int MEMBER_ACT_STATUS_UNDER_WAY = 1;
    public final static int MEMBER_ACT_STATUS_OVER = 2;
    public final static int MEMBER_ACT_STATUS_CLOSE = 3;

    /**
     * Card status codes -1 to 3 follow the numbering in the memberAccountStatus field comment: not
     * opened, free period, free period about to expire, paid period, paid period about to expire.
     */
    public final static int MEMBER_CARD_STATUS_NOT_OPEN = -1;
    public final static int MEMBER_CARD_STATUS_FREE = 0;
    public final static int MEMBER_CARD_STATUS_FREE_EXPIRE = 1;
    public final static int MEMBER_CARD_STATUS_PAYMENT = 2;
    public final static int MEMBER_CARD_STATUS_PAYMENT_EXPIRE = 3;

    public String getActId() {
        return actId;
    }

    public int getMemberAccountStatus() {
        return memberAccountStatus;
    }

    /**
     * SpannableStringBuilder is mutable, and this getter hands out the stored instance, so editing
     * the result changes the model's text.
     */
    public SpannableStringBuilder getSurplusFreeDays() {
        return surplusFreeDays;
    }

    public String getAccountExpireDate() {
        return accountExpireDate;
    }

    public String getShopName() {
        return shopName;
    }

    public SpannableStringBuilder getCardSendCount() {
        return cardSendCount;
    }

    public SpannableStringBuilder getLoseCustomerCount() {
        return loseCustomerCount;
    }

    public String getCollectedPointCount() {
        return collectedPointCount;
    }

    public String getCompleteCount() {
        return completeCount;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in the model.
     */
    public List<Uri> getMemberAvatars() {
        return memberAvatars;
    }

    public SpannableStringBuilder getCollectPointCondition() {
        return collectPointCondition;
    }

    public SpannableStringBuilder getActGift() {
        return actGift;
    }

    public SpannableStringBuilder getActDuration() {
        return actDuration;
    }

    public int getActStatus() {
        return actStatus;
    }

    public String getActMaterialUrl() {
        return actMaterialUrl;
    }

    public SpannableStringBuilder getActWillExpireTip() {
        return actWillExpireTip;
    }

    public String getActExpiredTip() {
        return actExpiredTip;
    }

    public int getHasCreatedActCount() {
        return hasCreatedActCount;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getActMaxDays() {
        return actMaxDays;
    }

    public int getAccountFreeDays() {
        return accountFreeDays;
    }

    /**
     * Unlike accountExpireDate, which is a preformatted String, the activity expiry is kept as a
     * Date.
     */
    public Date getActExpireDate() {
        return actExpireDate;
    }

    public boolean isActLastDay() {
        return actLastDay;
    }

    /**
     * The setters from here on are package-private, unlike the two public setters near the end of
     * the class.
     */
    void setActLastDay(boolean actLastDay) {
        this.actLastDay = actLastDay;
    }

    void setActExpireDate(Date actExpireDate) {
        this.actExpireDate = actExpireDate;
    }

    void setActId(String actId) {
        this.actId = actId;
    }

    void setAccountFreeDays(int accountFreeDays) {
        this.accountFreeDays = accountFreeDays;
    }

    void setHasCreatedActCount(int hasCreatedActCount) {
        this.hasCreatedActCount = hasCreatedActCount;
    }

    void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    void setActMaxDays(int actMaxDays) {
        this.actMaxDays = actMaxDays;
    }


    void setActWillExpireTip(SpannableStringBuilder actWillExpireTip) {
        this.actWillExpireTip = actWillExpireTip;
    }


    void setActExpiredTip(String actExpiredTip) {
        this.actExpiredTip = actExpiredTip;
    }

    void setMemberAccountStatus(int memberAccountStatus) {
        this.memberAccountStatus = memberAccountStatus;
    }

    void setSurplusFreeDays(SpannableStringBuilder surplusFreeDays) {
        this.surplusFreeDays = surplusFreeDays;
    }

    void setAccountExpireDate(String accountExpireDate) {
        this.accountExpireDate = accountExpireDate;
    }

    void setShopName(String shopName) {
        this.shopName = shopName;
    }

    void setCardSendCount(SpannableStringBuilder cardSendCount) {
        this.cardSendCount = cardSendCount;
    }

    void setLoseCustomerCount(SpannableStringBuilder loseCustomerCount) {
        this.loseCustomerCount = loseCustomerCount;
    }

    void setCollectedPointCount(String collectedPointCount) {
        this.collectedPointCount = collectedPointCount;
    }

    void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }

    void setMemberAvatars(List<Uri> memberAvatars) {
        this.memberAvatars = memberAvatars;
    }

    void setCollectPointCondition(SpannableStringBuilder collectPointCondition) {
        this.collectPointCondition = collectPointCondition;
    }

    void setActGift(SpannableStringBuilder actGift) {
        this.actGift = actGift;
    }

    void setActDuration(SpannableStringBuilder actDuration) {
        this.actDuration = actDuration;
    }

    void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    void setActMaterialUrl(String actMaterialUrl) {
        this.actMaterialUrl = actMaterialUrl;
    }

    /**
     * 活动ID
     */
    private String actId;
    /**
     * -1:未开通,0:免费期,1:免费期将过期,2:付费期,3:付费期将过期
     */
    private int memberAccountStatus;

    /**
     * 免费期剩余时间提示
     */
    private SpannableStringBuilder surplusFreeDays;

    /**
     * 账户到期时间
     */
    private String accountExpireDate;

    /**
     * 商户名称
     */
    private String shopName;
    /**
     * 已发送会员卡总数
     */
    private SpannableStringBuilder cardSendCount;
    /**
     * Styled text that can only be set through the package-private setLoseCustomerCount.
     */
    private SpannableStringBuilder loseCustomerCount;
    /**
     * 当前活动中已获得积分顾客
     */
    private String collectedPointCount;
    /**
     * 当前活动中已完成积分兑换人数
     */
    private String completeCount;
    /**
     * 会员头像
     */
    private List<Uri> memberAvatars;
    /**
     * 积分条件
     */
    private SpannableStringBuilder collectPointCondition;
    private SpannableStringBuilder actGift;
    private SpannableStringBuilder actDuration;


    /**
     * A plain int; the MEMBER_ACT_STATUS constants above are the activity status codes defined in
     * this class.
     */
    private int actStatus;
    private String actMaterialUrl;

    /**
     * 活动最大天数
     */
    private int actMaxDays;
    /**
     * 已创建的活动数
     */
    private int hasCreatedActCount;
    /**
     * 当前服务器时间
     */
    private long serverTime;
    /**
     * 活动即将过期提示
     */
    private SpannableStringBuilder actWillExpireTip;
    /**
     * 活动已过期提示
     */
    private String actExpiredTip;
    /**
     * 账户免费天数
     */
    private int accountFreeDays;
    /**
     * 活动截止期限
     */
    private Date actExpireDate;
    /**
     * 是否为活动的最后一天
     */
    private boolean actLastDay;

    /**
     * Its accessors are public, unlike those of most fields, so code outside this package can set
     * it.
     */
    private boolean payOnceGatherMultiplePoints;

    public boolean isPayOnceGatherMultiplePoints() {
        return payOnceGatherMultiplePoints;
    }

    public void setPayOnceGatherMultiplePoints(boolean payOnceGatherMultiplePoints) {
        this.payOnceGatherMultiplePoints = payOnceGatherMultiplePoints;
    }

    /**
     * Both accessors for actStartDaysLimit are public; the field itself is declared last in the
     * class.
     */
    public int getActStartDaysLimit() {
        return actStartDaysLimit;
    }

    public void setActStartDaysLimit(int actStartDaysLimit) {
        this.actStartDaysLimit = actStartDaysLimit;
    }

    private int actStartDaysLimit;
}
