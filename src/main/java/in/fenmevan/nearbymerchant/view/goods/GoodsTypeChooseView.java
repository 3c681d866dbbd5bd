/*
 * Extends the list view contract with one call that renders goods type models; its nested
 * interaction listener declares no methods of its own.
 */
package in.fenmevan.nearbymerchant.view.goods;

import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

public interface GoodsTypeChooseView extends BaseListView {
    void renderTypeList(List<GoodsTypeModel> typeList);

    interface InteractionListener extends Interaction {

    }
}
