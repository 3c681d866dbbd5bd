/*
 * Contract for a shop picker: it gets the shop list, is told to redraw when that list changes, and
 * toggles an all-shops option.
 */
package in.fenmevan.nearbymerchant.view.pay;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface ShopChooseView extends BaseLogicView {
    void setData(List<ShopModel> shopModels);

    void notifyListDataChanged();

    void setAllShopViewSelected(boolean selected);
}
