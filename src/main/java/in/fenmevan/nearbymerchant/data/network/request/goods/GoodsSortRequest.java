/*
 * Sort body for one category: app_id and cate_id pick it, and the order of ids in goods is the new
 * order.
 */
package in.fenmevan.nearbymerchant.data.network.request.goods;

import java.util.List;

/**
 * 分类内商品排序的请求体：分类 id 和按新顺序排列的商品 id
 */
public class GoodsSortRequest {
    private String app_id;
    private String cate_id;
    private List<String> goods;

    public GoodsSortRequest(String app_id, String cate_id, List<String> goods) {
        this.app_id = app_id;
        this.cate_id = cate_id;
        this.goods = goods;
    }
}
