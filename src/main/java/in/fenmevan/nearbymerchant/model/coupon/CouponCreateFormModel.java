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

    protected CouponCreateFormModel(Parcel in) {
        couponType = in.readString();
        currentServerTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponType);
        dest.writeLong(currentServerTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
