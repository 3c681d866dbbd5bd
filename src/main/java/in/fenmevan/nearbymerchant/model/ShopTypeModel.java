/*
 * Holds the id and name of one selectable option in a cascading picker, whether a shop type or a
 * city. It has no setters, and it is Parcelable so lists of options can pass through Bundles and
 * Intents.
 */
package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 级联选择中的一个选项（店铺类型或城市）
 */
public class ShopTypeModel implements Parcelable {

    private String id;
    private String name;

    /**
     * Both values are stored as given. Null is allowed and survives parcelling, because
     * writeString and readString accept null.
     */
    public ShopTypeModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads id first and then name, the same order writeToParcel writes them; swapping either side
     * would mix up the two strings.
     */
    protected ShopTypeModel(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopTypeModel> CREATOR = new Creator<ShopTypeModel>() {
        @Override
        public ShopTypeModel createFromParcel(Parcel in) {
            return new ShopTypeModel(in);
        }

        @Override
        public ShopTypeModel[] newArray(int size) {
            return new ShopTypeModel[size];
        }
    };
}
