/*
 * Holds a member benefit's shop, content, promotion material address and active flag, and is
 * Parcelable so it can be carried in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must use the same fields in the same order: five strings, then one byte for status.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员权益详情
 */
public class MemberRightDetailModel implements Parcelable {

    private String id;
    private String shopName;
    private String shopLogo;
    /**
     * 权益内容
     */
    private String rightContent;
    /**
     * 宣传物料地址
     */
    private String promotionUrl;
    /**
     * 权益是否生效
     */
    private boolean status;

    /**
     * Lets callers build an empty instance and fill it by setters, alongside the Parcel
     * constructor.
     */
    public MemberRightDetailModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    /**
     * Returns the active flag.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field on one side only
     * shifts every later value.
     */
    protected MemberRightDetailModel(Parcel in) {
        id = in.readString();
        shopName = in.readString();
        shopLogo = in.readString();
        rightContent = in.readString();
        promotionUrl = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        status = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shopName);
        dest.writeString(shopLogo);
        dest.writeString(rightContent);
        dest.writeString(promotionUrl);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (status ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // The content holds no file descriptors, so 0.
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<MemberRightDetailModel> CREATOR = new Creator<MemberRightDetailModel>() {
        @Override
        public MemberRightDetailModel createFromParcel(Parcel in) {
            return new MemberRightDetailModel(in);
        }

        @Override
        public MemberRightDetailModel[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new MemberRightDetailModel[size];
        }
    };
}
