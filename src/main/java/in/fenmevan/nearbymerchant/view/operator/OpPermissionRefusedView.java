/*
 * Contract whose single call hands the screen its whole operator list to set it up.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface OpPermissionRefusedView extends BaseLogicView {

    void initView(List<OperatorModel> operatorModelList);
}
