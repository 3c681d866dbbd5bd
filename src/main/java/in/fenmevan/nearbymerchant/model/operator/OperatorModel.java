/*
 * Holds one cashier account for display, and can be passed between Android components as a
 * Parcelable. Fields are filled through setters, usually by OperatorModelMapper. The Parcel
 * constructor and writeToParcel must read and write the same seven fields in the same order,
 * because Parcel data carries no field names.
 */
package in.fenmevan.nearbymerchant.model.operator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收银员（操作员）
 */
public class OperatorModel implements Parcelable {

    /**
     * 操作员编号
     */
    private String id;
    private String name;
    private String mobile;
    /**
     * 所属主账号的手机号
     */
    private String belongAccountMobile;
    /**
     * 1 启用，0 停用
     */
    private int status;
    /**
     * Ready-to-show text for the status. The mapper picks it from string resources depending on
     * whether status is 1.
     */
    private String statusDesc;
    /**
     * 1 有退款权限
     */
    private int refundStatus;

    public OperatorModel() {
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBelongAccountMobile() {
        return belongAccountMobile;
    }

    public void setBelongAccountMobile(String belongAccountMobile) {
        this.belongAccountMobile = belongAccountMobile;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * True only for status 1. Any other value, including the default 0 of a new instance, counts
     * as inactive.
     */
    public boolean isActive() {
        return status == 1;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A new field must go at the same
     * position in both methods, or every later field receives a shifted value.
     */
    protected OperatorModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        mobile = in.readString();
        belongAccountMobile = in.readString();
        status = in.readInt();
        statusDesc = in.readString();
        refundStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(belongAccountMobile);
        dest.writeInt(status);
        dest.writeString(statusDesc);
        dest.writeInt(refundStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by its required name to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<OperatorModel> CREATOR = new Creator<OperatorModel>() {
        @Override
        public OperatorModel createFromParcel(Parcel in) {
            return new OperatorModel(in);
        }

        @Override
        public OperatorModel[] newArray(int size) {
            return new OperatorModel[size];
        }
    };
}
