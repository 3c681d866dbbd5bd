/*
 * Contract for an operator detail screen: its logic pushes each field through a separate setter,
 * and the nested callbacks hand navigation to the edit page or closing back to the host.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface OpDetailView extends BaseLogicView {

    interface OpDetailInteraction extends Interaction {
        void gotoOpEditPage(OperatorModel operator);

        void closePage();
    }

    void setOpName(String name);

    void setOpUid(String uid);

    void setMainAccountMobile(String mainAccountMobile);

    void setStatusDesc(String statusDesc);

    void setOpMobile(String mobile);

    void setPasswd(String passwd);

    /**
     * Takes the refund permission as a plain on/off flag.
     */
    void setPermissionRefund(boolean permissionRefund);

    void setQrcodeDownloadBtnVisible(boolean visible);
}
