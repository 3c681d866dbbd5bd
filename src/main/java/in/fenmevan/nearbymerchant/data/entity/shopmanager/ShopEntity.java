/*
 * Mutable record of a shop, with string fields for identity, audit state, contact and payee bank
 * details, each exposed through a plain getter and setter. Four string constants give the audit
 * status codes. The class is also its own Comparator, so any instance can sort a list of shops by
 * name. compare reads only its two arguments, never the instance's own fields, and orders them by
 * the PinYin2Abbreviation.cn2py form of shopname.
 */
package in.fenmevan.nearbymerchant.data.entity.shopmanager;

import com.cyrabex.essential.utils.PinYin2Abbreviation;

import java.util.Comparator;

public class ShopEntity implements Comparator<ShopEntity>{

    /**
     * 商户审核状态：0-未知;
     * 1-审核中;
     * 2-审核成功;
     * 3-审核失败
     */
    public static final String AUDIT_STATUS_UNKNOWN = "0";
    /**
     * The codes are Strings, so a check against audit_flag needs equals rather than ==, and a null
     * audit_flag matches none of them.
     */
    public static final String AUDIT_STATUS_AUDITING = "1";
    public static final String AUDIT_STATUS_SUCCESS = "2";
    public static final String AUDIT_STATUS_FAIL = "3";

    private String shopid;          //商户ID
    private String logo;            //门店LOGO
    private String shopname;        //门店名称
    private String login_account;   //登陆账户
    private String audit_flag;      //审核状态
    private String audit_str;       //审核状态文字
    private String audit_fail_reason;    //审核失败原因
    private String register_time;   //注册时间
    private String telephone;       //电话
    private String address;         //地址
    private String payee;       //收款人
    private String bank_account;    //银行账号
    private String branch_bank_name;//支行名称
    private String qrcode;             //二维码

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getLogin_account() {
        return login_account;
    }

    public void setLogin_account(String login_account) {
        this.login_account = login_account;
    }

    public String getAudit_flag() {
        return audit_flag;
    }

    public void setAudit_flag(String audit_flag) {
        this.audit_flag = audit_flag;
    }

    public String getAudit_str() {
        return audit_str;
    }

    public void setAudit_str(String audit_str) {
        this.audit_str = audit_str;
    }

    public String getAudit_fail_reason() {
        return audit_fail_reason;
    }

    public void setAudit_fail_reason(String audit_fail_reason) {
        this.audit_fail_reason = audit_fail_reason;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBranch_bank_name() {
        return branch_bank_name;
    }

    public void setBranch_bank_name(String branch_bank_name) {
        this.branch_bank_name = branch_bank_name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * Builds one line with every field in declaration order, each wrapped in single quotes; a null
     * field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ShopEntity{" +
                "shopid='" + shopid + '\'' +
                ", logo='" + logo + '\'' +
                ", shopname='" + shopname + '\'' +
                ", login_account='" + login_account + '\'' +
                ", audit_flag='" + audit_flag + '\'' +
                ", audit_str='" + audit_str + '\'' +
                ", audit_fail_reason='" + audit_fail_reason + '\'' +
                ", register_time='" + register_time + '\'' +
                ", telephone='" + telephone + '\'' +
                ", address='" + address + '\'' +
                ", payee='" + payee + '\'' +
                ", bank_account='" + bank_account + '\'' +
                ", branch_bank_name='" + branch_bank_name + '\'' +
                ", qrcode='" + qrcode + '\'' +
                '}';
    }

    /**
     * Ignores this instance, which only serves as the comparator object, for example
     * Collections.sort(list, anyShop).
     */
    @Override
    public int compare(ShopEntity lhs, ShopEntity rhs) {
        final String a = lhs.getShopname();
        final String b = rhs.getShopname();
        // If either name is null, the method returns 0 and the two shops count as equal.
        if(a != null && b != null){
            // Both names go through cn2py, and the results are compared with String.compareTo, so
            // order follows the converted text rather than the raw names. For example, if the
            // converted strings were "ab" and "ac", compareTo returns 'b' - 'c' = -1 and lhs sorts
            // first.
            final String aff = PinYin2Abbreviation.cn2py(a);
            final String bff = PinYin2Abbreviation.cn2py(b);
            return aff.compareTo(bff);
        }
        return 0;
    }
}
