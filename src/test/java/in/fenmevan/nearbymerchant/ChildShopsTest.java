/*
 * Exercises the child-shop screens reached from the service tab with two accounts: the main shop
 * 13800000001, which has child shops, and the bakery 13800000002, which has none. The helper
 * childShops logs in and opens the list, and each test then checks what the screen shows by
 * reading its visible texts with AppRunner.texts. The first test follows one child shop through
 * its detail, the saved pay code and a password change confirmed with the owner's password, and
 * ends by logging in as that child shop. The second test pulls the empty list down to refresh it.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopmanager.ChildShopActivity;

/** The main shop's child shops: the list, a shop's detail and pay code, its edit screen and a new password. */
@RunWith(RobolectricTestRunner.class)
public class ChildShopsTest {

    private final AppRunner app = new AppRunner();

    @After
    public void logout() {
        // Logging out after each test keeps one test's session from leaking into the next.
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /** Logs in and opens the service tab's "Child shops". */
    private Activity childShops(String account, String password) throws Exception {
        // Settling after the login and after the tab click lets each screen finish loading before
        // the next lookup.
        Activity main = app.logIn(account, password);
        app.settle(1500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1000);
        Activity shops = app.tap("Child shops");
        app.settle(700);
        return shops;
    }

    @Test
    public void aChildShopsDetailQrcodeAndNewPassword() throws Exception {
        Activity shops = childShops("13800000001", "merchant123");
        assertEquals(ChildShopActivity.class, shops.getClass());
        List<String> list = AppRunner.texts(shops);
        assertTrue(list.toString(), list.contains("Corner Noodle House (East)") && list.contains("Passed"));

        app.click("Corner Noodle House (East)", 0);
        app.settle(700);
        List<String> detail = AppRunner.texts(shops);
        assertTrue(detail.toString(), detail.contains("88 East Road") && detail.contains("13800000003"));

        // the pay code: its background comes from the server, the code is drawn on it and saved to the gallery
        app.click(R.id.btn_download_qrcode);
        app.settle(2000);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(),
                shadowOf(shops.getContentResolver()).getInsertStatements().get(0).getUri().toString().replaceAll("/\\d+$", ""));

        // a new password, after the owner's password (a wrong one first)
        app.click("Edit", 0);
        app.settle(300);
        app.click(R.id.item_view_login_pw);
        // merchant000 is a wrong owner password, so the toast below must report the failure before
        // the right password is typed.
        app.fill("Please enter the login password", "merchant000");
        app.tapInDialog("OK");
        app.settle(500);
        assertEquals("Wrong password, please retry", ShadowToast.getTextOfLatestToast());
        app.fill("Please enter the login password", "merchant123");
        app.tapInDialog("OK");
        app.settle(500);
        app.fill("Please enter the password", "east2024");
        app.click(R.id.btn_save);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRunner.texts(shops).contains("Login password"));

        // the child shop logs in with it
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
        assertEquals(MainActivity.class, app.logIn("13800000003", "east2024").getClass());
    }

    @Test
    public void aShopWithoutChildShopsRefreshesItsEmptyList() throws Exception {
        Activity shops = childShops("13800000002", "bakery456");
        assertTrue(shops.findViewById(R.id.btn_contact_service).isShown());

        // pulled down, the list asks again and is still empty
        View list = shops.findViewById(R.id.srl_base_list_fragment);
        // A pull-down is built by hand from one timestamp: down at y 10, a move to y 900 50 ms
        // later, and the release at 100 ms, giving the list a long downward drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 900, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 900, 0));
        app.settle(700);
        List<String> texts = AppRunner.texts(shops);
        // After the refresh the list must show no load error and still offer the contact button of
        // the empty list.
        assertFalse(texts.toString(), texts.contains(shops.getString(R.string.data_error_please_retry)));
        assertTrue(shops.findViewById(R.id.btn_contact_service).isShown());
    }
}
