/*
 * Holds one purchasable old member service: its name and code, a description, its list of price
 * tiers and a list of titled service descriptions. The getter and setter names for the price list
 * differ, since getPriceInfoList pairs with setPriceModelList, so search for both when renaming.
 * All values are stored as given, with no checks.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import java.util.List;

/**
 * 旧版会员服务购买页：价格档位与服务说明
 */
public class OldMemberPayModel {

    private String goodsName;
    private String goodsCode;
    /**
     * Top-level description, separate from the per-item descriptions in descriptionModelList.
     */
    private String description;
    private List<OldMemberPayPriceModel> priceModelList;
    private List<DescriptionModel> descriptionModelList;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the same list passed to setPriceModelList, not a copy; null until that setter is
     * called.
     */
    public List<OldMemberPayPriceModel> getPriceInfoList() {
        return priceModelList;
    }

    public void setPriceModelList(List<OldMemberPayPriceModel> priceModelList) {
        this.priceModelList = priceModelList;
    }

    public List<DescriptionModel> getDescriptionModelList() {
        return descriptionModelList;
    }

    public void setDescriptionModelList(List<DescriptionModel> descriptionModelList) {
        this.descriptionModelList = descriptionModelList;
    }

    /**
     * 一项服务的说明
     */
    public static class DescriptionModel {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
