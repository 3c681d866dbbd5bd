/*
 * Special sale list contract: renders SpecialSaleItemModel rows, adds one item, shows the valid
 * date and invalid count, toggles the create button, shows a tip dialog, and forwards detail or
 * statistics clicks by position.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface SpecialSaleListView extends BaseListView {
    void renderList(List<SpecialSaleItemModel> list);

    void addSingleMarketModel(SpecialSaleItemModel customerSingleMarketModel);

    void renderSummary(String validDate, String invalidCount);

    void renderCreateBtnState(boolean isEnable);

    void showTipDialog(String message);

    void clickDetail(int position);

    void clickSeeStatistic(int position);
}
