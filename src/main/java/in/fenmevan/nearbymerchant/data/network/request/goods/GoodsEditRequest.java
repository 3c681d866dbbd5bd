/*
 * Request body shared by the add and update goods calls; one constructor fills every field, and an
 * empty goods_id marks a new item.
 */
package in.fenmevan.nearbymerchant.data.network.request.goods;

import java.util.List;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;

/**
 * 新增或修改商品的请求体；新增时 goods_id 为空，价格以分为单位
 */
public class GoodsEditRequest {
    private String app_id;
    private String goods_id;
    private String cate_id;
    private String name;
    private String img;
    /**
     * Whole cents as a long, unlike the string amounts of the coupon requests.
     */
    private long price;
    private String descr;
    /**
     * Spec and Attr are nested types of GoodsListEntity, so editing reuses the list's item types.
     */
    private List<GoodsListEntity.Spec> specs;
    private List<GoodsListEntity.Attr> attrs;

    /**
     * @param goods_id 新增时为空
     * @param price    价格，分
     * @param specs    规格，没有时为空
     * @param attrs    属性，没有时为空
     */
    public GoodsEditRequest(String app_id, String goods_id, String cate_id, String name, String img, long price,
                            String descr, List<GoodsListEntity.Spec> specs, List<GoodsListEntity.Attr> attrs) {
        this.app_id = app_id;
        this.goods_id = goods_id;
        this.cate_id = cate_id;
        this.name = name;
        this.img = img;
        this.price = price;
        this.descr = descr;
        this.specs = specs;
        this.attrs = attrs;
    }
}
