/*
 * Converts a member service list entity into a model built from its first goods item only, or into
 * null when there is nothing to convert.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;

import javax.inject.Inject;

public class MemberServiceListModelMapper {

    @Inject
    public MemberServiceListModelMapper() {
    }

    public static MemberServiceListModel transfer(MemberServiceListEntity memberServiceListEntity) {
        MemberServiceListModel listModel = new MemberServiceListModel();
        // A null entity, a null goods list and an empty goods list all give null, so callers must
        // check for it; goods after the first are ignored.
        if (memberServiceListEntity == null || memberServiceListEntity.getGoods() == null || memberServiceListEntity.getGoods().size() == 0) {
            listModel = null;
        } else {
            MemberServiceListEntity.GoodsBean goodsBean = memberServiceListEntity.getGoods().get(0);
            listModel.setGoods(goodsBean.getServices());
            listModel.setPrices(goodsBean.getPrice());
            listModel.setGoodsCode(goodsBean.getCode());
        }
        return listModel;
    }
}
