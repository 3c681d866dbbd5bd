/*
 * Holds one goods entry for the list as display values: prices as yuan text, the image as a Uri,
 * optional specification options and a sold-out flag.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.net.Uri;

import java.util.List;

/**
 * 商品列表中的一个商品，价格为元
 */
public class NewGoodsModel {

    private String goodsId;
    private String goodsName;
    private Uri imageUri;
    /**
     * Kept as text, so a value such as "12.50" keeps its exact form; no parsing happens here.
     */
    private String originPrice;
    /**
     * 优惠价，没有优惠时为空或与原价相同
     */
    private String cheapPrice;
    /**
     * Null until set; each entry carries its own prices, separate from the top-level originPrice
     * and cheapPrice.
     */
    private List<GoodsSpecificationModel> specificationModels;
    /**
     * Plain boolean, so goods read before setSoldOut is called report false.
     */
    private boolean soldOut;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getCheapPrice() {
        return cheapPrice;
    }

    public void setCheapPrice(String cheapPrice) {
        this.cheapPrice = cheapPrice;
    }

    public List<GoodsSpecificationModel> getSpecificationModels() {
        return specificationModels;
    }

    public void setSpecificationModels(List<GoodsSpecificationModel> specificationModels) {
        this.specificationModels = specificationModels;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }
}
