/*
 * Member detail contract that renders the whole screen from one MemberModel.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface MemberDetailView extends BaseLogicView {

    void renderView(MemberModel memberModel);
}
