/*
 * Carries the state of the create-coupon guide page. It records whether each coupon type may still
 * be created, the tip to show when it may not, the server time and whether to play the slide hint.
 * The class implements Parcelable, and the Parcel constructor and writeToParcel must handle the
 * fields in the same order.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创建红包活动引导页的状态
 */
public class CreateCouponGuideModel implements Parcelable {

    /**
     * Server time kept as a long exactly as given; it is 0 until set.
     */
    private long currentServerTime;
    /**
     * 能否再创建消费返红包
     */
    private boolean canCreatePayRewardCoupon;
    /**
     * Tip for when canCreatePayRewardCoupon is false; it may be null, and the parcel code writes
     * it and reads it back as null.
     */
    private String forbiddenCreatePayRewardCouponTip;
    /**
     * 能否再创建分享红包
     */
    private boolean canCreateShareRewardCoupon;
    private String forbiddenCreateShareRewardCouponTip;
    /**
     * 是否播放滑动提示动画
     */
    private boolean showSlipAnim;

    public CreateCouponGuideModel() {
    }

    public long getCurrentServerTime() {
        return currentServerTime;
    }

    public void setCurrentServerTime(long currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    public boolean isCanCreatePayRewardCoupon() {
        return canCreatePayRewardCoupon;
    }

    public void setCanCreatePayRewardCoupon(boolean canCreatePayRewardCoupon) {
        this.canCreatePayRewardCoupon = canCreatePayRewardCoupon;
    }

    public String getForbiddenCreatePayRewardCouponTip() {
        return forbiddenCreatePayRewardCouponTip;
    }

    public void setForbiddenCreatePayRewardCouponTip(String forbiddenCreatePayRewardCouponTip) {
        this.forbiddenCreatePayRewardCouponTip = forbiddenCreatePayRewardCouponTip;
    }

    public boolean isCanCreateShareRewardCoupon() {
        return canCreateShareRewardCoupon;
    }

    public void setCanCreateShareRewardCoupon(boolean canCreateShareRewardCoupon) {
        this.canCreateShareRewardCoupon = canCreateShareRewardCoupon;
    }

    public String getForbiddenCreateShareRewardCouponTip() {
        return forbiddenCreateShareRewardCouponTip;
    }

    public void setForbiddenCreateShareRewardCouponTip(String forbiddenCreateShareRewardCouponTip) {
        this.forbiddenCreateShareRewardCouponTip = forbiddenCreateShareRewardCouponTip;
    }

    public boolean isShowSlipAnim() {
        return showSlipAnim;
    }

    public void setShowSlipAnim(boolean showSlipAnim) {
        this.showSlipAnim = showSlipAnim;
    }

    /**
     * Reads in the exact order that writeToParcel writes: long, byte, string, byte, string, byte.
     * Adding a field means inserting it at the same position in both methods, or later fields read
     * the wrong bytes.
     */
    protected CreateCouponGuideModel(Parcel in) {
        currentServerTime = in.readLong();
        // Booleans travel as one byte, 1 for true, and any non-zero byte reads back as true.
        canCreatePayRewardCoupon = in.readByte() != 0;
        forbiddenCreatePayRewardCouponTip = in.readString();
        canCreateShareRewardCoupon = in.readByte() != 0;
        forbiddenCreateShareRewardCouponTip = in.readString();
        showSlipAnim = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(currentServerTime);
        dest.writeByte((byte) (canCreatePayRewardCoupon ? 1 : 0));
        dest.writeString(forbiddenCreatePayRewardCouponTip);
        dest.writeByte((byte) (canCreateShareRewardCoupon ? 1 : 0));
        dest.writeString(forbiddenCreateShareRewardCouponTip);
        dest.writeByte((byte) (showSlipAnim ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<CreateCouponGuideModel> CREATOR = new Creator<CreateCouponGuideModel>() {
        @Override
        public CreateCouponGuideModel createFromParcel(Parcel in) {
            return new CreateCouponGuideModel(in);
        }

        @Override
        public CreateCouponGuideModel[] newArray(int size) {
            return new CreateCouponGuideModel[size];
        }
    };
}
