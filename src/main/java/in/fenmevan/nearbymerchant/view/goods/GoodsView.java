/*
 * Declares the goods list screen. It renders the goods and classify lists, a sort mode and the
 * chosen type position. It also has paired show and hide calls for the empty views, list layout,
 * bottom and sort menus, refresh indicator and sold-out hint.
 */
package in.fenmevan.nearbymerchant.view.goods;

import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

public interface GoodsView extends BaseUiLogicView {

    void renderGoodsList(List<NewGoodsModel> newGoodsList);

    void renderGoodsListAsSortType(boolean isSortType);

    void renderClassifyList(List<GoodsTypeModel> goodsTypeList);

    void renderChoosedType(int position);

    void showEmptyView();

    void hideEmptyView();

    void showListLayout();

    void hideListLayout();

    void showBottomMenu();

    void hideBottomMenu();

    void showBottomSortMenu();

    void hideBottomSortMenu();

    void showRefresh();

    void hideRefresh();

    void showSoldOutHintView();

    void hideSoldOutHintView();

    void showSortSaveDialog();

    void stopRefreshLayoutProgress();

    void showGoodsListEmptyView();

    void hideGoodsListEmptyView();

    interface InteractionListener extends Interaction {
        /**
         * Asks the host to switch to the type management tab once the given number of milliseconds
         * has passed.
         */
        void changeToTypeManageTabDelay(long millis);
    }

}
