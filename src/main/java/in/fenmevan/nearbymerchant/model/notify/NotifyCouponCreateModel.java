/*
 * Carries the coupon notification form to the preview screen as a Parcelable: title, content,
 * amount, spend threshold, valid days and member count. The Parcel constructor must read in the
 * same order writeToParcel writes: four strings, then validDays and memberCount as ints.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员通知（红包召回）创建表单的内容，交给预览页
 */
public class NotifyCouponCreateModel implements Parcelable {

    /**
     * 通知标题
     */
    private String title;
    /**
     * 通知内容
     */
    private String content;
    /**
     * 红包金额（元）
     */
    private String couponAmt;
    /**
     * 消费满多少元可用（元）
     */
    private String useCondition;
    /**
     * 红包有效天数
     */
    private int validDays;
    /**
     * 通知的会员数
     */
    private int memberCount;

    /**
     * Lets the form be built empty and filled by setters, alongside the Parcel constructor.
     */
    public NotifyCouponCreateModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Amount kept as entered text; no parsing or checking happens here.
     */
    public String getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(String couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Order must match writeToParcel exactly; swapping the two int reads would silently swap
     * validDays and memberCount.
     */
    protected NotifyCouponCreateModel(Parcel in) {
        title = in.readString();
        content = in.readString();
        couponAmt = in.readString();
        useCondition = in.readString();
        validDays = in.readInt();
        memberCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(couponAmt);
        dest.writeString(useCondition);
        dest.writeInt(validDays);
        dest.writeInt(memberCount);
    }

    @Override
    public int describeContents() {
        // No file descriptors in the content, so 0.
        return 0;
    }

    /**
     * Static CREATOR that Android uses to rebuild the form from a Parcel, e.g. when read back from
     * Intent extras.
     */
    public static final Creator<NotifyCouponCreateModel> CREATOR = new Creator<NotifyCouponCreateModel>() {
        @Override
        public NotifyCouponCreateModel createFromParcel(Parcel in) {
            return new NotifyCouponCreateModel(in);
        }

        @Override
        public NotifyCouponCreateModel[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new NotifyCouponCreateModel[size];
        }
    };
}
