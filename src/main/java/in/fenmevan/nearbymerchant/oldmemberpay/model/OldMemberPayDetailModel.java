/*
 * Mutable holder of display strings for the purchase detail page: the package name, the expiry
 * time, and the original, discount and actual amounts. Values are stored and returned unchanged,
 * with no formatting or checks, so callers supply finished text.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

/**
 * 旧版会员服务购买详情页的展示数据
 */
public class OldMemberPayDetailModel {

    /**
     * Kept separately from originMoney and actualMoney; no method here relates the three amounts.
     */
    private String cheapMoney;
    private String goodsName;
    private String expireTime;
    private String originMoney;
    private String actualMoney;

    public String getCheapMoney() {
        return cheapMoney;
    }

    public void setCheapMoney(String cheapMoney) {
        this.cheapMoney = cheapMoney;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getOriginMoney() {
        return originMoney;
    }

    public String getActualMoney() {
        return actualMoney;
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

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
