/*
 * Declares the membership extension screen: an initial render from its model, plus paired show and
 * hide calls for a free trial layout and an expiry layout.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface MemberTimeExtendView extends BaseUiLogicView {

    void initRender(MemberTimeExtendModel memberTimeExtendModel);

    void showFreeTrailLayout();

    void hideFreeTrailLayout();

    void showExpireLayout();

    void hideExpireLayout();

    interface InteractionListener extends Interaction {

    }
}
