/*
 * Contract between an add-operator screen and its logic: setters fill in the displayed fields, and
 * nested callbacks report closing or a created operator to the host.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface AddOpView extends BaseLogicView {

    interface AddOpInteraction extends Interaction {
        void closePage();

        void createSucBack(OperatorModel operator);
    }

    void setSerialNum(String serialNum);

    void setMainAccountMobile(String mainAccountMobile);
}
