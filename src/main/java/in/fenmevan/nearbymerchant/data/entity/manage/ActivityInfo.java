/*
 * Wraps a shop's list of dish activities. Each Info can be written to a Parcel and restored
 * through CREATOR. Info fields are public and mutable and have no getters.
 */
package in.fenmevan.nearbymerchant.data.entity.manage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 店铺的菜品活动列表
 */
public class ActivityInfo {

    private List<Info> activities;

    public List<Info> getActivities() {
        return activities;
    }

    /**
     * 一个菜品活动；可放进 Intent 交给活动编辑页
     */
    public static class Info implements Parcelable {
        /**
         * The activity's own id and the dish it refers to are both longs.
         */
        public long id;
        public long goods_id;
        public String title;
        public String head_image;
        public String price;//活动价，元
        public String start_time;
        public String end_time;

        /**
         * Reads two longs, then five strings, in exactly writeToParcel's order. Reordering one
         * side only would misalign every later field.
         */
        protected Info(Parcel in) {
            id = in.readLong();
            goods_id = in.readLong();
            title = in.readString();
            head_image = in.readString();
            price = in.readString();
            start_time = in.readString();
            end_time = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeLong(goods_id);
            dest.writeString(title);
            dest.writeString(head_image);
            // The price stays a yuan string, unlike the fen longs in the goods entities, so no
            // unit conversion happens here.
            dest.writeString(price);
            dest.writeString(start_time);
            dest.writeString(end_time);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this to rebuild Info objects from a Parcel, and newArray makes a typed
         * array of the given size.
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
