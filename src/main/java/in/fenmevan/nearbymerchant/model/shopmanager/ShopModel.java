/*
 * Represents one branch shop for listing, detail and selection screens. It is a mutable bean that
 * can be sent through Android Parcels and can serve as an entry in
 * LetterClassifyAndIndexGroupView, which reads getIndexString to group items. ShopModelMapper
 * fills it from a ShopEntity and leaves selected at false. The Parcel constructor and
 * writeToParcel must keep the same fifteen fields in the same order.
 */
package in.fenmevan.nearbymerchant.model.shopmanager;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

/**
 * 门店（分店）
 */
public class ShopModel implements Parcelable, LetterClassifyAndIndexGroupView.IndexDataInterface {

    private String shopId;
    private String shopName;
    /**
     * Written as a nested Parcelable, so it may be null. ShopModelMapper always sets a parsed Uri,
     * which is empty when the entity has no logo.
     */
    private Uri shopLogoUri;
    /**
     * 登录账号
     */
    private String shopAccount;
    /**
     * 审核状态：0 未知，1 审核中，2 通过，3 未通过
     */
    private String auditStatus;
    /**
     * Status text supplied by the entity; it is not derived from auditStatus here. auditStatus
     * itself is kept as a string, so checks must compare strings rather than numbers.
     */
    private String auditStatusDesc;
    /**
     * 审核未通过的原因
     */
    private String errorReason;
    private String registerTime;
    private String shopMobile;
    private String shopAddress;
    /**
     * 收款人
     */
    private String payee;
    /**
     * Stored as received, with no masking or formatting applied here.
     */
    private String bankAccount;
    /**
     * 开户支行
     */
    private String bankName;
    /**
     * 门店收款码内容
     */
    private String qrcode;
    /**
     * 在门店选择列表中是否选中
     */
    private boolean selected;

    public ShopModel() {
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * 门店选择列表按门店名的拼音首字母分组
     */
    @Override
    public String getIndexString() {
        // Null names map to an empty string, so the index view never receives null.
        return shopName == null ? "" : shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Uri getShopLogoUri() {
        return shopLogoUri;
    }

    public void setShopLogoUri(Uri shopLogoUri) {
        this.shopLogoUri = shopLogoUri;
    }

    public String getShopAccount() {
        return shopAccount;
    }

    public void setShopAccount(String shopAccount) {
        this.shopAccount = shopAccount;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getShopMobile() {
        return shopMobile;
    }

    public void setShopMobile(String shopMobile) {
        this.shopMobile = shopMobile;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Selection is part of the Parcel data, so a selected state survives passing the object
     * between screens.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    protected ShopModel(Parcel in) {
        shopId = in.readString();
        shopName = in.readString();
        // Uri's class loader is passed so the nested Uri can be rebuilt. A null written by
        // writeParcelable reads back as null.
        shopLogoUri = in.readParcelable(Uri.class.getClassLoader());
        shopAccount = in.readString();
        auditStatus = in.readString();
        auditStatusDesc = in.readString();
        errorReason = in.readString();
        registerTime = in.readString();
        shopMobile = in.readString();
        shopAddress = in.readString();
        payee = in.readString();
        bankAccount = in.readString();
        bankName = in.readString();
        qrcode = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopId);
        dest.writeString(shopName);
        dest.writeParcelable(shopLogoUri, flags);
        dest.writeString(shopAccount);
        dest.writeString(auditStatus);
        dest.writeString(auditStatusDesc);
        dest.writeString(errorReason);
        dest.writeString(registerTime);
        dest.writeString(shopMobile);
        dest.writeString(shopAddress);
        dest.writeString(payee);
        dest.writeString(bankAccount);
        dest.writeString(bankName);
        dest.writeString(qrcode);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this field under this exact name to recreate ShopModel instances and arrays
     * from a Parcel.
     */
    public static final Creator<ShopModel> CREATOR = new Creator<ShopModel>() {
        @Override
        public ShopModel createFromParcel(Parcel in) {
            return new ShopModel(in);
        }

        @Override
        public ShopModel[] newArray(int size) {
            return new ShopModel[size];
        }
    };
}
