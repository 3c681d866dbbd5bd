/*
 * Carries the finished text for the coupon preview page. CouponPreviewModelMapper.transfer fills
 * it field by field, and matching getters read it back. Money values arrive with trailing zeros
 * already removed. The first three use rules are HTML fragments with highlighted amounts, and the
 * last two rules are plain text.
 */
package in.fenmevan.nearbymerchant.model.coupon;

/**
 * 红包活动预览页的文字，规则为 HTML
 */
public class CouponPreviewModel {

    /**
     * Fixed coupon amount in yuan, already formatted, so "5.0" is stored as "5".
     */
    private String cardCouponMoney;
    /**
     * Lower and upper bounds of a random amount, each formatted the same way as the fixed amount;
     * the mapper fills them for both money types.
     */
    private String cardCouponRandomMoneyMin;
    private String cardCouponRandomMoneyMax;
    private String cardCouponActivityTitle;
    /**
     * Number of coupons as text; for random amounts it is the estimate from
     * CouponCreateFormPresenter.calculateCouponCount, otherwise the count that was entered.
     */
    private String couponCount;
    /**
     * Total budget as text; for fixed amounts it is amount times count, so 5 and 20 give "100".
     */
    private String couponBudgetAll;
    /**
     * Start and end times are copied from the create form without reformatting.
     */
    private String cardCouponStartTime;
    private String cardCouponEndTime;
    /**
     * Fixed notice that the mapper sets on every preview.
     */
    private String couponAttentionNote;
    /**
     * Rules one to three contain HTML from the highlight helper, so they must be rendered as HTML
     * rather than set as plain text.
     */
    private String couponUseRuleOneHtmlStr;
    private String couponUseRuleTwoHtmlStr;
    private String couponUseRuleThreeHtmlStr;
    /**
     * Rules four and five are fixed plain sentences with no markup.
     */
    private String couponUseRuleFourStr;
    private String couponUseRuleFiveStr;

    public String getCardCouponMoney() {
        return cardCouponMoney;
    }

    public void setCardCouponMoney(String cardCouponMoney) {
        this.cardCouponMoney = cardCouponMoney;
    }

    public String getCardCouponRandomMoneyMin() {
        return cardCouponRandomMoneyMin;
    }

    public void setCardCouponRandomMoneyMin(String cardCouponRandomMoneyMin) {
        this.cardCouponRandomMoneyMin = cardCouponRandomMoneyMin;
    }

    public String getCardCouponRandomMoneyMax() {
        return cardCouponRandomMoneyMax;
    }

    public void setCardCouponRandomMoneyMax(String cardCouponRandomMoneyMax) {
        this.cardCouponRandomMoneyMax = cardCouponRandomMoneyMax;
    }

    public String getCardCouponActivityTitle() {
        return cardCouponActivityTitle;
    }

    public void setCardCouponActivityTitle(String cardCouponActivityTitle) {
        this.cardCouponActivityTitle = cardCouponActivityTitle;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getCouponBudgetAll() {
        return couponBudgetAll;
    }

    public void setCouponBudgetAll(String couponBudgetAll) {
        this.couponBudgetAll = couponBudgetAll;
    }

    public String getCardCouponStartTime() {
        return cardCouponStartTime;
    }

    public void setCardCouponStartTime(String cardCouponStartTime) {
        this.cardCouponStartTime = cardCouponStartTime;
    }

    public String getCardCouponEndTime() {
        return cardCouponEndTime;
    }

    public void setCardCouponEndTime(String cardCouponEndTime) {
        this.cardCouponEndTime = cardCouponEndTime;
    }

    public String getCouponAttentionNote() {
        return couponAttentionNote;
    }

    public void setCouponAttentionNote(String couponAttentionNote) {
        this.couponAttentionNote = couponAttentionNote;
    }

    public String getCouponUseRuleOneHtmlStr() {
        return couponUseRuleOneHtmlStr;
    }

    public void setCouponUseRuleOneHtmlStr(String couponUseRuleOneHtmlStr) {
        this.couponUseRuleOneHtmlStr = couponUseRuleOneHtmlStr;
    }

    public String getCouponUseRuleTwoHtmlStr() {
        return couponUseRuleTwoHtmlStr;
    }

    public void setCouponUseRuleTwoHtmlStr(String couponUseRuleTwoHtmlStr) {
        this.couponUseRuleTwoHtmlStr = couponUseRuleTwoHtmlStr;
    }

    public String getCouponUseRuleThreeHtmlStr() {
        return couponUseRuleThreeHtmlStr;
    }

    public void setCouponUseRuleThreeHtmlStr(String couponUseRuleThreeHtmlStr) {
        this.couponUseRuleThreeHtmlStr = couponUseRuleThreeHtmlStr;
    }

    public String getCouponUseRuleFourStr() {
        return couponUseRuleFourStr;
    }

    public void setCouponUseRuleFourStr(String couponUseRuleFourStr) {
        this.couponUseRuleFourStr = couponUseRuleFourStr;
    }

    public String getCouponUseRuleFiveStr() {
        return couponUseRuleFiveStr;
    }

    public void setCouponUseRuleFiveStr(String couponUseRuleFiveStr) {
        this.couponUseRuleFiveStr = couponUseRuleFiveStr;
    }
}
