package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;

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
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void aChildShopsDetailQrcodeAndNewPassword() throws Exception {
        Activity main = app.logIn("13800000001", "merchant123");
        app.settle(1500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1000);
        Activity shops = app.tap("Child shops");
        assertEquals(ChildShopActivity.class, shops.getClass());
        app.settle(700);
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
}
