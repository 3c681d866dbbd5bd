/*
 * Declares the view and callback contract for the discount code screen, adding a result setter
 * that takes a MemberCheapCodePcl.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface MemberCheapCodeView extends BaseUiLogicView {

    interface InteractionListener extends Interaction {

        void setResult(int resultCode, MemberCheapCodePcl pcl);
    }
}
