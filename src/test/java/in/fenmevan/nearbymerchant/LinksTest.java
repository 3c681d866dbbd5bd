package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.ShiftClassActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponsManagerActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.CustomerServiceActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.ShopInfoEditActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.AcquiringActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.PhoneVerifyActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopmanager.ChildShopActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment;

import com.sobot.chat.activity.SobotChatActivity;

/** Each entry of the main screen that the stand-in serves opens the screen that its link names. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    private final AppRunner app = new AppRunner();
    private Activity main;

    private void login() throws Exception {
        main = app.logIn("13800000001", "merchant123");
        assertEquals(MainActivity.class, main.getClass());
        app.settle(2500);
    }

    /** Taps the nth entry showing the text, checks the screen that comes up, and goes back to the main screen. */
    private Activity opens(String text, int nth, Class<? extends Activity> screen) throws Exception {
        Activity opened = app.tap(text, nth);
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
        opens("Collect", 0, AcquiringActivity.class);
        opens("Trades", 0, TradeListActivity.class);
        opens("Account record", 0, WebActivity.class);
        opens("Collect", 1, AcquiringActivity.class);
        opens("Trades", 1, TradeListActivity.class);
        opens("Coupons", 0, CouponsManagerActivity.class);
        opens("Points card", 0, MemberCardActivity.class);
    }

    @Test
    public void serviceTabEntriesOpenTheirScreens() throws Exception {
        login();
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1500);
        Activity notices = opens("Member notices", 0, CommonSingleActivity.class);
        assertEquals(NotifyFragment.class, ((CommonSingleActivity) notices).getFragment().getClass());
        opens("Special sales", 0, SpecialSaleListActivity.class);
        opens("Child shops", 0, ChildShopActivity.class);
        opens("My services", 0, MemberPayActivity.class);
    }

    @Test
    public void meTabRowsOpenTheirScreens() throws Exception {
        login();
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1500);
        opens("Corner Noodle House", 1, ShopInfoEditActivity.class);
        opens("Shops", 0, ChildShopActivity.class);
        opens("Change shifts", 0, ShiftClassActivity.class);
        Activity chat = app.tap("Customer service");
        assertEquals(CustomerServiceActivity.class, chat.getClass());
        // with the app key in the manifest it hands over to the chat instead of closing at once
        assertEquals(SobotChatActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        app.back(main);
        opens("Settings", 0, CommonSingleActivity.class);
    }

    @Test
    public void openAShopLeadsToTheSignUp() throws Exception {
        app.launch();
        assertEquals(LoginActivity.class, app.runUntilHandover(15000).getClass());
        assertEquals(PhoneVerifyActivity.class, app.tap("Open a shop").getClass());
    }
}
