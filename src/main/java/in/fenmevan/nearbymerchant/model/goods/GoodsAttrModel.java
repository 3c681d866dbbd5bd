/*
 * Models one goods attribute and its list of values, both Parcelable, so the whole tree can be
 * written to a Parcel. addAttrValue adds values marked as available, and isValuesEmpty and
 * getAttrValueCount read the list. The available markers let removed entries stay in the list
 * while isValuesEmpty ignores them.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品的一个规格（如“口味”）及其规格值。available 为 "1" 表示有效，"2" 表示已删除待同步。
 */
public class GoodsAttrModel implements Parcelable {

    private String id;
    private String name;
    private String available;
    /**
     * Starts as an empty list, but setValues and the Parcel constructor can make it null, so every
     * method here checks for null first.
     */
    private List<AttrValueModel> values = new ArrayList<>();

    public GoodsAttrModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public List<AttrValueModel> getValues() {
        return values;
    }

    public void setValues(List<AttrValueModel> values) {
        this.values = values;
    }

    /**
     * Counts every entry, including those whose available is "2" or whose value is empty, so it
     * can be non-zero while isValuesEmpty returns true.
     */
    public int getAttrValueCount() {
        return values == null ? 0 : values.size();
    }

    /**
     * 添加一个有效的规格值
     */
    public void addAttrValue(String value) {
        if (values == null) {
            values = new ArrayList<>();
        }
        AttrValueModel valueModel = new AttrValueModel();
        valueModel.setAvailable("1");
        valueModel.setValue(value);
        values.add(valueModel);
    }

    /**
     * 没有任何有效且非空的规格值
     */
    public boolean isValuesEmpty() {
        // Returns false at the first entry that is available and has text. For the values ["2",
        // "Big"] and ["1", ""], no entry qualifies, so the result is true.
        if (values != null) {
            for (AttrValueModel value : values) {
                if ("1".equals(value.getAvailable()) && !TextUtils.isEmpty(value.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    protected GoodsAttrModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        available = in.readString();
        // Must read in the same order that writeToParcel writes; createTypedArrayList returns null
        // when a null list was written.
        values = in.createTypedArrayList(AttrValueModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(available);
        // A null list is written as -1 and comes back null, not empty.
        dest.writeTypedList(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsAttrModel> CREATOR = new Creator<GoodsAttrModel>() {
        @Override
        public GoodsAttrModel createFromParcel(Parcel in) {
            return new GoodsAttrModel(in);
        }

        @Override
        public GoodsAttrModel[] newArray(int size) {
            return new GoodsAttrModel[size];
        }
    };

    /**
     * 一个规格值
     */
    public static class AttrValueModel implements Parcelable {

        private String id;
        private String value;
        private String available;

        public AttrValueModel() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        protected AttrValueModel(Parcel in) {
            id = in.readString();
            value = in.readString();
            available = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(value);
            dest.writeString(available);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AttrValueModel> CREATOR = new Creator<AttrValueModel>() {
            @Override
            public AttrValueModel createFromParcel(Parcel in) {
                return new AttrValueModel(in);
            }

            @Override
            public AttrValueModel[] newArray(int size) {
                return new AttrValueModel[size];
            }
        };
    }
}
