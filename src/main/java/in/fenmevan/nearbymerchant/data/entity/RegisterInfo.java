/*
 * Collects everything entered across registration: account and salesman phones, identity card
 * number and image tags, bank account details, shop details and coordinates. It is one shared
 * object reached through getInstance, and callers write through setters and read through getters,
 * so the values carry over between screens until clear resets every field to null. All values are
 * strings, including coordinates and ids, and nothing is validated here. getInstance is
 * synchronized but the setters and clear are not, so writers on different threads can interleave.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 注册流程各步填写的信息，整个流程共用一个实例
 */
public class RegisterInfo {

    /**
     * Fields start null and return to null after clear, so any getter can return null for a value
     * not yet entered.
     */
    private String phoneNum;
    private String password;
    private String saleManPhone;
    private String bankuser;
    private String idCardNum;
    private String imgIdCardFrontTag;
    private String imgIdCardBackTag;
    private String imgIdCardHandHoldTag;
    private String banktype;
    /**
     * bankprovince and bankcity are separate from the shop's province and city fields; setting one
     * pair does not touch the other.
     */
    private String bankprovince;
    private String bankcity;
    private String bankname;
    /**
     * headbankname is stored apart from bankname and bankcode; setting one does not update the
     * others.
     */
    private String headbankname;
    private String bankcode;
    /**
     * bankOpenPhone is separate from phoneNum, and the two may differ.
     */
    private String bankOpenPhone;
    private String bankaccount;
    private String shopname;
    /**
     * shopTypeId and shopTypeName are set separately, and nothing here keeps them in step.
     */
    private String shopTypeId;
    private String shopTypeName;
    private String province;
    private String city;
    private String address;
    private String detailAddress;
    private String landline;
    /**
     * longitude/latitude and curLongitude/curLatitude are independent pairs kept as strings, so
     * check for null and convert them before doing any math.
     */
    private String longitude;
    private String latitude;
    private String curLongitude;
    private String curLatitude;
    private String shopOutsideImgTag;
    private String shopInsideImgTag;
    /**
     * smsCheckCode is held only in memory here and, like the other fields, is reset to null by
     * clear.
     */
    private String smsCheckCode;
    /**
     * provinceId is stored apart from the province name field, and the setters do not keep them in
     * step.
     */
    private String provinceId;
    private String uploadImageUserId;

    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * Setters store values exactly as given, with no trimming or checks, and empty strings are
     * kept rather than turned into null.
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSaleManPhone() {
        return saleManPhone;
    }

    public void setSaleManPhone(String saleManPhone) {
        this.saleManPhone = saleManPhone;
    }

    public String getBankuser() {
        return bankuser;
    }

    public void setBankuser(String bankuser) {
        this.bankuser = bankuser;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getImgIdCardFrontTag() {
        return imgIdCardFrontTag;
    }

    public void setImgIdCardFrontTag(String imgIdCardFrontTag) {
        this.imgIdCardFrontTag = imgIdCardFrontTag;
    }

    public String getImgIdCardBackTag() {
        return imgIdCardBackTag;
    }

    public void setImgIdCardBackTag(String imgIdCardBackTag) {
        this.imgIdCardBackTag = imgIdCardBackTag;
    }

    public String getImgIdCardHandHoldTag() {
        return imgIdCardHandHoldTag;
    }

    public void setImgIdCardHandHoldTag(String imgIdCardHandHoldTag) {
        this.imgIdCardHandHoldTag = imgIdCardHandHoldTag;
    }

    public String getBanktype() {
        return banktype;
    }

    public void setBanktype(String banktype) {
        this.banktype = banktype;
    }

    public String getBankprovince() {
        return bankprovince;
    }

    public void setBankprovince(String bankprovince) {
        this.bankprovince = bankprovince;
    }

    public String getBankcity() {
        return bankcity;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getHeadbankname() {
        return headbankname;
    }

    public void setHeadbankname(String headbankname) {
        this.headbankname = headbankname;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankOpenPhone() {
        return bankOpenPhone;
    }

    public void setBankOpenPhone(String bankOpenPhone) {
        this.bankOpenPhone = bankOpenPhone;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(String shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCurLongitude() {
        return curLongitude;
    }

    public void setCurLongitude(String curLongitude) {
        this.curLongitude = curLongitude;
    }

    public String getCurLatitude() {
        return curLatitude;
    }

    public void setCurLatitude(String curLatitude) {
        this.curLatitude = curLatitude;
    }

    public String getShopOutsideImgTag() {
        return shopOutsideImgTag;
    }

    public void setShopOutsideImgTag(String shopOutsideImgTag) {
        this.shopOutsideImgTag = shopOutsideImgTag;
    }

    public String getShopInsideImgTag() {
        return shopInsideImgTag;
    }

    public void setShopInsideImgTag(String shopInsideImgTag) {
        this.shopInsideImgTag = shopInsideImgTag;
    }

    public String getSmsCheckCode() {
        return smsCheckCode;
    }

    public void setSmsCheckCode(String smsCheckCode) {
        this.smsCheckCode = smsCheckCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getUploadImageUserId() {
        return uploadImageUserId;
    }

    public void setUploadImageUserId(String uploadImageUserId) {
        this.uploadImageUserId = uploadImageUserId;
    }

    /**
     * Lazily created single shared instance; nothing in this class sets it back to null or
     * replaces it, only clear empties its fields.
     */
    private static RegisterInfo instance;

    /**
     * Synchronized so that two threads calling it first at once cannot each create an instance.
     * After creation every call returns the same object, e.g. a shop name set from one screen is
     * returned by getShopname from another.
     */
    public static synchronized RegisterInfo getInstance() {
        if (instance == null) {
            instance = new RegisterInfo();
        }
        return instance;
    }

    /**
     * 注册完成后清空填写的内容
     */
    public void clear() {
        // Resets the shared instance in place rather than discarding it, so references already
        // held by callers see the empty state. Every field is listed, so a newly added field must
        // also be nulled here or it survives clear.
        phoneNum = null;
        password = null;
        saleManPhone = null;
        bankuser = null;
        idCardNum = null;
        imgIdCardFrontTag = null;
        imgIdCardBackTag = null;
        imgIdCardHandHoldTag = null;
        banktype = null;
        bankprovince = null;
        bankcity = null;
        bankname = null;
        headbankname = null;
        bankcode = null;
        bankOpenPhone = null;
        bankaccount = null;
        shopname = null;
        shopTypeId = null;
        shopTypeName = null;
        province = null;
        city = null;
        address = null;
        detailAddress = null;
        landline = null;
        longitude = null;
        latitude = null;
        curLongitude = null;
        curLatitude = null;
        shopOutsideImgTag = null;
        shopInsideImgTag = null;
        smsCheckCode = null;
        provinceId = null;
        // Last reset; after clear, getInstance returns the same object and all of its getters
        // return null.
        uploadImageUserId = null;
    }
}
