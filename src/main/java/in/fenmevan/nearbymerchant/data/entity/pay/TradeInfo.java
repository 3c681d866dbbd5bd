/*
 * Maps a trade-detail JSON object through Gson: each @SerializedName pairs a short wire key with a
 * descriptive field name, and the getters and setters expose those fields without checks. Amount
 * and flag fields are primitives, so they read as zero or false when a key is absent, while the
 * rest are strings that stay null. toString renders every field except note.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 交易详情 数据实体
 */

public class TradeInfo {
    /**
     * Gson matches the string in the annotation, not the field name, so fields can be renamed
     * freely, but changing a key string stops that value from being read.
     */
    @SerializedName("respcd")
    private String respCode;
    @SerializedName("busicd")
    private String businessCode;
    @SerializedName("busitp")
    private String businessType;
    @SerializedName("sysdtm")
    private String systemTime;
    /**
     * The wire key syssn lands in a field named tradeCode; search for either name when tracing
     * this value.
     */
    @SerializedName("syssn")
    private String tradeCode;
    @SerializedName("customer_id")
    private String customerId;
    /**
     * A primitive long: if the key is missing it stays 0, the same as a real zero amount, and a
     * value Gson cannot read as a number makes parsing fail.
     */
    @SerializedName("txamt")
    private long txAmt;
    /**
     * Stored as an int; a missing key also leaves 0, so absence and an explicit 0 cannot be told
     * apart.
     */
    @SerializedName("cancel")
    private int cancel;
    @SerializedName("prepay_amt")
    private long prepayAmt;
    @SerializedName("userid")
    private String userId;
    @SerializedName("opuid")
    private String operatorId;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("opuser")
    private String operator;
    /**
     * Defaults to false, so a response that omits allow_refund reads as not allowing a refund.
     */
    @SerializedName("allow_refund")
    private boolean allowRefund;
    @SerializedName("refund_busicd")
    private String refundBusinessCode;
    @SerializedName("desc")
    private String description;
    /**
     * Coupon amounts are strings while txAmt and prepayAmt are longs, so combining them, say txAmt
     * 1000 with a coupon of 200, needs the coupon string parsed first.
     */
    @SerializedName("mchnt_coupon_amt")
    private String shopCouponAmt;
    @SerializedName("qf_coupon_amt")
    private String qfCouponAmt;
    @SerializedName("settle_memo")
    private String settleMemo;
    @SerializedName("clisn")
    private String clientSn;
    @SerializedName("chnlsn")
    private String channelSn;


    private String note;

    public String getNote() {
        return note;
    }

    public String getShopCouponAmt() {
        return shopCouponAmt;
    }

    public void setShopCouponAmt(String shopCouponAmt) {
        this.shopCouponAmt = shopCouponAmt;
    }

    public String getQfCouponAmt() {
        return qfCouponAmt;
    }

    public void setQfCouponAmt(String qfCouponAmt) {
        this.qfCouponAmt = qfCouponAmt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getTxAmt() {
        return txAmt;
    }

    public void setTxAmt(long txAmt) {
        this.txAmt = txAmt;
    }

    public int getCancel() {
        return cancel;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public long getPrepayAmt() {
        return prepayAmt;
    }

    public void setPrepayAmt(long prepayAmt) {
        this.prepayAmt = prepayAmt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public boolean isAllowRefund() {
        return allowRefund;
    }

    public void setAllowRefund(boolean allowRefund) {
        this.allowRefund = allowRefund;
    }

    public String getRefundBusinessCode() {
        return refundBusinessCode;
    }

    public void setRefundBusinessCode(String refundBusinessCode) {
        this.refundBusinessCode = refundBusinessCode;
    }

    public String getClientSn() {
        return clientSn;
    }

    public void setClientSn(String clientSn) {
        this.clientSn = clientSn;
    }

    public String getChannelSn() {
        return channelSn;
    }

    public void setChannelSn(String channelSn) {
        this.channelSn = channelSn;
    }

    public String getSettleMemo() {
        return settleMemo;
    }

    public void setSettleMemo(String settleMemo) {
        this.settleMemo = settleMemo;
    }

    /**
     * Prints the twenty-one annotated fields in declaration order, quoting strings but not the
     * numbers or the boolean; for example, txAmt 1500 appears as txAmt=1500.
     */
    @Override
    public String toString() {
        return "TradeInfo{" +
                "respCode='" + respCode + '\'' +
                ", businessCode='" + businessCode + '\'' +
                ", businessType='" + businessType + '\'' +
                ", systemTime='" + systemTime + '\'' +
                ", tradeCode='" + tradeCode + '\'' +
                ", customerId='" + customerId + '\'' +
                ", txAmt=" + txAmt +
                ", cancel=" + cancel +
                ", prepayAmt=" + prepayAmt +
                ", userId='" + userId + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", operator='" + operator + '\'' +
                ", allowRefund=" + allowRefund +
                ", refundBusinessCode='" + refundBusinessCode + '\'' +
                ", description='" + description + '\'' +
                ", shopCouponAmt='" + shopCouponAmt + '\'' +
                ", qfCouponAmt='" + qfCouponAmt + '\'' +
                ", settleMemo='" + settleMemo + '\'' +
                ", clientSn='" + clientSn + '\'' +
                ", channelSn='" + channelSn + '\'' +
                '}';
    }
}
