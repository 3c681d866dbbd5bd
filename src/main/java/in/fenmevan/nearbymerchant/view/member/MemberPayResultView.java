/*
 * Declares the payment result screen: one initial render with success flag, title and content, and
 * a separate call for the expiry time text.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface MemberPayResultView extends BaseUiLogicView {
    void initRender(boolean isSuccess, String resultTitle, String resultContent);
    void renderExpireTime(String expireTime);

    interface InteractionListener extends Interaction {

    }
}
