/*
 * Declares the member payment screen. It shows current status info and service groups, a single or
 * double level-up button, one of three layout colour schemes and a renew layout that takes the
 * fee. It can also show a level-up alert and hide the level-up button.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

public interface MemberPayView extends BaseUiLogicView {

    void renderCurrentStatusInfo(String merchantName, String expireTime, String serviceFee);

    void renderServices(List<ServiceGroupModel> serviceGroupModels);

    void showSingleLevelUpBtn();

    void showDoubleLevelUpBtn();

    void renderBasicLayoutColor();

    void renderFreeLayoutColor();

    void renderVipLayoutColor();

    void hideRenewLayout();

    void showRenewLayout(String serviceFee);

    void showLevelUpToVipAlert();

    void hideLevelUpBtn();

    /**
     * Host navigation: the pay SDK screen receives a user pay info JSON string and a pay channel,
     * and the result screen receives a parcelable.
     */
    interface InteractionListener extends Interaction {
        void goToPaySdkActivity(String userPayInfoJson, String payChannel);

        void goToPayResultActivity(MemberPayPcl memberPayPcl);
    }
}
