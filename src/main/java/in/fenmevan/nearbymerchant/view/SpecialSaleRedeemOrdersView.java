/*
 * List contract for redeem orders: renders SsRedeemOrderViewModel rows, inserts a range by
 * position and count, and shows an explain dialog.
 */
package in.fenmevan.nearbymerchant.view;

import android.content.DialogInterface;

import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;

import java.util.List;

public interface SpecialSaleRedeemOrdersView extends BaseListView {
    void insertItem(int position, int itemCount);

    void showExplainDialog(DialogInterface.OnCancelListener listener);

    void renderList(List<SsRedeemOrderViewModel> models);
}
