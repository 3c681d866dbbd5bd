/*
 * Holds one row of the coupon activity list as values ready for display: counts and dates are
 * strings, the amount and the expiry warning are styled spans, and the envelope icon is an int
 * resource id. Several getters read a field under a different name than its setter uses. For
 * example, getActivityId reads id, getCouponName reads title, getCouponTotalCount reads
 * couponCount, getUsedCouponCount reads useNum and getCouponReceiveCount reads issuedNum. Likewise
 * getCouponActMaterialUrl reads promotionUrl, getActivityDate reads validDate, getCouponMoneySpan
 * reads amountText, getCouponImgResId reads envelopeIcon and getCouponExpireTip reads warnText.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

/**
 * 红包活动列表中的一项
 */
public class CouponModel {

    private String id;
    private String title;
    /**
     * 红包类型："20" 消费返红包，"21" 分享红包
     */
    private String couponType;
    /**
     * Plain boolean, so a row built without calling setUnderWay reads as false.
     */
    private boolean underWay;
    /**
     * 红包总个数的文字
     */
    private String couponCount;
    /**
     * Used and unused counts are kept as text, so no arithmetic is done on them here; the unused
     * count is read back through getUnusedNum under its own name.
     */
    private String useNum;
    private String unusedNum;
    /**
     * 已发出（领取）的个数
     */
    private String issuedNum;
    private String promotionUrl;
    private String validDate;
    /**
     * Styled amount, read through getCouponMoneySpan; it stays null until setAmountText is called,
     * like every object field here.
     */
    private SpannableString amountText;
    /**
     * Drawable resource id; it reads 0 until setEnvelopeIcon is called.
     */
    private int envelopeIcon;
    /**
     * 即将过期的提示，不需要提示时为 null
     */
    private SpannableStringBuilder warnText;
    /**
     * Read back through isBigMerchantCreate; it is false unless setBigCreate(true) is called.
     */
    private boolean bigCreate;

    public String getActivityId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public boolean isUnderWay() {
        return underWay;
    }

    public void setUnderWay(boolean underWay) {
        this.underWay = underWay;
    }

    public String getCouponTotalCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getUsedCouponCount() {
        return useNum;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public String getUnusedNum() {
        return unusedNum;
    }

    public void setUnusedNum(String unusedNum) {
        this.unusedNum = unusedNum;
    }

    public String getCouponReceiveCount() {
        return issuedNum;
    }

    public void setIssuedNum(String issuedNum) {
        this.issuedNum = issuedNum;
    }

    public String getCouponActMaterialUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public String getActivityDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public SpannableString getCouponMoneySpan() {
        return amountText;
    }

    public void setAmountText(SpannableString amountText) {
        this.amountText = amountText;
    }

    public int getCouponImgResId() {
        return envelopeIcon;
    }

    public void setEnvelopeIcon(int envelopeIcon) {
        this.envelopeIcon = envelopeIcon;
    }

    public SpannableStringBuilder getCouponExpireTip() {
        return warnText;
    }

    public void setWarnText(SpannableStringBuilder warnText) {
        this.warnText = warnText;
    }

    public boolean isBigMerchantCreate() {
        return bigCreate;
    }

    public void setBigCreate(boolean bigCreate) {
        this.bigCreate = bigCreate;
    }
}
