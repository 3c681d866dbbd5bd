/*
 * Immutable shop-notice draft that Android can pass between screens as a Parcelable. writeToParcel
 * and the Parcel constructor handle the same three fields in the same order, and CREATOR is what
 * the platform calls to rebuild the object.
 */
package in.fenmevan.nearbymerchant.data.entity.shopnotice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 店铺公告的创建信息（编辑中的内容和有效期）；在预览页之间通过参数传递
 */
public class ShopNoticeCreateEntity implements Parcelable {

    private String content;
    private String start_time;
    private String expire_time;

    /**
     * @param start_time  开始日期
     * @param expire_time 结束日期
     */
    public ShopNoticeCreateEntity(String content, String start_time, String expire_time) {
        this.content = content;
        this.start_time = start_time;
        this.expire_time = expire_time;
    }

    public String getContent() {
        return content;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    /**
     * Must read content, start_time and expire_time in exactly the order writeToParcel wrote them,
     * or the values land in the wrong fields.
     */
    protected ShopNoticeCreateEntity(Parcel in) {
        content = in.readString();
        start_time = in.readString();
        expire_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding it here and in the Parcel constructor at the same position.
        dest.writeString(content);
        dest.writeString(start_time);
        dest.writeString(expire_time);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel the type, and reading from a Parcel
     * fails without it.
     */
    public static final Creator<ShopNoticeCreateEntity> CREATOR = new Creator<ShopNoticeCreateEntity>() {
        @Override
        public ShopNoticeCreateEntity createFromParcel(Parcel in) {
            return new ShopNoticeCreateEntity(in);
        }

        @Override
        public ShopNoticeCreateEntity[] newArray(int size) {
            return new ShopNoticeCreateEntity[size];
        }
    };
}
