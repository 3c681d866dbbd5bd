/*
 * Contract that renders the member right detail screen from one MemberRightDetailModel.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface MemberRightDetailView extends BaseLogicView {
    void renderView(MemberRightDetailModel model);
}
