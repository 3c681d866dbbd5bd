package in.fenmevan.nearbymerchant.data.network.request.goods;

/**
 * 新增或修改商品的请求体；新增时 goods_id 为空，价格以分为单位
 */
public class GoodsEditRequest {
    private String app_id;
    private String goods_id;
    private String cate_id;
    private String name;
    private String img;
    private long price;
    private String descr;
}
