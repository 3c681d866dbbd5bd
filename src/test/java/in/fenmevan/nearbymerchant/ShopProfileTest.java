/*
 * Exercises the shop profile screens as logged-in merchants and checks each edit against the
 * merchant rows on the server and against the texts the app shows afterwards. Map picks are driven
 * by locateAt, which feeds a GPS fix to the shadowed LocationManager once a picker has opened.
 * meTab logs in merchant 10002 and opens the Me tab for most tests. The new-shop test logs in
 * merchant 10004, whose row lacks type and region, and the pay-code test starts from merchant
 * 10001's service tab. The cached login is cleared after each test.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.ShopInfoUpdateActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MerchantQrcodeScanActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.ShopInfoEditActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.ShopNameChangeApplyActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.SignInfoActivity;
import standin.server.ApiServer;

/**
 * The shop's own details: its phone and address (picked on the map), the type and region that a new
 * shop fills in, a new name applied for, its sign info and its pay code.
 */
@RunWith(StandInRunner.class)
public class ShopProfileTest {

    private final AppRunner app = new AppRunner();

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /** The phone's location, as its GPS reports it. */
    private static void locateAt(double latitude, double longitude) {
        // Builds a GPS-provider fix at the given coordinates with the current time and hands it to
        // the shadowed LocationManager that the map screens read.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
    }

    private static Map<String, Object> shop(String userId) {
        // Returns the first merchant row on the running server with that user id; it throws when
        // no row matches.
        return ApiServer.runningState().rowsOf("merchants", "userid", userId).get(0);
    }

    /** Logs the bakery in and opens the me tab. */
    private Activity meTab() throws Exception {
        // Logs in merchant 10002, whose shop name is tapped on the Me tab to open the profile.
        Activity main = app.logIn("13800000002", "bakery456");
        app.settle(1500);
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1000);
        return main;
    }

    @Test
    public void thePhoneAndAnAddressPickedOnTheMapSaved() throws Exception {
        Activity main = meTab();
        // Tapping the shop's name on the Me tab opens ShopInfoEditActivity.
        assertEquals(ShopInfoEditActivity.class, app.tap("Sunrise Bakery", 1).getClass());
        app.settle(500);
        app.click(R.id.rl_shop_address);
        // The fix is simulated only after the address row has opened the map, and the settle lets
        // nearby places appear before one is picked.
        locateAt(31.2304, 121.4737);
        app.settle(1500);
        app.click("People's Square", 0);
        // Picking a place closes the map, and the screen returned to shows the place's city and
        // street.
        assertTrue(AppRunner.texts(app.closed()).contains("Shanghai Shanghai 120 Renmin Avenue"));
        app.fill("Detailed address", ", gate 3");
        app.fill("Shop phone number", "010-5550299");
        app.click("Save", 0);
        app.closed();
        assertEquals("Account updated", ShadowToast.getTextOfLatestToast());

        Map<String, Object> bakery = shop("10002");
        // The stored address is the picked street with the typed detail appended; the province id
        // follows from the picked place, not from any field typed.
        assertEquals("120 Renmin Avenue, gate 3", bakery.get("address"));
        assertEquals("31", bakery.get("provinceid"));
        assertEquals("010-5550299", bakery.get("telephone"));
        // the profile opened again shows what was kept
        app.back(main);
        // Going back and tapping the name again reloads the profile, which must now show the saved
        // phone.
        List<String> profile = AppRunner.texts(app.tap("Sunrise Bakery", 1));
        assertTrue(profile.toString(), profile.contains("010-5550299"));
    }

    @Test
    public void aNewShopFillsInItsTypeRegionAndAddress() throws Exception {
        // a shop signed up without its shop's type and region is sent to fill them in
        app.logIn("13800000004", "juice123");
        app.settle(1500);
        // After login the app hands over to the info form instead of the main screen, because this
        // shop's row has no type or region.
        assertEquals(ShopInfoUpdateActivity.class, app.runUntilHandover(3000).getClass());
        app.click(R.id.rl_set_shop_type);
        // Types come in two levels: a category first, then a type inside it once the list has
        // refreshed.
        app.click("Food and drink", 0);
        app.settle(200);
        app.click("Restaurant", 0);
        app.closed();
        app.click(R.id.rl_region_choose);
        locateAt(30.2592, 120.1480); // by West Lake: Hangzhou and its districts
        app.settle(1500);
        // The district is picked from those listed for the located city.
        app.click("Xihu", 0);
        app.closed();
        app.click(R.id.rl_shop_detail_address);
        ((EditText) AppRunner.shown(app.current().getWindow().getDecorView(), R.id.et_description)).setText("5 Lake Road");
        // The detail address is typed on its own screen and carried back to the form by pressing
        // back.
        app.current().onBackPressed();
        app.settle(300);
        List<String> form = AppRunner.texts(app.current());
        assertTrue(form.toString(), form.contains("Restaurant") && form.contains("Xihu") && form.contains("5 Lake Road"));
        app.click(R.id.tv_commit);
        app.closed();

        Map<String, Object> juiceBar = shop("10004");
        // The chosen type is stored as its id, and the city and province are taken from the
        // located district.
        assertEquals("101", juiceBar.get("shoptype_id"));
        assertEquals("Hangzhou", juiceBar.get("city"));
        assertEquals("Zhejiang", juiceBar.get("province"));
        assertEquals("5 Lake Road", juiceBar.get("address"));
        // started again, the app goes to the main screen
        app.launch();
        assertEquals(MainActivity.class, app.runUntilHandover(15000).getClass());
        app.settle(1500);
        // A second handover check after settling shows that the app stays on the main screen and
        // does not send the shop back to the form.
        assertEquals(MainActivity.class, app.runUntilHandover(1000).getClass());
    }

    @Test
    public void aNewNameAppliedFor() throws Exception {
        Activity main = meTab();
        app.tap("Sunrise Bakery", 1);
        app.settle(500);
        // The name row opens an apply screen rather than editing the name in place.
        assertEquals(ShopNameChangeApplyActivity.class, app.click(R.id.layout_shop_name).getClass());
        app.settle(500);
        ((EditText) app.current().findViewById(R.id.et_shop_name)).setText("Sunrise Bakery and Cafe");
        app.click(R.id.btn_commit);
        app.settle(1000);
        // After the commit, the apply screen lists the requested name.
        assertTrue(AppRunner.texts(app.current()).toString(), AppRunner.texts(app.current()).contains("Sunrise Bakery and Cafe"));

        // the profile opened again shows the name under review
        app.back(main);
        app.tap("Sunrise Bakery", 1);
        app.settle(700);
        assertTrue(AppRunner.texts(app.current()).contains("Under review"));
    }

    @Test
    public void theSignInfo() throws Exception {
        meTab();
        assertEquals(SignInfoActivity.class, app.tap("Sign info").getClass());
        app.settle(1000);
        List<String> info = AppRunner.texts(app.current());
        // The sign info lists the payment channel, its rate and its review status as plain texts.
        assertTrue(info.toString(), info.contains("WeChat Pay") && info.contains("0.38%") && info.contains("Being checked"));
    }

    @Test
    public void thePayCodeSavedToTheGallery() throws Exception {
        Activity main = app.logIn("13800000001", "merchant123");
        app.settle(1500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1000);
        // Members on the service tab leads to the screen whose scan icon opens the pay code.
        app.tap("Members");
        app.settle(1000);
        assertEquals(MerchantQrcodeScanActivity.class, app.click(R.id.ic_qrscan).getClass());
        app.settle(1500);
        app.click(R.id.btn_merchant_qrcode_save_to_gallery);
        app.settle(1500);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // Saving inserts into the shadowed ContentResolver, and the first insert must target the
        // external images collection that the gallery reads.
        assertTrue(shadowOf(main.getContentResolver()).getInsertStatements().get(0).getUri().toString()
                .startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }
}
