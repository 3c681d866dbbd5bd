/*
 * Preview data for a new member privilege: a shop name, content and promotion url. It can be
 * written to a Parcel and rebuilt through CREATOR. The public constructor builds a local preview,
 * and the Parcel constructor restores a written one.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新建会员特权的预览数据；在预览页之间通过 Intent 传递
 */
public class MemberRightCreateEntity implements Parcelable {

    private String shop_name;
    private String content;
    private String promotion_url;

    public String getShop_name() {
        return shop_name;
    }

    public String getContent() {
        return content;
    }

    public String getPromotion_url() {
        return promotion_url;
    }

    /**
     * 新建前在本机生成的预览数据，还没有推广链接
     */
    public MemberRightCreateEntity(String shop_name, String content) {
        // promotion_url is left null. writeToParcel still writes it, and the Parcel constructor
        // reads it back as null.
        this.shop_name = shop_name;
        this.content = content;
    }

    /**
     * Reads three strings in exactly writeToParcel's order. Swapping two lines on one side only
     * would exchange their values.
     */
    protected MemberRightCreateEntity(Parcel in) {
        shop_name = in.readString();
        content = in.readString();
        promotion_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shop_name);
        dest.writeString(content);
        dest.writeString(promotion_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the preview from a Parcel, and newArray returns a typed array
     * of the given size.
     */
    public static final Creator<MemberRightCreateEntity> CREATOR = new Creator<MemberRightCreateEntity>() {
        @Override
        public MemberRightCreateEntity createFromParcel(Parcel in) {
            return new MemberRightCreateEntity(in);
        }

        @Override
        public MemberRightCreateEntity[] newArray(int size) {
            return new MemberRightCreateEntity[size];
        }
    };
}
