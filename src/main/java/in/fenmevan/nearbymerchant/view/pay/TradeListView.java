/*
 * Generic contract for a trade list screen whose rows have type V; beyond the initial list it
 * shows tips and date and pay-type pickers, echoes the filter condition, and launches web or
 * refund screens from prepared intents.
 */
package in.fenmevan.nearbymerchant.view.pay;

import android.content.Intent;

import in.fenmevan.nearbymerchant.model.pay.TradeListFilterCondition;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface TradeListView<V> extends BaseListView{

    void initialRenderList(List<V> data);

    void setNotify(String tips);

    void showDateChooseDialog(String startDate,String endDate);

    /**
     * selectedPos is the index within payTypes to show as selected.
     */
    void showPayTypeChooseDialog(int selectedPos, List<String> payTypes);

    void feedbackCondition(TradeListFilterCondition condition);

    void showPermissionDialog();

    void navigateToWebActivity(Intent intent);

    void navigateToRefundActivity(int requestCode,Intent intent);
}
