/*
 * Holds one shop name change request: its status code, requested name, creation time and audit
 * time and memo. It is written to and rebuilt from a Parcel. Its only constructor reads from a
 * Parcel, so outside this package and its subclasses, instances come from CREATOR.
 */
package in.fenmevan.nearbymerchant.data.entity.me;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 店名修改申请：status 1 审核中, 4 审核失败；在申请页之间通过参数传递
 */
public class ShopNameApplyEntity implements Parcelable {

    private int status;
    private String changeName;
    /**
     * All three times are raw strings, with no date parsing here.
     */
    private String createTime;
    private String auditTime;
    private String auditMemo;

    public int getStatus() {
        return status;
    }

    public String getChangeName() {
        return changeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditMemo() {
        return auditMemo;
    }

    /**
     * Reads one int, then four strings, in the same order writeToParcel writes them. Moving a line
     * on one side only would shift every later value.
     */
    protected ShopNameApplyEntity(Parcel in) {
        status = in.readInt();
        changeName = in.readString();
        createTime = in.readString();
        auditTime = in.readString();
        auditMemo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(changeName);
        dest.writeString(createTime);
        dest.writeString(auditTime);
        dest.writeString(auditMemo);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android uses this to rebuild the request from a Parcel, and newArray gives a typed array of
     * the given size.
     */
    public static final Creator<ShopNameApplyEntity> CREATOR = new Creator<ShopNameApplyEntity>() {
        @Override
        public ShopNameApplyEntity createFromParcel(Parcel in) {
            return new ShopNameApplyEntity(in);
        }

        @Override
        public ShopNameApplyEntity[] newArray(int size) {
            return new ShopNameApplyEntity[size];
        }
    };
}
