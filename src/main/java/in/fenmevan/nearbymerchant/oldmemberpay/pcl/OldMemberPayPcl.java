/*
 * Parcelable state of one old member service purchase, carrying the chosen package and price tier,
 * any discount, the new expiry time and whether the trade succeeded. It is passed between the old
 * member pay screens as an Intent extra, and the detail and result screens read it back with
 * getParcelableExtra. The Parcel constructor reads fields in the same order writeToParcel writes
 * them, so any field change must be made in both places.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.pcl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 旧版会员服务购买：所选套餐及支付结果，在选择、详情、结果页之间传递
 */
public class OldMemberPayPcl implements Parcelable {

    private String goodsName;
    private String goodsCode;
    /**
     * 价格档位
     */
    private String priceLevelCode;
    /**
     * 原价（元）
     */
    private String originPrice;
    /**
     * 优惠金额（元），没有优惠时为空
     */
    private String cheapedMoney;
    /**
     * 购买后的到期时间（ms）
     */
    private long memberExpireTime;
    /**
     * False until set; a pcl read from a Parcel restores it from one byte.
     */
    private boolean tradeSuccess;

    /**
     * Empty constructor for building the state through setters before it is put into an Intent.
     */
    public OldMemberPayPcl() {
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getPriceLevelCode() {
        return priceLevelCode;
    }

    public void setPriceLevelCode(String priceLevelCode) {
        this.priceLevelCode = priceLevelCode;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getCheapedMoney() {
        return cheapedMoney;
    }

    public void setCheapedMoney(String cheapedMoney) {
        this.cheapedMoney = cheapedMoney;
    }

    /**
     * Milliseconds as a long, e.g. 86400000 ms is one day.
     */
    public long getMemberExpireTime() {
        return memberExpireTime;
    }

    public void setMemberExpireTime(long memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    public boolean isTradeSuccess() {
        return tradeSuccess;
    }

    public void setTradeSuccess(boolean tradeSuccess) {
        this.tradeSuccess = tradeSuccess;
    }

    /**
     * Reads fields in write order; a null string written by writeString reads back as null.
     */
    protected OldMemberPayPcl(Parcel in) {
        goodsName = in.readString();
        goodsCode = in.readString();
        priceLevelCode = in.readString();
        originPrice = in.readString();
        cheapedMoney = in.readString();
        // Read as a long, so millisecond values beyond the int range survive the round trip.
        memberExpireTime = in.readLong();
        // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        tradeSuccess = in.readByte() != 0;
    }

    /**
     * Writes fields in the fixed order that the Parcel constructor mirrors; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsName);
        dest.writeString(goodsCode);
        dest.writeString(priceLevelCode);
        dest.writeString(originPrice);
        dest.writeString(cheapedMoney);
        dest.writeLong(memberExpireTime);
        dest.writeByte((byte) (tradeSuccess ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android, e.g. through getParcelableExtra in the detail and result screens, to
     * rebuild the object from a Parcel.
     */
    public static final Creator<OldMemberPayPcl> CREATOR = new Creator<OldMemberPayPcl>() {
        @Override
        public OldMemberPayPcl createFromParcel(Parcel in) {
            return new OldMemberPayPcl(in);
        }

        @Override
        public OldMemberPayPcl[] newArray(int size) {
            return new OldMemberPayPcl[size];
        }
    };
}
