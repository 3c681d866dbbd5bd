/*
 * Checks the main screen's navigation. Each test logs a merchant in, taps an entry by its text,
 * asserts the class of the activity that comes up and returns to the main screen with
 * AppRunner.back, so that the next tap starts from there. Entries whose screen hosts a fragment in
 * CommonSingleActivity are also told apart by that fragment's class. Some tests change state, such
 * as setting the manager password, and check that the same row then opens a different screen.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.OperatorActivity;
import in.fenmevan.nearbymerchant.ui.activity.ScanActivity;
import in.fenmevan.nearbymerchant.ui.activity.ShiftClassActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponsManagerActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodEntryActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.CustomerServiceActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.ShopInfoEditActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberListActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.AcquiringActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.PhoneVerifyActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopmanager.ChildShopActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ChangeAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.ui.fragment.InitAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LanguageSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SettingFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment;

import com.sobot.chat.activity.SobotChatActivity;

/** Each entry of the main screen that the stand-in serves opens the screen that its link names. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    private final AppRunner app = new AppRunner();
    /**
     * Set by login; every back call in opens returns to this activity.
     */
    private Activity main;

    private void login() throws Exception {
        main = app.logIn("13800000001", "merchant123");
        assertEquals(MainActivity.class, main.getClass());
        app.settle(2500);
    }

    /** Taps the nth entry showing the text, checks the screen that comes up, and goes back to the main screen. */
    private Activity opens(String text, int nth, Class<? extends Activity> screen) throws Exception {
        // nth counts from 0 among the views showing the same text, because the home shows Collect
        // and Trades twice.
        Activity opened = app.tap(text, nth);
        // The entry's text is the assertion message, so a failure names the entry that went wrong.
        assertEquals(text, screen, opened.getClass());
        app.back(main);
        return opened;
    }

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void homeHeaderButtonsAndServicesOpenTheirScreens() throws Exception {
        login();
        // The first Collect and Trades are the home header's buttons; the second ones, tapped
        // later, are home services.
        opens("Collect", 0, AcquiringActivity.class);
        opens("Trades", 0, TradeListActivity.class);
        Activity web = app.tap("Account record");
        assertEquals(WebActivity.class, web.getClass());
        // the page's scan asks for the scanner through its link
        ((WebActivity) web).gotoScanQrcodeActivityForResult(1);
        assertEquals(ScanActivity.class, app.runUntilHandover(5000).getClass());
        app.back(main);
        opens("Collect", 1, AcquiringActivity.class);
        opens("Trades", 1, TradeListActivity.class);
        opens("Coupons", 0, CouponsManagerActivity.class);
        opens("Points card", 0, MemberCardActivity.class);
    }

    @Test
    public void serviceTabEntriesOpenTheirScreens() throws Exception {
        login();
        // The service tab loads its entries after the click; 1.5 s lets them show before they are
        // tapped by text.
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1500);
        // Member notices has no activity of its own, so the fragment hosted in
        // CommonSingleActivity is checked as well.
        Activity notices = opens("Member notices", 0, CommonSingleActivity.class);
        assertEquals(NotifyFragment.class, ((CommonSingleActivity) notices).getFragment().getClass());
        opens("Special sales", 0, SpecialSaleListActivity.class);
        // Child shops here and Shops on the me tab both lead to the same screen.
        opens("Child shops", 0, ChildShopActivity.class);
        opens("My services", 0, MemberPayActivity.class);
        opens("Cashiers", 0, OperatorActivity.class);
        opens("Ordering", 0, GoodEntryActivity.class);
        opens("Members", 0, MemberListActivity.class);
    }

    @Test
    public void meTabRowsOpenTheirScreens() throws Exception {
        login();
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1500);
        // Index 1 picks the second view showing the shop's name, the one expected to open the shop
        // editor.
        opens("Corner Noodle House", 1, ShopInfoEditActivity.class);
        opens("Shops", 0, ChildShopActivity.class);
        opens("Bank card", 0, MyBankCardActivity.class);
        opens("Change shifts", 0, ShiftClassActivity.class);
        // The chat is checked through the intent the customer service screen started, read with
        // shadowOf, not by waiting for the chat to come up.
        Activity chat = app.tap("Customer service");
        assertEquals(CustomerServiceActivity.class, chat.getClass());
        // with the app key in the manifest it hands over to the chat instead of closing at once
        assertEquals(SobotChatActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        app.back(main);
        Activity settings = app.tap("Settings");
        app.settle(1000);
        // Settings is also a fragment in CommonSingleActivity, so the fragment class identifies
        // it.
        assertEquals(SettingFragment.class, ((CommonSingleActivity) settings).getFragment().getClass());
        // no printer plan set yet: the printer row leads to the choice of printers
        assertEquals(PrinterChooseActivity.class, app.tap("Printer").getClass());
        // back(settings) returns to the settings screen, not to main, so Language is tapped from
        // there.
        app.back(settings);
        Activity language = app.tap("Language");
        assertEquals(LanguageSetFragment.class, ((CommonSingleActivity) language).getFragment().getClass());
    }

    @Test
    public void managerPasswordRowOpensItsSettingThenItsChange() throws Exception {
        login();
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1500);
        app.tap("Settings");
        app.settle(1000);
        // not set yet: the row asks for the login password first, then opens the setting of it
        app.tap("Manager password");
        // The dialog has its own window outside any activity's views, so its OK button is found by
        // its text in that window's decor view.
        SimpleEditDialog check = (SimpleEditDialog) ShadowDialog.getLatestDialog();
        check.getEtView().setText("merchant123");
        ArrayList<View> ok = new ArrayList<>();
        ((ViewGroup) check.getWindow().getDecorView()).findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // The right login password hands over to the setting screen, within 5 s.
        Activity init = app.runUntilHandover(5000);
        assertEquals(InitAdministrationPasswordFragment.class, ((CommonSingleActivity) init).getFragment().getClass());
        ((EditText) init.findViewById(R.id.et_password_0)).setText("135790");
        ((EditText) init.findViewById(R.id.et_password_1)).setText("135790");
        // The same six digits go into both fields, the new password and its repeat, or the setting
        // would not finish.
        init.findViewById(R.id.btn_ok).performClick();
        app.settle(1500);
        assertTrue(init.isFinishing());
        // set now: the row served again opens the change of it
        app.back(main);
        app.tap("Settings");
        app.settle(1000);
        Activity change = app.tap("Manager password");
        assertEquals(ChangeAdministrationPasswordFragment.class, ((CommonSingleActivity) change).getFragment().getClass());
    }

    @Test
    public void cashiersScreenHostsTheNewCashierPage() throws Exception {
        login();
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1500);
        Activity cashiers = app.tap("Cashiers");
        app.settle(1500);
        assertTrue(AppRunner.texts(cashiers).toString(), AppRunner.texts(cashiers).contains("ZhaoMin"));
        // The new-cashier page opens inside the same cashiers screen, so its texts are read from
        // the same activity.
        cashiers.findViewById(R.id.layout_add_operator).performClick();
        app.settle(1500);
        // the new cashier page gets the number that the next cashier will have
        assertTrue(AppRunner.texts(cashiers).toString(), AppRunner.texts(cashiers).contains("0003"));
    }

    @Test
    public void oldPlanMyServicesOpensTheOldMemberPay() throws Exception {
        // This merchant is on the old plan, so My services opens the old member pay instead of
        // MemberPayActivity.
        main = app.logIn("13800000002", "bakery456");
        app.settle(1500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1500);
        opens("My services", 0, OldMemberPayActivity.class);
    }

    @Test
    public void openAShopLeadsToTheSignUp() throws Exception {
        app.launch();
        // From a cold launch, the login screen must take over within 15 s; its Open a shop entry
        // leads to the phone check of the sign-up.
        assertEquals(LoginActivity.class, app.runUntilHandover(15000).getClass());
        assertEquals(PhoneVerifyActivity.class, app.tap("Open a shop").getClass());
    }
}
