/*
 * Drives the settings screen through the UI as merchant 10001 and checks each effect on screen and
 * in the server's rows or the app's stored preferences. Every test reaches settings through
 * openSettings, which logs in, opens the Me tab and taps Settings. The manager-password tests
 * first seed a password through openManagerPasswordChange. ServerListener keeps one server running
 * for the whole run, so rows that one test changes stay changed for later tests. dropLogin
 * therefore restores the latest version, the empty manager password, the language tag and the
 * logged-out cache after each test.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.cyrabex.essential.manager.SpManager;
import com.rey.material.widget.Switch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.WelcomeActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.VoiceBroadcastActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.UpdateDialog;
import in.fenmevan.nearbymerchant.ui.fragment.ChangeAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.widget.MeTabView;
import standin.server.ApiServer;
import standin.server.ServerState;

/** The settings screen's rows, reached from the Me tab as a user would. */
@RunWith(StandInRunner.class)
public class SettingsTest {

    private final AppRunner app = new AppRunner();
    private final ServerState server = ApiServer.runningState();

    @After
    public void dropLogin() {
        // 6.6.2 is the latest version the update checks start from;
        // checkForUpdatesShowsTheNewerVersion raises it, and this line lowers it again.
        server.change("app_init", "latest_version", "6.6.2");
        // An empty manager password is the starting state; openManagerPasswordChange writes 135790
        // and the password tests overwrite that.
        server.rowsOf("merchants", "userid", "10001").get(0).put("manage_password", "");
        // Without this, the tag stored by the language test would stay in preferences for every
        // later test.
        SpManager.getInstance(RuntimeEnvironment.getApplication()).remove("string_lang_tag");
        // Clearing the cached login makes the next test log in again rather than carry over this
        // session.
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void languageSwitchIsStoredAndRestartsTheApp() throws Exception {
        openSettings();
        app.tap("Language");
        app.settle(500);
        // The entry is picked by its own escaped name; it is expected to store ja-JP.
        app.click("\u65e5\u672c\u8a9e", 0);
        // Saving the language leads to WelcomeActivity, so the app starts again. The chosen tag is
        // both stored under string_lang_tag and applied to the default Locale.
        Activity welcome = app.tap("Save");
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertEquals("ja-JP", SpManager.getInstance(welcome).getString("string_lang_tag", ""));
        assertEquals("ja", Locale.getDefault().getLanguage());
    }

    @Test
    public void voiceAlertsOfTheShopAndOfItsCashiersSwitchOff() throws Exception {
        openSettings();
        Activity voice = app.tap("Voice broadcast");
        assertEquals(VoiceBroadcastActivity.class, voice.getClass());
        app.settle(1000);

        // the cashiers' payments stop reaching this account on the platform
        Switch cashiers = voice.findViewById(R.id.rb_opreator_transaction_voice);
        // The cashiers' alerts start switched on. One click turns them off, and the merchant row's
        // is_receive becomes 0, which the row keeps as a Long, hence 0L.
        assertTrue(cashiers.isChecked());
        cashiers.performClick();
        app.settle(1000);
        assertEquals(0L, server.rowsOf("merchants", "userid", "10001").get(0).get("is_receive"));

        // the shop's own voice goes off once the user confirms
        voice.findViewById(R.id.rb_transaction_voice).performClick();
        app.settle(300);
        // The shop's own switch asks for confirmation first, and only after OK does
        // settingPushVoiceSwitch turn false. The preference is read with true as its default, so a
        // missing key would also fail the check.
        AppRunner.clickOnDialog("OK");
        assertFalse(SpManager.getInstance(voice).getBoolean("settingPushVoiceSwitch", true));
    }

    @Test
    public void sendTheLogUploadsTheLogFiles() throws Exception {
        Activity settings = openSettings();
        // The session id is read before the upload so the log rows on the server can be matched to
        // this login.
        String session = UserCache.getInstance(settings).getSessionId();
        // row() finds the MeTabView that holds the title; its right-hand view is the upload
        // control, which must be visible before it is clicked.
        View upload = row(settings, "Send the log").findViewById(R.id.switch_tab_right);
        assertEquals(View.VISIBLE, upload.getVisibility());
        upload.performClick();
        app.settle(1500);
        // Any client_logs row carrying this session counts as the upload having arrived.
        assertFalse(server.rowsOf("client_logs", "session", session).isEmpty());
        assertEquals("日志文件上传成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkForUpdatesWithoutANewerVersion() throws Exception {
        Activity settings = openSettings();
        // dropLogin leaves latest_version at 6.6.2, so this check finds nothing newer and only a
        // toast appears.
        app.click("Check for updates", 0);
        app.settle(1500);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkForUpdatesShowsTheNewerVersion() throws Exception {
        Activity settings = openSettings();
        // Raising the server's latest version to 6.7.0, above the 6.6.2 that the reset restores,
        // makes the same check open an UpdateDialog.
        server.change("app_init", "latest_version", "6.7.0");
        app.click("Check for updates", 0);
        app.settle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.isShowing());
        ArrayList<View> content = new ArrayList<>();
        // The release notes are searched in the dialog's own window, because a dialog's views are
        // not part of the activity's view tree.
        dialog.getWindow().getDecorView().findViewsWithText(content, "A faster trade list and printer fixes", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(content.isEmpty());
    }

    @Test
    public void managerPasswordChangeRefusesAWrongOldPasswordOnce() throws Exception {
        Activity change = openManagerPasswordChange();
        // 000000 differs from the seeded 135790, so the change is refused: a toast shows and the
        // screen stays open.
        fill(change, "000000", "246800");
        change.findViewById(R.id.btn_ok).performClick();
        app.settle(1000);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        // Retyped with the seeded 135790, the change is accepted, the screen closes and the row
        // holds the new 246800.
        fill(change, "135790", "246800");
        change.findViewById(R.id.btn_ok).performClick();
        app.settle(1000);
        assertTrue(change.isFinishing());
        assertEquals("246800", server.rowsOf("merchants", "userid", "10001").get(0).get("manage_password"));
    }

    @Test
    public void forgottenManagerPasswordIsSetAgainWithTheSmsCode() throws Exception {
        Activity change = openManagerPasswordChange();
        app.click("Forgot password?", 0);
        app.settle(500);
        // Forgot password? adds a fragment to the same CommonSingleActivity, so the newest
        // fragment in the manager's list is the reset page.
        List<Fragment> pages = ((CommonSingleActivity) change).getSupportFragmentManager().getFragments();
        View forget = pages.get(pages.size() - 1).getView();
        // The count-down button asks the server to send a code, and the test reads that code back
        // from the server for the phone it was sent to.
        forget.findViewById(R.id.tv_count_down).performClick();
        app.settle(1000);
        ((EditText) forget.findViewById(R.id.et_verify_code)).setText(server.smsCodeSentTo("13800000001"));
        ((EditText) forget.findViewById(R.id.et_password_0)).setText("112233");
        ((EditText) forget.findViewById(R.id.et_password_1)).setText("112233");
        forget.findViewById(R.id.btn_ok).performClick();
        app.settle(1000);
        // The reset replaces the seeded 135790 with 112233 without asking for the old password.
        assertEquals("112233", server.rowsOf("merchants", "userid", "10001").get(0).get("manage_password"));
    }

    /** With a manager password set (135790), the settings row opens its change. */
    private Activity openManagerPasswordChange() throws Exception {
        // The password is written into the server row before logging in, so the app loads the
        // merchant with it already set.
        server.rowsOf("merchants", "userid", "10001").get(0).put("manage_password", "135790");
        openSettings();
        Activity change = app.tap("Manager password");
        // The change page is a fragment hosted in CommonSingleActivity, so the check looks at the
        // class of the hosted fragment.
        assertEquals(ChangeAdministrationPasswordFragment.class, ((CommonSingleActivity) change).getFragment().getClass());
        return change;
    }

    /**
     * The new password goes into both new-password fields, and the old one into the origin field.
     */
    private static void fill(Activity change, String old, String password) {
        ((EditText) change.findViewById(R.id.et_password_origin)).setText(old);
        ((EditText) change.findViewById(R.id.et_password_0)).setText(password);
        ((EditText) change.findViewById(R.id.et_password_1)).setText(password);
    }

    private Activity openSettings() throws Exception {
        // Logs in as merchant 10001 and returns the main screen, whose Me tab leads to Settings.
        Activity main = app.logIn("13800000001", "merchant123");
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1000);
        Activity settings = app.tap("Settings");
        app.settle(1000);
        return settings;
    }

    /** The settings row that shows the title. */
    private static MeTabView row(Activity screen, String title) {
        // Takes the first view showing the title and climbs its parents to the enclosing
        // MeTabView. With no match, get(0) throws; with no MeTabView above the view, the walk
        // leaves the view tree and fails on the cast.
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!(view instanceof MeTabView)) {
            view = (View) view.getParent();
        }
        return (MeTabView) view;
    }
}
