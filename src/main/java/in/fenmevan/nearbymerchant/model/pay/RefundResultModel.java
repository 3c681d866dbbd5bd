/*
 * Parcelable holder for the outcome of a refund: a success flag, a formatted amount, the shop name
 * and the order id. The setters are package-private, so only code in this package fills it, and
 * instances pass between screens through a Parcel.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundResultModel implements Parcelable {
    private boolean success;
    private String refundMoney;
    private String shopName;
    private String orderId;

    public boolean isSuccess() {
        return success;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public String getOrderId() {
        return orderId;
    }

    void setSuccess(boolean success) {
        this.success = success;
    }

    void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    void setShopName(String shopName) {
        this.shopName = shopName;
    }

    void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a single byte, 1 or 0, and the Parcel constructor reads any
        // nonzero byte as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        // The strings are written in the same order the Parcel constructor reads them, so both
        // must be reordered together.
        dest.writeString(this.refundMoney);
        dest.writeString(this.shopName);
        dest.writeString(this.orderId);
    }

    public RefundResultModel() {
    }

    protected RefundResultModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.refundMoney = in.readString();
        this.shopName = in.readString();
        this.orderId = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RefundResultModel> CREATOR = new Parcelable
            .Creator<RefundResultModel>() {
        @Override
        public RefundResultModel createFromParcel(Parcel source) {
            return new RefundResultModel(source);
        }

        @Override
        public RefundResultModel[] newArray(int size) {
            return new RefundResultModel[size];
        }
    };
}
