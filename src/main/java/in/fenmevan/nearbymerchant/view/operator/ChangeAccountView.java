/*
 * Account switch list contract: shows the current operator, refreshes or extends the OperatorModel
 * list, and runs a password dialog and a loading state during the switch.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.widget.CaInputPasswdDialog;

import java.util.List;

public interface ChangeAccountView extends BaseListView {
    void setCurAccountInfo(OperatorModel curAccountInfo);

    void refreshList(List<OperatorModel> operatorList);

    void loadMore(List<OperatorModel> operatorList);

    /**
     * Names the source and target accounts; button clicks carrying the typed password go to
     * clickListener.
     */
    void showInputPasswdDialog(String sourceName, String destName, CaInputPasswdDialog.Builder.OnBtnClickListener clickListener);

    void hideInputPasswdDialog();

    void showAccountChangeLoading();

    void hideAccountChangeLoading();
}
