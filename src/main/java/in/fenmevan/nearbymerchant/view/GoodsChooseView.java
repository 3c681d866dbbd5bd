/*
 * Generic list contract for picking goods, with a listener that receives the tapped FoodInfo.Info.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;

import unnamed.BaseListView;

public interface GoodsChooseView<T> extends BaseListView<T> {

    interface InteractionListener {
        void onGoodChooseListItemClick(FoodInfo.Info info);
    }
}
