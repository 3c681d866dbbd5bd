/*
 * Parcelable pair of a goods code and a price code, kept as strings and parceled in that order so
 * another screen can rebuild the same selection.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员服务购买详情页的参数：所选商品与价格档位
 */
public class MemberPayDetailPcl implements Parcelable {

    /**
     * Both codes are opaque strings here; nothing checks that they are set or that the price code
     * belongs to the goods code.
     */
    private String goodsCode;
    private String priceCode;

    public MemberPayDetailPcl() {
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    /**
     * Reads the goods code, then the price code, matching the write order.
     */
    protected MemberPayDetailPcl(Parcel in) {
        goodsCode = in.readString();
        priceCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsCode);
        dest.writeString(priceCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberPayDetailPcl> CREATOR = new Creator<MemberPayDetailPcl>() {
        @Override
        public MemberPayDetailPcl createFromParcel(Parcel in) {
            return new MemberPayDetailPcl(in);
        }

        @Override
        public MemberPayDetailPcl[] newArray(int size) {
            return new MemberPayDetailPcl[size];
        }
    };
}
