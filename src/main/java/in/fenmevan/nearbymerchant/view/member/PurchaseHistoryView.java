/*
 * Extends the list view contract: initRenderList hands over the purchase history models, and
 * notifyListDataChange is a separate call signalling that list data changed.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

public interface PurchaseHistoryView extends BaseListView {
    void initRenderList(List<PurchaseHistoryModel> purchaseHistoryModelList);
    void notifyListDataChange();

    interface InteractionListener extends Interaction {

    }
}
