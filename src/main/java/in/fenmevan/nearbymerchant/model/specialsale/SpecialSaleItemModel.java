/*
 * One row of the special sale list, holding display strings for the counts, goods name,
 * consumption and exchange time, an image Uri, and a nested ShopState with the status badge
 * resource, detail text, color and arrow resource. Counts are strings so that a null or empty
 * value can mean the field is hidden, as the field notes state. Nothing is computed here; every
 * field is filled and read through plain setters and getters.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.net.Uri;

/**
 * 特卖活动列表中的一项
 */
public class SpecialSaleItemModel {

    private String id;
    /**
     * Held as an android.net.Uri, unlike SpecialSaleModel, which keeps its goods image as a
     * string.
     */
    private Uri shopImage;
    /**
     * 浏览次数，为空时不显示
     */
    private String seeCount;
    private String goodsName;
    /**
     * 购买数，为空时不显示
     */
    private String purchaseCount;
    /**
     * Kept as a string like the other counts; no parsing or formatting happens here.
     */
    private String exchangeCount;
    private String consume;
    private String exchangeTime;
    /**
     * 活动状态的样式
     */
    private ShopState shopState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Uri getShopImage() {
        return shopImage;
    }

    public void setShopImage(Uri shopImage) {
        this.shopImage = shopImage;
    }

    public String getSeeCount() {
        return seeCount;
    }

    public void setSeeCount(String seeCount) {
        this.seeCount = seeCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(String purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public String getExchangeCount() {
        return exchangeCount;
    }

    public void setExchangeCount(String exchangeCount) {
        this.exchangeCount = exchangeCount;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public ShopState getShopState() {
        return shopState;
    }

    public void setShopState(ShopState shopState) {
        this.shopState = shopState;
    }

    /**
     * 活动状态的图标、文字与颜色资源
     */
    public static class ShopState {

        /**
         * An Android resource id; it stays 0 until set, and 0 is not a valid resource id.
         */
        private int shopStatusResourceId;
        private String itemDetailText;
        /**
         * An int color value that, like the two resource ids here, stays 0 until set.
         */
        private int itemDetailTextColor;
        /**
         * Resource id for the arrow beside the detail text; 0 when never set.
         */
        private int itemDetailArrowResId;

        public int getShopStatusResourceId() {
            return shopStatusResourceId;
        }

        public void setShopStatusResourceId(int shopStatusResourceId) {
            this.shopStatusResourceId = shopStatusResourceId;
        }

        public String getItemDetailText() {
            return itemDetailText;
        }

        public void setItemDetailText(String itemDetailText) {
            this.itemDetailText = itemDetailText;
        }

        public int getItemDetailTextColor() {
            return itemDetailTextColor;
        }

        public void setItemDetailTextColor(int itemDetailTextColor) {
            this.itemDetailTextColor = itemDetailTextColor;
        }

        public int getItemDetailArrowResId() {
            return itemDetailArrowResId;
        }

        public void setItemDetailArrowResId(int itemDetailArrowResId) {
            this.itemDetailArrowResId = itemDetailArrowResId;
        }
    }
}
