/*
 * Describes the time condition of a trade filter and travels between screens as a Parcelable.
 * timeType records which of the three kinds is meant. The other fields are plain strings, and
 * nothing here checks that they match the chosen type.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 流水筛选的时间条件
 */
public class TradeTimeEntity implements Parcelable {

    /**
     * 0 自定义起止时间，1 最近一段时间，2 按月
     */
    private int timeType;
    /**
     * 显示给用户的时间文字
     */
    private String originalTime;
    /**
     * 按月筛选时的月份，如 201801
     */
    private String monthTime;
    /**
     * Start and end strings are stored as given; no format or ordering between them is checked
     * here.
     */
    private String startTime;
    private String endTime;

    public TradeTimeEntity() {
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getOriginalTime() {
        return originalTime;
    }

    public void setOriginalTime(String originalTime) {
        this.originalTime = originalTime;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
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
     * Reads the int first and then four strings, matching writeToParcel exactly. Changing the
     * order in one method without the other mixes up the fields.
     */
    protected TradeTimeEntity(Parcel in) {
        timeType = in.readInt();
        originalTime = in.readString();
        monthTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(timeType);
        dest.writeString(originalTime);
        dest.writeString(monthTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Android under this exact name to recreate instances from a Parcel.
     */
    public static final Creator<TradeTimeEntity> CREATOR = new Creator<TradeTimeEntity>() {
        @Override
        public TradeTimeEntity createFromParcel(Parcel in) {
            return new TradeTimeEntity(in);
        }

        @Override
        public TradeTimeEntity[] newArray(int size) {
            return new TradeTimeEntity[size];
        }
    };
}
