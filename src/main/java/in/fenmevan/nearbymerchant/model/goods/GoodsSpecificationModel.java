/*
 * Holds one specification option of a goods item with its original and discounted prices as text,
 * and implements Parcelable so lists of options can be written to a Parcel.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品的一个规格组合及其价格（元）
 */
public class GoodsSpecificationModel implements Parcelable {

    private String id;
    private String title;
    /**
     * Prices are yuan strings stored exactly as given; no parsing or comparison happens here.
     */
    private String originPrice;
    /**
     * 优惠价，没有优惠时为空
     */
    private String cheapPrice;

    public GoodsSpecificationModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getCheapPrice() {
        return cheapPrice;
    }

    public void setCheapPrice(String cheapPrice) {
        this.cheapPrice = cheapPrice;
    }

    /**
     * Reads id, title, originPrice and cheapPrice in the same order that writeToParcel writes
     * them. A field added to one method must be added at the same position in the other.
     */
    protected GoodsSpecificationModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        originPrice = in.readString();
        cheapPrice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(originPrice);
        dest.writeString(cheapPrice);
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsSpecificationModel> CREATOR = new Creator<GoodsSpecificationModel>() {
        @Override
        public GoodsSpecificationModel createFromParcel(Parcel in) {
            return new GoodsSpecificationModel(in);
        }

        @Override
        public GoodsSpecificationModel[] newArray(int size) {
            return new GoodsSpecificationModel[size];
        }
    };
}
