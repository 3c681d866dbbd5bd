/*
 * Carries one shop dish between the dish list and the edit screen through a Parcel. writeToParcel
 * and the Parcel constructor must handle the six fields in the same order (id, title, headImage,
 * price, descr, images), because a Parcel is read back by position. A new field has to be added to
 * both methods at the same position.
 */
package in.fenmevan.nearbymerchant.model.manage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 店铺菜品（商品），从菜品列表传给编辑页
 */
public class GoodsModel implements Parcelable {

    /**
     * Stays 0 when built with the no-arg constructor and never set.
     */
    private long id;
    private String title;
    /**
     * 菜品图片地址
     */
    private String headImage;
    /**
     * 价格（元）
     */
    private String price;
    private String descr;
    /**
     * 菜品图片地址，逗号分隔
     */
    private String images;

    public GoodsModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    protected GoodsModel(Parcel in) {
        // Reads in exactly the order writeToParcel writes; a mismatch would shift every later
        // string into the wrong field.
        id = in.readLong();
        title = in.readString();
        headImage = in.readString();
        price = in.readString();
        descr = in.readString();
        images = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(headImage);
        dest.writeString(price);
        dest.writeString(descr);
        dest.writeString(images);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Creator<GoodsModel> CREATOR = new Creator<GoodsModel>() {
        @Override
        public GoodsModel createFromParcel(Parcel in) {
            return new GoodsModel(in);
        }

        @Override
        public GoodsModel[] newArray(int size) {
            return new GoodsModel[size];
        }
    };
}
