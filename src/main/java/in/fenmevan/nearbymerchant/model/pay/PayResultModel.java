/*
 * Holds the formatted values the payment result page shows: totals, discount and coupon lines,
 * card or stored-value details, order identifiers and print options. It is a plain mutable bean
 * whose getters often have different names from the setters that fill them, so pair them by field.
 * For example, setActualMoney feeds getActualPayMoney and setOrderId feeds getOrderConfirmId.
 */
package in.fenmevan.nearbymerchant.model.pay;

/**
 * 收款结果页的展示数据，金额均已带货币符号
 */
public class PayResultModel {

    private boolean succeed;
    private String actualMoney;
    private String originMoney;
    /**
     * Reported by isHasMerchantDiscount, which the view can use to decide whether the discount
     * text from getMerchantDiscountInfo is shown.
     */
    private boolean showDiscount;
    private String discountMoney;
    /**
     * Reported by isHasMerchantCoupon, and paired with couponMoney, which is read back through
     * getMerchantCouponInfo.
     */
    private boolean showCoupon;
    private String couponMoney;
    /**
     * 会员卡或储值支付
     */
    private boolean specialPayType;
    /**
     * These two flags are set independently of specialPayType. Nothing here ties the three
     * together, so whoever fills the model sets each one explicitly.
     */
    private boolean storedValuePay;
    private boolean memberCardPay;
    /**
     * 会员卡、储值消费的金额信息
     */
    private String cardBalanceInfo;
    /**
     * Exposed as getOrderConfirmId, the transaction confirmation number.
     */
    private String orderId;
    private String orderTime;
    private String customerId;
    /**
     * Print support and auto print are independent flags, and both default to false on a new
     * instance.
     */
    private boolean supportPrint;
    private boolean autoPrintOpen;

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public String getActualPayMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getOriginPayMoney() {
        return originMoney;
    }

    public void setOriginMoney(String originMoney) {
        this.originMoney = originMoney;
    }

    public boolean isHasMerchantDiscount() {
        return showDiscount;
    }

    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }

    public String getMerchantDiscountInfo() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public boolean isHasMerchantCoupon() {
        return showCoupon;
    }

    public void setShowCoupon(boolean showCoupon) {
        this.showCoupon = showCoupon;
    }

    public String getMerchantCouponInfo() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    /**
     * 会员卡、储值支付显示交易确认号
     */
    public boolean isShowPayConfirmId() {
        return specialPayType;
    }

    public void setSpecialPayType(boolean specialPayType) {
        this.specialPayType = specialPayType;
    }

    public boolean isStoredValuePay() {
        return storedValuePay;
    }

    public void setStoredValuePay(boolean storedValuePay) {
        this.storedValuePay = storedValuePay;
    }

    public boolean isMemberCardPay() {
        return memberCardPay;
    }

    public void setMemberCardPay(boolean memberCardPay) {
        this.memberCardPay = memberCardPay;
    }

    /**
     * Returns cardBalanceInfo, the value given to setCardBalanceInfo.
     */
    public String getStoredValueConsume() {
        return cardBalanceInfo;
    }

    public void setCardBalanceInfo(String cardBalanceInfo) {
        this.cardBalanceInfo = cardBalanceInfo;
    }

    public String getOrderConfirmId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public boolean isSupportPrint() {
        return supportPrint;
    }

    public void setSupportPrint(boolean supportPrint) {
        this.supportPrint = supportPrint;
    }

    public boolean isAutoPrintOpen() {
        return autoPrintOpen;
    }

    public void setAutoPrintOpen(boolean autoPrintOpen) {
        this.autoPrintOpen = autoPrintOpen;
    }
}
