/*
 * Wraps a shop's dish list. Each Info can be written to a Parcel and restored through CREATOR, and
 * its fields are public and mutable.
 */
package in.fenmevan.nearbymerchant.data.entity.manage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 店铺菜品（商品）列表
 */
public class FoodInfo {

    private List<Info> goods;

    public List<Info> getGoods() {
        return goods;
    }

    /**
     * 一个菜品；可放进 Intent 交给活动编辑页
     */
    public static class Info implements Parcelable {
        public long id;
        public String title;
        public String head_image;
        public String price;//元
        public String descr;
        public String images;//逗号分隔，第一张为封面

        /**
         * Reads one long and then five strings, in the same order writeToParcel writes them; a
         * change on one side alone shifts every later field.
         */
        protected Info(Parcel in) {
            id = in.readLong();
            title = in.readString();
            head_image = in.readString();
            price = in.readString();
            descr = in.readString();
            images = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(title);
            dest.writeString(head_image);
            dest.writeString(price);
            dest.writeString(descr);
            // images and head_image are written separately, and nothing here keeps head_image
            // equal to the first entry of images.
            dest.writeString(images);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this to rebuild Info objects from a Parcel; newArray returns a typed array
         * of the given size.
         */
        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel in) {
                return new Info(in);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };
    }
}
