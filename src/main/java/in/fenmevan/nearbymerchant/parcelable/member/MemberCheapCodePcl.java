/*
 * Parcelable holding a promo code and its discount amount, both as strings, written and read back
 * in the same order: code first, then amount.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员服务购买时输入的优惠码及其优惠金额
 */
public class MemberCheapCodePcl implements Parcelable {

    /**
     * Stored as given; no format is checked here.
     */
    private String cheapCode;
    /**
     * 优惠金额（元）
     */
    private String cheapMoney;

    /**
     * Both fields start as null until set.
     */
    public MemberCheapCodePcl() {
    }

    public String getCheapCode() {
        return cheapCode;
    }

    public void setCheapCode(String cheapCode) {
        this.cheapCode = cheapCode;
    }

    public String getCheapMoney() {
        return cheapMoney;
    }

    public void setCheapMoney(String cheapMoney) {
        this.cheapMoney = cheapMoney;
    }

    /**
     * The order must match writeToParcel; a null string that was written comes back as null.
     */
    protected MemberCheapCodePcl(Parcel in) {
        cheapCode = in.readString();
        cheapMoney = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cheapCode);
        dest.writeString(cheapMoney);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so 0.
        return 0;
    }

    public static final Creator<MemberCheapCodePcl> CREATOR = new Creator<MemberCheapCodePcl>() {
        @Override
        public MemberCheapCodePcl createFromParcel(Parcel in) {
            return new MemberCheapCodePcl(in);
        }

        @Override
        public MemberCheapCodePcl[] newArray(int size) {
            return new MemberCheapCodePcl[size];
        }
    };
}
