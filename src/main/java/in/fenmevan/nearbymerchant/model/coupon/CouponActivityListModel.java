/*
 * One page of red-packet activities, with the server time and the activity counts. The getter
 * names differ from the field names: getCurrentSystemTime returns nowTime and getTotalCouponCount
 * returns actNum.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import java.util.List;

/**
 * 红包活动列表的一页
 */
public class CouponActivityListModel {

    /**
     * 服务端当前时间（ms）
     */
    private long nowTime;
    private List<CouponModel> couponModels;
    /**
     * 已创建的活动总数
     */
    private int actNum;
    /**
     * 进行中的消费返红包活动数
     */
    private int sponsorActNum;
    /**
     * 进行中的分享红包活动数
     */
    private int shareActNum;

    public long getCurrentSystemTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * Returns the list as it was set, which may be null; no copy is made.
     */
    public List<CouponModel> getCouponViewModelList() {
        return couponModels;
    }

    public void setCouponModels(List<CouponModel> couponModels) {
        this.couponModels = couponModels;
    }

    public int getTotalCouponCount() {
        return actNum;
    }

    public void setActNum(int actNum) {
        this.actNum = actNum;
    }

    /**
     * Backed by sponsorActNum, while getCurrentShareCouponCount reads shareActNum.
     */
    public int getCurrentPayCouponCount() {
        return sponsorActNum;
    }

    public void setSponsorActNum(int sponsorActNum) {
        this.sponsorActNum = sponsorActNum;
    }

    public int getCurrentShareCouponCount() {
        return shareActNum;
    }

    public void setShareActNum(int shareActNum) {
        this.shareActNum = shareActNum;
    }
}
