/*
 * Contract for an operator edit screen with the same field setters as the detail screen, minus the
 * refund and QR code ones; the host learns of a saved change through updateOpSuc, which carries
 * the resulting operator.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface OpEditView extends BaseLogicView {

    interface OpEditInteraction extends Interaction {
        void updateOpSuc(OperatorModel operator);

        void closePage();
    }

    void setMainAccountMobile(String mainAccountMobile);

    void setOpName(String opName);

    void setOpUid(String opUid);

    void setStatusDesc(String statusDesc);

    void setOpMobile(String opMobile);

    void setPasswd(String passwd);
}
