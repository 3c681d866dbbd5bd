package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

/**
 * Screen showing the details of a member payment.
 */
public interface MemberPayDetailView extends BaseUiLogicView {
    void initRender(MemberPayDetailModel memberPayDetailModel);

    void renderTitle(String title);

    /**
     * Takes the discount amount (the view adds the minus sign) and the amount to pay after it,
     * already formatted.
     */
    void renderCheapMoney(String money, String actualMoney);

    void showSwipeRefresh();

    void hideSwipeRefresh();

    void showConfirmBtn();

    void hideConfirmBtn();

    interface InteractionListener extends Interaction {

    }
}
