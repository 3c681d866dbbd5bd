/*
 * Holds the goods of one category as a list of ListEntity items, each with its Spec and Attr
 * lists. All three nested types implement Parcelable. writeToParcel writes an item field by field,
 * and each CREATOR rebuilds it through the Parcel constructor. A ListEntity delegates its nested
 * lists to Spec.CREATOR and Attr.CREATOR. Parcel values carry no names, so every Parcel
 * constructor must read in exactly the order its writeToParcel writes.
 */
package in.fenmevan.nearbymerchant.data.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一个分类下的商品列表；单个商品可放进 Intent 交给编辑页
 */
public class GoodsListEntity {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One goods item; it can be put into a Parcel whole, including its specs and attributes.
     */
    public static class ListEntity implements Parcelable {
        private String goods_id;
        private String cate_id;
        private String name;
        private String img;
        private long price;//分
        private String descr;
        private int status;//1 上架, 0 下架
        private List<Spec> specs;
        private List<Attr> attrs;

        public String getGoods_id() {
            return goods_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public long getPrice() {
            return price;
        }

        public String getDescr() {
            return descr;
        }

        public int getStatus() {
            return status;
        }

        public List<Spec> getSpecs() {
            return specs;
        }

        public List<Attr> getAttrs() {
            return attrs;
        }

        /**
         * Reads four strings, the price long, the descr string, the status int, and then the two
         * lists, mirroring writeToParcel line for line. If a line moves on one side only, every
         * later value is read from the wrong position.
         */
        protected ListEntity(Parcel in) {
            goods_id = in.readString();
            cate_id = in.readString();
            name = in.readString();
            img = in.readString();
            price = in.readLong();
            descr = in.readString();
            status = in.readInt();
            // Each element is rebuilt by the matching CREATOR. A list written as null comes back
            // null rather than empty.
            specs = in.createTypedArrayList(Spec.CREATOR);
            attrs = in.createTypedArrayList(Attr.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goods_id);
            dest.writeString(cate_id);
            dest.writeString(name);
            dest.writeString(img);
            dest.writeLong(price);
            dest.writeString(descr);
            dest.writeInt(status);
            // writeTypedList calls each element's own writeToParcel, so Spec's and Attr's field
            // order is part of this item's format too.
            dest.writeTypedList(specs);
            dest.writeTypedList(attrs);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android uses this to recreate items from a Parcel; newArray builds a typed array of the
         * requested size.
         */
        public static final Creator<ListEntity> CREATOR = new Creator<ListEntity>() {
            @Override
            public ListEntity createFromParcel(Parcel in) {
                return new ListEntity(in);
            }

            @Override
            public ListEntity[] newArray(int size) {
                return new ListEntity[size];
            }
        };
    }

    /**
     * 商品的一个规格：名称、价格和优惠价（分，没有优惠价时为 0）
     */
    public static class Spec implements Parcelable {
        private String name;
        private long price;
        private long txamt;

        /**
         * The Parcel constructor also calls this, so the parameter order here is the read order.
         */
        public Spec(String name, long price, long txamt) {
            this.name = name;
            this.price = price;
            this.txamt = txamt;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public long getTxamt() {
            return txamt;
        }

        protected Spec(Parcel in) {
            // Java evaluates the arguments left to right, so this reads name, then price, then
            // txamt, matching writeToParcel. Swapping the two longs in only one place would
            // silently exchange price and txamt.
            this(in.readString(), in.readLong(), in.readLong());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeLong(price);
            dest.writeLong(txamt);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Creates Spec objects for createTypedArrayList in ListEntity.
         */
        public static final Creator<Spec> CREATOR = new Creator<Spec>() {
            @Override
            public Spec createFromParcel(Parcel in) {
                return new Spec(in);
            }

            @Override
            public Spec[] newArray(int size) {
                return new Spec[size];
            }
        };
    }

    /**
     * 商品的一个属性（如辣度）和它的可选值
     */
    public static class Attr implements Parcelable {
        private String name;
        private List<String> values;

        /**
         * Keeps the given list itself without copying, so later changes by the caller show through
         * getValues.
         */
        public Attr(String name, List<String> values) {
            this.name = name;
            this.values = values;
        }

        public String getName() {
            return name;
        }

        public List<String> getValues() {
            return values;
        }

        protected Attr(Parcel in) {
            // createStringArrayList pairs with writeStringList below, and name is read first
            // because it is written first.
            this(in.readString(), in.createStringArrayList());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeStringList(values);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Attr> CREATOR = new Creator<Attr>() {
            @Override
            public Attr createFromParcel(Parcel in) {
                return new Attr(in);
            }

            @Override
            public Attr[] newArray(int size) {
                return new Attr[size];
            }
        };
    }
}
