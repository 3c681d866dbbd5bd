/*
 * Generic goods list contract whose nested listener reports a tapped GoodsModel or a request to
 * add goods.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.manage.GoodsModel;

import unnamed.BaseListView;

public interface FoodManageListView<T> extends BaseListView<T> {
    interface FoodManageListener {
        void onListItemClick(GoodsModel model);

        void onAddGoodsClick();
    }
}
