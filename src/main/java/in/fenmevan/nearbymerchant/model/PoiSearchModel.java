package in.fenmevan.nearbymerchant.model;

import java.io.Serializable;

/**
 * 地址搜索结果中的一个地点（选中后以 Serializable 放入 Intent 返回）
 */
public class PoiSearchModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String province;
    private String provinceId;
    private boolean location;
    private String shopName;
    private String city;
    private String shopAddress;

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public boolean isLocation() {
        return location;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCity() {
        return city;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
