/*
 * Declares the goods edit screen. It renders a title and attribute and specification lists, which
 * can be rendered whole, appended to, updated at a position or shortened at a position. It also
 * covers the price and old detail layouts, the goods type name, and the save and delete button
 * states.
 */
package in.fenmevan.nearbymerchant.view.goods;

import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

public interface NewGoodsEditView extends BaseUiLogicView {

    void renderTitle(String title);
    void renderUpdateAttr(final int position);
    void renderAttrListAddNewItem(List<GoodsAttrModel> attrModelList);
    void renderUpdateSpec(final int position);
    void renderSpecListAddNewItem(List<GoodsSpecificationModel> specificationModelList);
    void showPricePartLayout();
    void hidePricePartLayout();
    /**
     * enableSaveBtn and unableSaveBtn are the paired calls that switch the save button on and off.
     */
    void enableSaveBtn();
    void unableSaveBtn();
    /**
     * Receives the list along with the position of the removed item; renderRemoveSpecListItem is
     * the matching pair for specifications.
     */
    void renderRemoveAttrListItem(List<GoodsAttrModel> attrModelList, int position);
    void rendAttrList(List<GoodsAttrModel> attrModelList);
    void renderRemoveSpecListItem(List<GoodsSpecificationModel> specificationModelList, int position);
    void renderSpecList(List<GoodsSpecificationModel> specificationModelList);
    void renderPriceLayoutInfo(String price, String cost);
    void renderUpdateOldLayout(String price, String code, String stock, String mUnit);
    void renderGoodsTypeName(String name);
    void setDelBtnVisible(boolean visible);

    interface InteractionListener extends Interaction {

    }

}
