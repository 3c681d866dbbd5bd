/*
 * Mutable bean for the detail page of one red-packet activity. It holds the activity's identity
 * and type, its status flags, performance counts and money as display strings, the list of new
 * customers, and the CouponCreateModel the rules are shown from. Unlike CouponCreateModel it is
 * not Parcelable, so it cannot be put into a Bundle or Intent as is.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import java.util.List;

/**
 * 红包活动的详情与效果数据
 */
public class CouponDetailModel {

    /**
     * Server-side id of the activity; its format is not checked.
     */
    private String activityId;
    /**
     * 红包类型："20" 消费返红包，"21" 分享红包
     */
    private String couponType;
    /**
     * 由大商户（总店）创建
     */
    private boolean bigMerchantCreate;
    /**
     * A plain flag; nothing here derives it from the activity dates.
     */
    private boolean underWay;
    private String activityTitle;
    /**
     * 活动进度说明
     */
    private String activityDes;
    /**
     * Counts are kept as strings and never parsed here, so any arithmetic must parse them first
     * and handle non-numeric text.
     */
    private String shareCount;
    private String exposureCount;
    private String customerCount;
    /**
     * 用红包带动的消费金额
     */
    private String payMoneyWithCoupon;
    /**
     * Held as set and possibly null; the setter stores the reference without copying it.
     */
    private List<NewCustomerModel> newCustomers;
    /**
     * 剩余预算
     */
    private String surplusBudget;
    /**
     * The received and used counts are independent strings, and nothing enforces used <= received.
     */
    private String couponReceiveCount;
    private String couponUsedCount;
    /**
     * totalBudget and surplusBudget are set separately; the remaining amount is not computed from
     * the total here.
     */
    private String totalBudget;
    /**
     * Display string of the packet amount, unlike CouponCreateModel.couponMoney, which is a float.
     */
    private String couponMoney;
    private String couponTotalCount;
    /**
     * Duration text for the activity, in whatever format the caller set.
     */
    private String couponActDuration;
    /**
     * 活动的创建参数，用于显示使用规则
     */
    private CouponCreateModel couponCreateViewModel;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public boolean isBigMerchantCreate() {
        return bigMerchantCreate;
    }

    /**
     * Set by the caller; the class does not relate it to underWay or couponType.
     */
    public void setBigMerchantCreate(boolean bigMerchantCreate) {
        this.bigMerchantCreate = bigMerchantCreate;
    }

    public boolean isUnderWay() {
        return underWay;
    }

    public void setUnderWay(boolean underWay) {
        this.underWay = underWay;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityDes() {
        return activityDes;
    }

    public void setActivityDes(String activityDes) {
        this.activityDes = activityDes;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getExposureCount() {
        return exposureCount;
    }

    public void setExposureCount(String exposureCount) {
        this.exposureCount = exposureCount;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public String getPayMoneyWithCoupon() {
        return payMoneyWithCoupon;
    }

    public void setPayMoneyWithCoupon(String payMoneyWithCoupon) {
        this.payMoneyWithCoupon = payMoneyWithCoupon;
    }

    public List<NewCustomerModel> getNewCustomers() {
        return newCustomers;
    }

    public void setNewCustomers(List<NewCustomerModel> newCustomers) {
        this.newCustomers = newCustomers;
    }

    public String getSurplusBudget() {
        return surplusBudget;
    }

    public void setSurplusBudget(String surplusBudget) {
        this.surplusBudget = surplusBudget;
    }

    public String getCouponReceiveCount() {
        return couponReceiveCount;
    }

    public void setCouponReceiveCount(String couponReceiveCount) {
        this.couponReceiveCount = couponReceiveCount;
    }

    public String getCouponUsedCount() {
        return couponUsedCount;
    }

    public void setCouponUsedCount(String couponUsedCount) {
        this.couponUsedCount = couponUsedCount;
    }

    public String getTotalBudget() {
        return totalBudget;
    }

    public void setTotalBudget(String totalBudget) {
        this.totalBudget = totalBudget;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponTotalCount() {
        return couponTotalCount;
    }

    public void setCouponTotalCount(String couponTotalCount) {
        this.couponTotalCount = couponTotalCount;
    }

    public String getCouponActDuration() {
        return couponActDuration;
    }

    public void setCouponActDuration(String couponActDuration) {
        this.couponActDuration = couponActDuration;
    }

    public CouponCreateModel getCouponCreateViewModel() {
        return couponCreateViewModel;
    }

    /**
     * Stores the reference, so later edits to that CouponCreateModel show through this detail.
     */
    public void setCouponCreateViewModel(CouponCreateModel couponCreateViewModel) {
        this.couponCreateViewModel = couponCreateViewModel;
    }
}
