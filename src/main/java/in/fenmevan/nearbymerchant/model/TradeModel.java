/*
 * Holds the data of a single trade as a mutable bean: ids, pay-type and refund codes, customer
 * identity, amount strings, times, serial numbers, operator and shop. Amounts stay as strings in
 * the smallest currency unit, and nothing here parses or formats them. Being Parcelable, a whole
 * trade can be handed between screens. The Parcel constructor must read the fields in exactly the
 * order and types that writeToParcel writes them.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一笔交易的详情（流水详情、退款、收款结果、打印小票），金额为最小货币单位
 */
public class TradeModel implements Parcelable {

    /**
     * Full order id. tradeListFormatOrderId is set separately and is never derived from this value
     * here.
     */
    private String orderId;
    /**
     * 流水中显示的订单号后四位
     */
    private String tradeListFormatOrderId;
    /**
     * 交易的业务代码，如 800201
     */
    private String payTypeId;
    /**
     * Display name of the pay type. payNamePrint is a separate value for the receipt and is set on
     * its own.
     */
    private String payTypeName;
    /**
     * 小票上的支付方式名称
     */
    private String payNamePrint;
    /**
     * The logo and the customer avatar are Uris, so they go through the Parcel as Parcelables
     * rather than as strings.
     */
    private Uri payTypeLogo;
    private Uri userIcon;
    private String userName;
    /**
     * customerId and openId are plain strings; nothing in this class checks them or links them
     * together.
     */
    private String customerId;
    private String openId;
    /**
     * 实付金额
     */
    private String actualMoney;
    /**
     * 订单金额
     */
    private String originMoney;
    /**
     * 商户优惠
     */
    private String merchantDiscount;
    /**
     * 商户红包
     */
    private String merchantCoupon;
    /**
     * 平台补贴
     */
    private String nearSubsidy;
    /**
     * 现金支付金额
     */
    private String cashFee;
    /**
     * 现金支付金额（未确认）
     */
    private String tempCashFee;
    /**
     * orderTime and txdtm are both raw strings and are never parsed here; each holds whatever
     * format its setter was given.
     */
    private String orderTime;
    /**
     * 交易时间
     */
    private String txdtm;
    /**
     * 客户端流水号
     */
    private String clisn;
    /**
     * 渠道流水号
     */
    private String channelSn;
    private String operatorName;
    private String shopName;
    /**
     * tradeCanceled and supportRefund are independent flags, and the class does not tie one to the
     * other.
     */
    private boolean tradeCanceled;
    private boolean supportRefund;
    /**
     * 退款用的业务代码
     */
    private String payTypeRefund;
    /**
     * Display name that goes with the payTypeRefund code.
     */
    private String payTypeRefundName;
    /**
     * discountInfo and memo are free text and are passed through unchanged.
     */
    private String discountInfo;
    private String memo;
    /**
     * 交易失败时的状态说明
     */
    private String tradeStatusInfo;
    /**
     * 收款方式：0 未记录，1 二维码收款，2 扫码收款
     */
    private int payStyle;

    /**
     * Leaves every String and Uri null, both booleans false and payStyle 0, so a screen fills in
     * only the fields it needs.
     */
    public TradeModel() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTradeListFormatOrderId() {
        return tradeListFormatOrderId;
    }

    public void setTradeListFormatOrderId(String tradeListFormatOrderId) {
        this.tradeListFormatOrderId = tradeListFormatOrderId;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayNamePrint() {
        return payNamePrint;
    }

    public void setPayNamePrint(String payNamePrint) {
        this.payNamePrint = payNamePrint;
    }

    public Uri getPayTypeLogo() {
        return payTypeLogo;
    }

    public void setPayTypeLogo(Uri payTypeLogo) {
        this.payTypeLogo = payTypeLogo;
    }

    public Uri getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(Uri userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    /**
     * No parsing or validation happens. A value such as "1250" stays a string and, when the unit
     * is a cent, means 12.50.
     */
    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getOriginMoney() {
        return originMoney;
    }

    public void setOriginMoney(String originMoney) {
        this.originMoney = originMoney;
    }

    public String getMerchantDiscount() {
        return merchantDiscount;
    }

    public void setMerchantDiscount(String merchantDiscount) {
        this.merchantDiscount = merchantDiscount;
    }

    public String getMerchantCoupon() {
        return merchantCoupon;
    }

    public void setMerchantCoupon(String merchantCoupon) {
        this.merchantCoupon = merchantCoupon;
    }

    public String getNearSubsidy() {
        return nearSubsidy;
    }

    public void setNearSubsidy(String nearSubsidy) {
        this.nearSubsidy = nearSubsidy;
    }

    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public String getTempCashFee() {
        return tempCashFee;
    }

    /**
     * Kept apart from cashFee; nothing here copies the pending value into cashFee when it is
     * confirmed.
     */
    public void setTempCashFee(String tempCashFee) {
        this.tempCashFee = tempCashFee;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public String getClisn() {
        return clisn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public String getChannelSn() {
        return channelSn;
    }

    public void setChannelSn(String channelSn) {
        this.channelSn = channelSn;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public boolean isTradeCanceled() {
        return tradeCanceled;
    }

    public void setTradeCanceled(boolean tradeCanceled) {
        this.tradeCanceled = tradeCanceled;
    }

    public boolean isSupportRefund() {
        return supportRefund;
    }

    public void setSupportRefund(boolean supportRefund) {
        this.supportRefund = supportRefund;
    }

    public String getPayTypeRefund() {
        return payTypeRefund;
    }

    public void setPayTypeRefund(String payTypeRefund) {
        this.payTypeRefund = payTypeRefund;
    }

    public String getPayTypeRefundName() {
        return payTypeRefundName;
    }

    public void setPayTypeRefundName(String payTypeRefundName) {
        this.payTypeRefundName = payTypeRefundName;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTradeStatusInfo() {
        return tradeStatusInfo;
    }

    public void setTradeStatusInfo(String tradeStatusInfo) {
        this.tradeStatusInfo = tradeStatusInfo;
    }

    public int getPayStyle() {
        return payStyle;
    }

    /**
     * Stored without a range check, so a value outside 0–2 is kept and parcelled as is.
     */
    public void setPayStyle(int payStyle) {
        this.payStyle = payStyle;
    }

    /**
     * Rebuilds a trade from a Parcel. A mismatch in order or type against writeToParcel shifts
     * every later field to the wrong value.
     */
    protected TradeModel(Parcel in) {
        orderId = in.readString();
        tradeListFormatOrderId = in.readString();
        payTypeId = in.readString();
        payTypeName = in.readString();
        payNamePrint = in.readString();
        // Uri's class loader lets readParcelable find Uri's creator. A null written by
        // writeParcelable reads back as null.
        payTypeLogo = in.readParcelable(Uri.class.getClassLoader());
        userIcon = in.readParcelable(Uri.class.getClassLoader());
        userName = in.readString();
        customerId = in.readString();
        openId = in.readString();
        actualMoney = in.readString();
        originMoney = in.readString();
        merchantDiscount = in.readString();
        merchantCoupon = in.readString();
        nearSubsidy = in.readString();
        cashFee = in.readString();
        tempCashFee = in.readString();
        orderTime = in.readString();
        txdtm = in.readString();
        clisn = in.readString();
        channelSn = in.readString();
        operatorName = in.readString();
        shopName = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads as true, matching the 1/0
        // written in writeToParcel.
        tradeCanceled = in.readByte() != 0;
        supportRefund = in.readByte() != 0;
        payTypeRefund = in.readString();
        payTypeRefundName = in.readString();
        discountInfo = in.readString();
        memo = in.readString();
        tradeStatusInfo = in.readString();
        // payStyle comes last on both sides, so a new field must be added at the same position
        // here and in writeToParcel.
        payStyle = in.readInt();
    }

    /**
     * Writes the fields in the fixed order that the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(tradeListFormatOrderId);
        dest.writeString(payTypeId);
        dest.writeString(payTypeName);
        dest.writeString(payNamePrint);
        // The flags are passed on to the Uri's own parcelling.
        dest.writeParcelable(payTypeLogo, flags);
        dest.writeParcelable(userIcon, flags);
        dest.writeString(userName);
        dest.writeString(customerId);
        dest.writeString(openId);
        dest.writeString(actualMoney);
        dest.writeString(originMoney);
        dest.writeString(merchantDiscount);
        dest.writeString(merchantCoupon);
        dest.writeString(nearSubsidy);
        dest.writeString(cashFee);
        dest.writeString(tempCashFee);
        dest.writeString(orderTime);
        dest.writeString(txdtm);
        dest.writeString(clisn);
        dest.writeString(channelSn);
        dest.writeString(operatorName);
        dest.writeString(shopName);
        // Parcel gets a byte here, so true is encoded as 1 and false as 0.
        dest.writeByte((byte) (tradeCanceled ? 1 : 0));
        dest.writeByte((byte) (supportRefund ? 1 : 0));
        dest.writeString(payTypeRefund);
        dest.writeString(payTypeRefundName);
        dest.writeString(discountInfo);
        dest.writeString(memo);
        dest.writeString(tradeStatusInfo);
        dest.writeInt(payStyle);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator required by the Parcelable contract: createFromParcel rebuilds a TradeModel through
     * the protected constructor, and newArray makes typed arrays.
     */
    public static final Creator<TradeModel> CREATOR = new Creator<TradeModel>() {
        @Override
        public TradeModel createFromParcel(Parcel in) {
            return new TradeModel(in);
        }

        @Override
        public TradeModel[] newArray(int size) {
            return new TradeModel[size];
        }
    };
}
