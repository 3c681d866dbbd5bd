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

    public static class ListEntity implements Parcelable {
        private String goods_id;
        private String cate_id;
        private String name;
        private String img;
        private long price;//分
        private String descr;
        private int status;//1 上架, 0 下架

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

        protected ListEntity(Parcel in) {
            goods_id = in.readString();
            cate_id = in.readString();
            name = in.readString();
            img = in.readString();
            price = in.readLong();
            descr = in.readString();
            status = in.readInt();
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
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
}
