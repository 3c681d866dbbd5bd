/*
 * Settings screen contract: swipe refresh, the app update prompt, nested MeTabModel rows, the
 * screen-always-lit toggle state, and the voice and password dialogs.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;

import java.util.List;

public interface SettingLogicView extends BaseLogicView {
    void showSwipeRefresh();
    void hideSwipeRefresh();

    void updateApp(UpdateInfoModel updateInfoModel);

    void renderClickItems(List<List<MeTabModel>> mGroups);

    /**
     * Receives the voice row's MeTabModel along with the login password check dialog.
     */
    void showValidateLoginPasswordDialog(MeTabModel voiceTabModel);

    void setScreenStayLitTabStatus(boolean isScreenAlwaysLit);

    void showVoiceCloseAlertDialog();
}
