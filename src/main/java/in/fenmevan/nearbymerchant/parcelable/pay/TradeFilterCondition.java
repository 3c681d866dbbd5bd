/*
 * Holds the filter for the trade record list: a time selection in TradeTimeEntity plus trade type,
 * operator, shop and UI time text. A new instance defaults to time type 2 for the current month as
 * yyyyMM, and the time getters delegate to that entity. It can be cloned for editing and parcelled
 * between screens. writeToParcel and the Parcel constructor must share one field order.
 */
package in.fenmevan.nearbymerchant.parcelable.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;

/**
 * 交易流水的筛选类。
 */
public class TradeFilterCondition implements Parcelable, Cloneable {
    /**
     * The time getters use this without a check, so it must not be set to null.
     */
    private TradeTimeEntity tradeTimeEntity;
    //UI 时间选择的类型。
    private String uiTime;
    private TradeType tradeType;
    private String opUid;
    private String opName;
    private String shopId;
    private String shopName;

    /**
     * Only this constructor fills in a default time. The parcel and private constructors take
     * whatever entity they are given.
     */
    public TradeFilterCondition() {
        tradeTimeEntity = new TradeTimeEntity();
        tradeTimeEntity.setTimeType(2);
        tradeTimeEntity.setMonthTime(DateUtil.getNowDateStr("yyyyMM"));
    }

    public TradeTimeEntity getTradeTimeEntity() {
        return tradeTimeEntity;
    }

    public void setTradeTimeEntity(TradeTimeEntity tradeTimeEntity) {
        this.tradeTimeEntity = tradeTimeEntity;
    }

    public String getUiTime() {
        return uiTime;
    }

    public void setUiTime(String uiTime) {
        this.uiTime = uiTime;
    }

    public String getStartTime() {
        return tradeTimeEntity.getStartTime();
    }

    public String getEndTime() {
        return tradeTimeEntity.getEndTime();
    }

    public int getTimeType() {
        return tradeTimeEntity.getTimeType();
    }

    public TradeType getTradeType() {
        return tradeType;
    }

    public void setTradeType(TradeType tradeType) {
        this.tradeType = tradeType;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getOpUid() {
        return opUid;
    }

    public void setOpUid(String opUid) {
        this.opUid = opUid;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMonthTime() {
        return tradeTimeEntity.getMonthTime();
    }

    @Override
    public String toString() {
        return "TradeFilterCondition{" +
                "uiTime='" + uiTime + '\'' +
                ", tradeType=" + tradeType +
                ", opUid='" + opUid + '\'' +
                ", opName='" + opName + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", tradeTimeEntity=" + tradeTimeEntity +
                '}';
    }

    /**
     * Used by clone's fallback; it assigns the given references as they are.
     */
    private TradeFilterCondition(TradeTimeEntity tradeTimeEntity, TradeType tradeType, String opUid, String opName, String shopId, String shopName, String uiTime) {
        this.tradeTimeEntity = tradeTimeEntity;
        this.tradeType = tradeType;
        this.opUid = opUid;
        this.opName = opName;
        this.shopId = shopId;
        this.shopName = shopName;
        this.uiTime = uiTime;
    }

    /**
     * super.clone makes a shallow copy, so the clone shares the same TradeTimeEntity and TradeType
     * objects with the original. Changing the shared entity shows in both, while calling setters
     * on the clone does not.
     */
    @Override
    public TradeFilterCondition clone() {
        TradeFilterCondition tradeFilterCondition = null;
        try {
            tradeFilterCondition = (TradeFilterCondition) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            tradeFilterCondition = new TradeFilterCondition(tradeTimeEntity, tradeType, opUid, opName, shopId, shopName, uiTime);
        }
        return tradeFilterCondition;
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; reordering either side shifts
     * every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uiTime);
        dest.writeParcelable(this.tradeType, flags);
        dest.writeString(this.opUid);
        dest.writeString(this.opName);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeParcelable(this.tradeTimeEntity, flags);
    }

    /**
     * Required by Parcelable; Android uses it to rebuild instances through the Parcel constructor.
     */
    public static final Creator<TradeFilterCondition> CREATOR = new Creator<TradeFilterCondition>() {
        @Override
        public TradeFilterCondition createFromParcel(Parcel source) {
            return new TradeFilterCondition(source);
        }

        @Override
        public TradeFilterCondition[] newArray(int size) {
            return new TradeFilterCondition[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel wrote them. The default time setup does not run, so
     * tradeTimeEntity is whatever was written, null included.
     */
    protected TradeFilterCondition(Parcel in) {
        this.uiTime = in.readString();
        // The nested types' class loaders are passed so their own creators can be found.
        this.tradeType = in.readParcelable(TradeType.class.getClassLoader());
        this.opUid = in.readString();
        this.opName = in.readString();
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.tradeTimeEntity = in.readParcelable(TradeTimeEntity.class.getClassLoader());
    }
}
