/*
 * One row of the service purchase history: paid price, original price, goods name, time and pay
 * status text. All are preformatted strings, with no logic.
 */
package in.fenmevan.nearbymerchant.model.member;

/**
 * 会员服务的一条购买记录
 */
public class PurchaseHistoryModel {
    /**
     * priceMoney and originPriceMoney are separate texts; nothing here compares them or computes
     * one from the other.
     */
    private String priceMoney;
    private String goodsName;
    private String time;
    /**
     * Status comes as display text rather than a code.
     */
    private String payStatusText;
    private String originPriceMoney;

    public String getPriceMoney() {
        return priceMoney;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getTime() {
        return time;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public String getOriginPriceMoney() {
        return originPriceMoney;
    }

    public void setPriceMoney(String priceMoney) {
        this.priceMoney = priceMoney;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public void setOriginPriceMoney(String originPriceMoney) {
        this.originPriceMoney = originPriceMoney;
    }
}
