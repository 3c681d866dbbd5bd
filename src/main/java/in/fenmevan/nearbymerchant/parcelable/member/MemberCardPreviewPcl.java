/*
 * Holds the settings of a points-collection activity as a Parcelable so they can travel in an
 * Intent or Bundle and be rebuilt on the other side. Money amounts and point counts are kept as
 * strings, and the two times as long milliseconds. The Parcel constructor must read the seven
 * fields in exactly the order and types that writeToParcel writes them. CREATOR is what the
 * platform calls to run that constructor.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 集点活动的预览数据（创建、修改活动时传给预览页）
 */
public class MemberCardPreviewPcl implements Parcelable {

    /**
     * 每满多少元集一点
     */
    private String conditionMoney;
    /**
     * 兑换礼品所需点数
     */
    private String pointsType;
    /**
     * 礼品名称
     */
    private String presentsName;
    /**
     * 开始时间（ms），0 表示立即开始
     */
    private long startTime;
    /**
     * 结束时间（ms）
     */
    private long endTime;
    /**
     * 礼品价格（元）
     */
    private String presentsPrice;
    /**
     * 一次消费能否集多个点
     */
    private boolean gatherMultiplePoints;

    /**
     * Fields begin as null, 0 and false, so an unset start time already means start immediately.
     */
    public MemberCardPreviewPcl() {
    }

    public String getConditionMoney() {
        return conditionMoney;
    }

    public void setConditionMoney(String conditionMoney) {
        this.conditionMoney = conditionMoney;
    }

    public String getPointsType() {
        return pointsType;
    }

    public void setPointsType(String pointsType) {
        this.pointsType = pointsType;
    }

    public String getPresentsName() {
        return presentsName;
    }

    public void setPresentsName(String presentsName) {
        this.presentsName = presentsName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPresentsPrice() {
        return presentsPrice;
    }

    public void setPresentsPrice(String presentsPrice) {
        this.presentsPrice = presentsPrice;
    }

    public boolean isGatherMultiplePoints() {
        return gatherMultiplePoints;
    }

    public void setGatherMultiplePoints(boolean gatherMultiplePoints) {
        this.gatherMultiplePoints = gatherMultiplePoints;
    }

    /**
     * Reads back in write order: three strings, two longs, one string, one byte. Adding a field
     * means adding it at the same position in both methods.
     */
    protected MemberCardPreviewPcl(Parcel in) {
        conditionMoney = in.readString();
        pointsType = in.readString();
        presentsName = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        presentsPrice = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        gatherMultiplePoints = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conditionMoney);
        dest.writeString(pointsType);
        dest.writeString(presentsName);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(presentsPrice);
        dest.writeByte((byte) (gatherMultiplePoints ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    public static final Creator<MemberCardPreviewPcl> CREATOR = new Creator<MemberCardPreviewPcl>() {
        @Override
        public MemberCardPreviewPcl createFromParcel(Parcel in) {
            return new MemberCardPreviewPcl(in);
        }

        @Override
        public MemberCardPreviewPcl[] newArray(int size) {
            // Array entries start as null.
            return new MemberCardPreviewPcl[size];
        }
    };
}
