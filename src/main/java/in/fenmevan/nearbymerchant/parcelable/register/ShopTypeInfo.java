/*
 * Parcelable result of a shop-type choice: the chosen id and name plus a list of level names,
 * parceled as two strings and then a string list.
 */
package in.fenmevan.nearbymerchant.parcelable.register;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 选中的店铺类型（店铺类型选择页的返回）
 */
public class ShopTypeInfo implements Parcelable {

    private String shopTypeId;
    private String shopTypeName;
    /**
     * 从一级到所选一级的各级名称
     */
    private List<String> choosedList;

    /**
     * Id, name and list all start as null.
     */
    public ShopTypeInfo() {
    }

    public String getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(String shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<String> getChoosedList() {
        return choosedList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setChoosedList(List<String> choosedList) {
        this.choosedList = choosedList;
    }

    protected ShopTypeInfo(Parcel in) {
        shopTypeId = in.readString();
        shopTypeName = in.readString();
        // A null list, which writeStringList marks with a length of -1, comes back as null;
        // otherwise a new ArrayList is built.
        choosedList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopTypeId);
        dest.writeString(shopTypeName);
        dest.writeStringList(choosedList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopTypeInfo> CREATOR = new Creator<ShopTypeInfo>() {
        @Override
        public ShopTypeInfo createFromParcel(Parcel in) {
            return new ShopTypeInfo(in);
        }

        @Override
        public ShopTypeInfo[] newArray(int size) {
            return new ShopTypeInfo[size];
        }
    };
}
