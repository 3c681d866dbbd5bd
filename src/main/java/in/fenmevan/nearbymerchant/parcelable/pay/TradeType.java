/*
 * Parcelable for one trade-type filter entry: code, display name, icon and the pay-type code
 * string, all as strings. The Parcel constructor reads them in the order writeToParcel writes
 * them, so the four fields must stay aligned across both methods.
 */
package in.fenmevan.nearbymerchant.parcelable.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易类型（流水筛选条件）
 */
public class TradeType implements Parcelable {

    /**
     * Code, name and icon are stored as given; nothing here checks that they are set or
     * consistent.
     */
    private String tradeTypeCode;
    private String tradeTypeName;
    private String tradeTypeIcon;
    /**
     * 交易类型代码串（pay type）
     */
    private String tradeTypeBusicd;

    /**
     * Fields start as null; fill them through the setters before parceling.
     */
    public TradeType() {
    }

    public String getTradeTypeCode() {
        return tradeTypeCode;
    }

    public void setTradeTypeCode(String tradeTypeCode) {
        this.tradeTypeCode = tradeTypeCode;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public String getTradeTypeIcon() {
        return tradeTypeIcon;
    }

    public void setTradeTypeIcon(String tradeTypeIcon) {
        this.tradeTypeIcon = tradeTypeIcon;
    }

    public String getTradeTypeBusicd() {
        return tradeTypeBusicd;
    }

    public void setTradeTypeBusicd(String tradeTypeBusicd) {
        this.tradeTypeBusicd = tradeTypeBusicd;
    }

    /**
     * Four readString calls in write order; a null field that was written comes back as null.
     */
    protected TradeType(Parcel in) {
        tradeTypeCode = in.readString();
        tradeTypeName = in.readString();
        tradeTypeIcon = in.readString();
        tradeTypeBusicd = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeTypeCode);
        dest.writeString(tradeTypeName);
        dest.writeString(tradeTypeIcon);
        dest.writeString(tradeTypeBusicd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the platform rebuild a TradeType, for example from an Intent extra.
     */
    public static final Creator<TradeType> CREATOR = new Creator<TradeType>() {
        @Override
        public TradeType createFromParcel(Parcel in) {
            return new TradeType(in);
        }

        @Override
        public TradeType[] newArray(int size) {
            return new TradeType[size];
        }
    };
}
