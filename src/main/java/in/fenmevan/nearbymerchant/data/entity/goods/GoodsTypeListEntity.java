/*
 * Lists goods categories, each with an id, name, icon, shelf status and goods count, all read only
 * through getters.
 */
package in.fenmevan.nearbymerchant.data.entity.goods;

import java.util.List;

/**
 * 商品分类列表
 */
public class GoodsTypeListEntity {

    private List<GoodsTypeEntity> cates;

    public List<GoodsTypeEntity> getCates() {
        return cates;
    }

    /**
     * One category. goods_count is taken as given and is not computed from any goods list here.
     */
    public static class GoodsTypeEntity {
        private String cate_id;
        private String name;
        private String icon;
        private int status;//1 上架, 0 下架
        private int goods_count;

        public String getCate_id() {
            return cate_id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getStatus() {
            return status;
        }

        public int getGoods_count() {
            return goods_count;
        }
    }
}
