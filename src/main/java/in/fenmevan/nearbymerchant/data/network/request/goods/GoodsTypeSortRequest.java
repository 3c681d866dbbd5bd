/*
 * Category sort body holding only the id list, filled through setCates rather than a constructor.
 */
package in.fenmevan.nearbymerchant.data.network.request.goods;

import java.util.List;

/**
 * 商品分类排序的请求体：按新顺序排列的分类 id
 */
public class GoodsTypeSortRequest {
    private List<String> cates;

    public void setCates(List<String> cates) {
        this.cates = cates;
    }
}
