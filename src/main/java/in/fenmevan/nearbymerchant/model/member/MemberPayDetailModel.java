/*
 * Display data for the service purchase detail screen: goods name, prices, discount, expiry, icon
 * and the service group to show. Every value is kept as given, with prices as preformatted
 * strings.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;

/**
 * 会员服务购买详情页的展示数据
 */
public class MemberPayDetailModel {
    /**
     * goodsCode and priceCode are only written through this class.
     */
    private String goodsCode;
    private String priceCode;

    /**
     * Amounts are text; this class does no arithmetic between cheapMoney, originMoney and
     * actualMoney.
     */
    private String cheapMoney;
    private String expireTime;
    /**
     * Service group model from the home package, stored by reference.
     */
    private ServiceGroupModel serviceGroupModel;
    private String goodsName;
    private String originMoney;
    private String actualMoney;
    /**
     * Icon address kept as a plain string.
     */
    private String serviceIconUrl;

    public String getCheapMoney() {
        return cheapMoney;
    }

    public void setCheapMoney(String cheapMoney) {
        this.cheapMoney = cheapMoney;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public ServiceGroupModel getServiceGroupModel() {
        return serviceGroupModel;
    }

    public void setServiceGroupModel(ServiceGroupModel serviceGroupModel) {
        this.serviceGroupModel = serviceGroupModel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOriginMoney() {
        return originMoney;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public String getServiceIconUrl() {
        return serviceIconUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setOriginMoney(String originMoney) {
        this.originMoney = originMoney;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public void setServiceIconUrl(String serviceIconUrl) {
        this.serviceIconUrl = serviceIconUrl;
    }
}
