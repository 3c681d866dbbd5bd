/*
 * Parcelable holding two shop photo addresses, outside first and inside second, both parceled as
 * strings in that order and read back the same way.
 */
package in.fenmevan.nearbymerchant.parcelable.register;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 店铺照片（门头、店内）的地址
 */
public class ShopImageInfo implements Parcelable {

    private String outsideImg;
    private String insideImg;

    /**
     * Both addresses stay null until set.
     */
    public ShopImageInfo() {
    }

    /**
     * Arguments go outside, then inside; swapping them puts the shop-front photo in the inside
     * slot with no error.
     */
    public ShopImageInfo(String outsideImg, String insideImg) {
        this.outsideImg = outsideImg;
        this.insideImg = insideImg;
    }

    public String getOutsideImg() {
        return outsideImg;
    }

    public void setOutsideImg(String outsideImg) {
        this.outsideImg = outsideImg;
    }

    public String getInsideImg() {
        return insideImg;
    }

    public void setInsideImg(String insideImg) {
        this.insideImg = insideImg;
    }

    /**
     * The read order must match writeToParcel: outside, then inside.
     */
    protected ShopImageInfo(Parcel in) {
        outsideImg = in.readString();
        insideImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outsideImg);
        dest.writeString(insideImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopImageInfo> CREATOR = new Creator<ShopImageInfo>() {
        @Override
        public ShopImageInfo createFromParcel(Parcel in) {
            return new ShopImageInfo(in);
        }

        @Override
        public ShopImageInfo[] newArray(int size) {
            return new ShopImageInfo[size];
        }
    };
}
