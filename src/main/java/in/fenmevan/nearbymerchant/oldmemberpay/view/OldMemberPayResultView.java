/*
 * Defines what the payment result screen renders: the trade outcome with goods name and amount,
 * then the formatted membership expiry.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.view;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface OldMemberPayResultView extends BaseUiLogicView {
    void initRender(boolean tradeSuccess, String payBody, String payMoney);
    void renderExpireTime(String expireTime);
    interface InteractionListener extends Interaction {
    }
}
