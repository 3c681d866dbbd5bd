/*
 * Home screen contract fed by HomePresenter. It renders the presenter's BlockDataWrapper blocks
 * and can refresh the advice block alone. It also controls pull-to-refresh and shows app update,
 * audit and feedback prompts.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

import java.util.List;

public interface HomeView2 extends BaseUiLogicView {
    void startRefresh();

    void stopRefresh();

    void renderData(List<HomePresenter.BlockDataWrapper> serviceWrappers);

    void setRefreshable(boolean refreshable);

    void changeToMeTab();

    void showAuditUpdateDialog();

    void refreshAdvice(HomePresenter.BlockDataWrapper adviceWrapper);

    void updateApp(UpdateInfoModel updateInfo);

    void showFeedbackDialog(DoubleBtnConfirmDialog.DoubleBtnClickListener continueOrderListener);

    /**
     * Host callbacks: expose the MainActivity, open the all-services page and show the new message
     * count.
     */
    interface HomeInteractionListener extends Interaction {
        MainActivity getActivity();

        void gotoAllServicePage();
        void showNewMsgNotifyCount(int msgCount);
    }

}
