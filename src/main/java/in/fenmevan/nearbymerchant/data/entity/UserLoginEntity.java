/*
 * Login response for a merchant whose fields are filled from JSON. Some fields can be changed
 * later through setters, and toJson writes the whole object back out with a new Gson. The nested
 * ShopInfoEntity, ProfileEntity, ChannelInfoEntity and OperatorInfo types mirror the JSON objects,
 * so renaming any field breaks both parsing and the saved JSON. Only selected fields have setters;
 * the rest change only when a new response is parsed.
 */
package in.fenmevan.nearbymerchant.data.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * 登录接口返回的商户信息，同时作为本地缓存的用户信息（UserCache 以 JSON 保存）
 */
public class UserLoginEntity {

    private String sessionid;
    /**
     * userid is a long here while ChengduUser keeps its userid as a string; a missing userid
     * parses as 0.
     */
    private long userid;
    private String mobile;
    private int is_bpgroup;//是否为联营商
    private int is_qfgroup;//是否为钱餐通用商户
    /**
     * shop_info, profile and channel_info are null when absent, and their setters replace the
     * whole nested object.
     */
    private ShopInfoEntity shop_info;
    private ProfileEntity profile;
    private ChannelInfoEntity channel_info;
    /**
     * opinfo is null when the login JSON has no such object.
     */
    private OperatorInfo opinfo;
    /**
     * The setter keeps the caller's list rather than a copy, so later edits to that list show up
     * here.
     */
    private List<String> terminalids;
    /**
     * hasSetManagePassword is an int flag, not a boolean, and reads 0 when absent;
     * needAddInformation below is a real boolean.
     */
    private int hasSetManagePassword;
    private boolean needAddInformation;
    /**
     * payUrl and payTradeQueryUrl have getters only, so they change only when a new response is
     * parsed.
     */
    private String payUrl;
    private String payTradeQueryUrl;

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_bpgroup() {
        return is_bpgroup;
    }

    public int getIs_qfgroup() {
        return is_qfgroup;
    }

    public ShopInfoEntity getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoEntity shop_info) {
        this.shop_info = shop_info;
    }

    public ProfileEntity getProfile() {
        return profile;
    }

    public void setProfile(ProfileEntity profile) {
        this.profile = profile;
    }

    public ChannelInfoEntity getChannel_info() {
        return channel_info;
    }

    public void setChannel_info(ChannelInfoEntity channel_info) {
        this.channel_info = channel_info;
    }

    public OperatorInfo getOpinfo() {
        return opinfo;
    }

    public void setOpinfo(OperatorInfo opinfo) {
        this.opinfo = opinfo;
    }

    public List<String> getTerminalids() {
        return terminalids;
    }

    public void setTerminalids(List<String> terminalids) {
        this.terminalids = terminalids;
    }

    public int getHasSetManagePassword() {
        return hasSetManagePassword;
    }

    public void setHasSetManagePassword(int hasSetManagePassword) {
        this.hasSetManagePassword = hasSetManagePassword;
    }

    public boolean isNeedAddInformation() {
        return needAddInformation;
    }

    public void setNeedAddInformation(boolean needAddInformation) {
        this.needAddInformation = needAddInformation;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPayTradeQueryUrl() {
        return payTradeQueryUrl;
    }

    /**
     * Serializes every non-transient field, nested objects included, so values set earlier through
     * setters are included in the output. By default Gson leaves out fields that are null.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Shop details; province and city have getters only, while shopname, telephone, address,
     * logo_url and head_img can be updated in place.
     */
    public static class ShopInfoEntity {
        private String shopname;
        private String telephone;
        private String address;
        private String province;
        private String city;
        private String logo_url;
        private String head_img;

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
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

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }

    /**
     * Profile fields are read-only here; jointime and bind_id are strings and are not parsed.
     */
    public static class ProfileEntity {
        private String jointime;
        private String cate;//merchant 总店, submerchant 分店
        private String bind_id;

        public String getJointime() {
            return jointime;
        }

        public String getCate() {
            return cate;
        }

        public String getBind_id() {
            return bind_id;
        }
    }

    /**
     * Channel settings: int currency and rate, which read 0 when absent, plus currency sign,
     * timezone and contact strings.
     */
    public static class ChannelInfoEntity {
        private int currency;
        private int rate;
        private String country;
        private String currency_sign;
        private String timezone;
        private String name;
        private String wxh;
        private String phone;
        private String phone_time;

        public int getCurrency() {
            return currency;
        }

        public int getRate() {
            return rate;
        }

        public String getCountry() {
            return country;
        }

        public String getCurrency_sign() {
            return currency_sign;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getName() {
            return name;
        }

        public String getWxh() {
            return wxh;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_time() {
            return phone_time;
        }
    }

    /**
     * Fields are public and have no accessors, so callers read and write opuid and opname
     * directly.
     */
    public static class OperatorInfo {
        public String opuid;
        public String opname;

    }
}
