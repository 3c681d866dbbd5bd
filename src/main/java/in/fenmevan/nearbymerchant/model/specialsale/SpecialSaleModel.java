/*
 * Parcelable form of one special sale activity, so it can travel between Android screens in an
 * Intent or Bundle. Prices hold text already converted to yuan, times hold strings as received,
 * and the buyer count, avatar list and close flag sit beside the shop details. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a field means changing both together. CREATOR is the static hook the
 * Android framework uses to rebuild instances.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 特卖（优惠买单）活动，价格为元
 */
public class SpecialSaleModel implements Parcelable {

    private String id;
    private String goods_title;
    private String act_desc;
    private String goods_image;
    private String origin_price;
    private String discount_price;
    /**
     * Stored as a string; SpecialSaleModelMapper fills it with String.valueOf of the entity's
     * quantity.
     */
    private String quantity;
    private String start_time;
    private String end_time;
    private String redeem_start_time;
    private String redeem_end_time;
    private String server_time;
    private int buyCount;
    /**
     * Never null when built by SpecialSaleModelMapper, which substitutes an empty list; a model
     * built any other way may still hold null.
     */
    private List<String> buyerAvatars;
    private String shopName;
    private String shopAddress;
    private String shopImageUrl;
    private String shopPhone;
    /**
     * 进行中的活动可以关闭
     */
    private boolean couldClose;

    /**
     * No-argument constructor for building a model through setters, as the mapper does.
     */
    public SpecialSaleModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getAct_desc() {
        return act_desc;
    }

    public void setAct_desc(String act_desc) {
        this.act_desc = act_desc;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRedeem_start_time() {
        return redeem_start_time;
    }

    public void setRedeem_start_time(String redeem_start_time) {
        this.redeem_start_time = redeem_start_time;
    }

    public String getRedeem_end_time() {
        return redeem_end_time;
    }

    public void setRedeem_end_time(String redeem_end_time) {
        this.redeem_end_time = redeem_end_time;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public List<String> getBuyerAvatars() {
        return buyerAvatars;
    }

    public void setBuyerAvatars(List<String> buyerAvatars) {
        this.buyerAvatars = buyerAvatars;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public boolean isCouldClose() {
        return couldClose;
    }

    public void setCouldClose(boolean couldClose) {
        this.couldClose = couldClose;
    }

    /**
     * Reads each field in the same order writeToParcel wrote it; a mismatch silently shifts every
     * later value into the wrong field. A null string written by writeString reads back as null.
     */
    protected SpecialSaleModel(Parcel in) {
        id = in.readString();
        goods_title = in.readString();
        act_desc = in.readString();
        goods_image = in.readString();
        origin_price = in.readString();
        discount_price = in.readString();
        quantity = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        redeem_start_time = in.readString();
        redeem_end_time = in.readString();
        server_time = in.readString();
        buyCount = in.readInt();
        // Rebuilds the avatar list as a new ArrayList; a null list written by writeStringList
        // comes back as null.
        buyerAvatars = in.createStringArrayList();
        shopName = in.readString();
        shopAddress = in.readString();
        shopImageUrl = in.readString();
        shopPhone = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // as true.
        couldClose = in.readByte() != 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor mirrors; the flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goods_title);
        dest.writeString(act_desc);
        dest.writeString(goods_image);
        dest.writeString(origin_price);
        dest.writeString(discount_price);
        dest.writeString(quantity);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(redeem_start_time);
        dest.writeString(redeem_end_time);
        dest.writeString(server_time);
        dest.writeInt(buyCount);
        // Writes the list with a length prefix so that createStringArrayList can restore it on the
        // reading side.
        dest.writeStringList(buyerAvatars);
        dest.writeString(shopName);
        dest.writeString(shopAddress);
        dest.writeString(shopImageUrl);
        dest.writeString(shopPhone);
        dest.writeByte((byte) (couldClose ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; Android calls createFromParcel to rebuild a model and newArray to
     * allocate typed arrays.
     */
    public static final Creator<SpecialSaleModel> CREATOR = new Creator<SpecialSaleModel>() {
        @Override
        public SpecialSaleModel createFromParcel(Parcel in) {
            return new SpecialSaleModel(in);
        }

        @Override
        public SpecialSaleModel[] newArray(int size) {
            // Returns an array of the given size filled with nulls, which the framework then
            // fills.
            return new SpecialSaleModel[size];
        }
    };
}
