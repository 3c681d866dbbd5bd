/*
 * One price tier of an old member service, with its code, title, subtitle, advice label, price,
 * price text and duration. Several getters are named for the view rather than the field:
 * getPriceTitle returns goodsName, getPriceSubTitle returns description, getAdviceNote returns
 * note, getPriceMoney returns originPrice and getPriceValueHtmlStr returns originPriceText.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

/**
 * 旧版会员服务的一个价格档位
 */
public class OldMemberPayPriceModel {

    /**
     * Tier code; OldMemberPayPcl keeps a field of the same name for the chosen tier.
     */
    private String priceLevelCode;
    private String goodsName;
    private String description;
    /**
     * 推荐标签，如“建议”，为空时不显示
     */
    private String note;
    /**
     * 价格（元）
     */
    private String originPrice;
    private String originPriceText;
    /**
     * 购买时长，如 12 个月为 12 / "months"
     */
    private int purchaseTimeCount;
    /**
     * Unit string paired with purchaseTimeCount; no values are checked here.
     */
    private String purchaseTimeUnit;

    public String getPriceLevelCode() {
        return priceLevelCode;
    }

    public void setPriceLevelCode(String priceLevelCode) {
        this.priceLevelCode = priceLevelCode;
    }

    public String getPriceTitle() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPriceSubTitle() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdviceNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPriceMoney() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getPriceValueHtmlStr() {
        return originPriceText;
    }

    public void setOriginPriceText(String originPriceText) {
        this.originPriceText = originPriceText;
    }

    public int getPurchaseTimeCount() {
        return purchaseTimeCount;
    }

    public void setPurchaseTimeCount(int purchaseTimeCount) {
        this.purchaseTimeCount = purchaseTimeCount;
    }

    public String getPurchaseTimeUnit() {
        return purchaseTimeUnit;
    }

    public void setPurchaseTimeUnit(String purchaseTimeUnit) {
        this.purchaseTimeUnit = purchaseTimeUnit;
    }
}
