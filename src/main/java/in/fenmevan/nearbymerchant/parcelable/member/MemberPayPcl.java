/*
 * Parcelable summary of a purchase outcome: goods name, original price and discount as strings,
 * the new expiry time as milliseconds, and a success flag. writeToParcel and the Parcel
 * constructor handle these five fields in the same order: three strings, one long, one byte.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员服务购买的结果信息（传给结果页）
 */
public class MemberPayPcl implements Parcelable {

    private String goodsName;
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
     * False until set, so a freshly built object reads as a failed trade.
     */
    private boolean tradeSuccess;

    /**
     * All strings start as null and the expiry time as 0.
     */
    public MemberPayPcl() {
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    protected MemberPayPcl(Parcel in) {
        goodsName = in.readString();
        originPrice = in.readString();
        // Whatever was written, null included, comes back unchanged, so a missing discount
        // survives the trip.
        cheapedMoney = in.readString();
        memberExpireTime = in.readLong();
        // A non-zero byte means true; writeToParcel writes 1 or 0.
        tradeSuccess = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsName);
        dest.writeString(originPrice);
        dest.writeString(cheapedMoney);
        dest.writeLong(memberExpireTime);
        dest.writeByte((byte) (tradeSuccess ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberPayPcl> CREATOR = new Creator<MemberPayPcl>() {
        @Override
        public MemberPayPcl createFromParcel(Parcel in) {
            return new MemberPayPcl(in);
        }

        @Override
        public MemberPayPcl[] newArray(int size) {
            return new MemberPayPcl[size];
        }
    };
}
