/*
 * Declares the goods type management screen. It renders the type list and switches it to a sort
 * layout, shows create-type and sort-save dialogs, and has paired show and hide calls for the
 * bottom menu, sort menu, empty layout and type list.
 */
package in.fenmevan.nearbymerchant.view.goods;

import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

public interface GoodsTypeView extends BaseUiLogicView {

    void renderGoodsTypeList(List<GoodsTypeModel> goodsTypeList);

    void renderGoodsTypeListAsSortLayout(boolean isSortLayout);

    void showCreateNewTypeDialog(String title, String hint);

    void hideCreateNewTypeDialog();

    void showSortSaveDialog();

    void showBottomMenu();

    void hideBottomMenu();

    void showEmptyLayout();

    void hideEmptyLayout();

    void showSortBottomMenu();

    void hideSortBottomMenu();

    void showTypeList();

    void hideTypeList();

    void stopRefreshLayoutProgress();

    /**
     * Callbacks toward the host: switching to the goods list tab for a given type id, and asking
     * the goods list to refresh.
     */
    interface InteractionListener extends Interaction {

        void changeTabToGoodsList(long typeId);

        void notifyGoodsListRefresh();

    }

}
