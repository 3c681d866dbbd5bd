/*
 * Carries the starting choices for the red-packet creation form between screens as a Parcelable:
 * type, server time, title, money type and date range. Fields are plain values with no validation.
 * The Parcel constructor and writeToParcel must keep the same field order.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创建红包活动表单的入参
 */
public class CouponCreateFormModel implements Parcelable {

    /**
     * 红包类型："20" 消费返红包，"21" 分享红包
     */
    private String couponType;
    /**
     * 服务端当前时间（ms），活动开始时间以它为准
     */
    private long currentServerTime;
    /**
     * 活动名称
     */
    private String title;
    /**
     * 红包金额类型（固定 / 随机）
     */
    private String moneyType;
    /**
     * 活动起止日期
     */
    private String startTime;
    /**
     * Paired with startTime; the class checks neither that the end follows the start nor what
     * format either one uses.
     */
    private String endTime;

    /**
     * Empty constructor, so the form is built step by step through the setters.
     */
    public CouponCreateFormModel() {
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public long getCurrentServerTime() {
        return currentServerTime;
    }

    public void setCurrentServerTime(long currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * currentServerTime is the only long and sits in the second slot, read with readLong to match
     * writeLong. Reading it with any other width would shift every string after it.
     */
    protected CouponCreateFormModel(Parcel in) {
        couponType = in.readString();
        currentServerTime = in.readLong();
        title = in.readString();
        moneyType = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponType);
        dest.writeLong(currentServerTime);
        dest.writeString(title);
        dest.writeString(moneyType);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator required by the Parcelable contract; it rebuilds the model through the protected
     * Parcel constructor.
     */
    public static final Creator<CouponCreateFormModel> CREATOR = new Creator<CouponCreateFormModel>() {
        @Override
        public CouponCreateFormModel createFromParcel(Parcel in) {
            return new CouponCreateFormModel(in);
        }

        @Override
        public CouponCreateFormModel[] newArray(int size) {
            return new CouponCreateFormModel[size];
        }
    };
}
