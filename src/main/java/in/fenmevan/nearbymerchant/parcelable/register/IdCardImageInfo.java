/*
 * Parcelable holding three image addresses for an ID card: front, back and the hand-held photo.
 * They are parceled as three strings in that order, and the Parcel constructor reads them back in
 * the same order.
 */
package in.fenmevan.nearbymerchant.parcelable.register;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 身份证照片（正面、反面、手持）的地址
 */
public class IdCardImageInfo implements Parcelable {

    private String frontImg;
    private String backImg;
    private String handHoldImg;

    /**
     * Leaves all three addresses null.
     */
    public IdCardImageInfo() {
    }

    /**
     * Sets all three at once. Arguments go front, back, hand-held, the same order the Parcel uses,
     * and nulls are stored as given.
     */
    public IdCardImageInfo(String frontImg, String backImg, String handHoldImg) {
        this.frontImg = frontImg;
        this.backImg = backImg;
        this.handHoldImg = handHoldImg;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public String getHandHoldImg() {
        return handHoldImg;
    }

    public void setHandHoldImg(String handHoldImg) {
        this.handHoldImg = handHoldImg;
    }

    /**
     * Swapping any two reads here would put one photo's address into another photo's field.
     */
    protected IdCardImageInfo(Parcel in) {
        frontImg = in.readString();
        backImg = in.readString();
        handHoldImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(frontImg);
        dest.writeString(backImg);
        dest.writeString(handHoldImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IdCardImageInfo> CREATOR = new Creator<IdCardImageInfo>() {
        @Override
        public IdCardImageInfo createFromParcel(Parcel in) {
            return new IdCardImageInfo(in);
        }

        @Override
        public IdCardImageInfo[] newArray(int size) {
            return new IdCardImageInfo[size];
        }
    };
}
