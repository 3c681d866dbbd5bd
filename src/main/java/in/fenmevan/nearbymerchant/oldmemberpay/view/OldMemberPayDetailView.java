/*
 * Defines what the payment detail screen renders: the full detail model once, and later the
 * discount amount together with the resulting real payment.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.view;

import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface OldMemberPayDetailView extends BaseUiLogicView {
    void initRender(OldMemberPayDetailModel payDetail);
    void renderCheapMoney(String cheapMoney, String realPay);
    interface InteractionListener extends Interaction {
    }
}
