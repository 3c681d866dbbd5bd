/*
 * Walks a new shop through sign-up from the login screen in one test, filling each form and
 * checking what each step carries back to the next. PHONE receives the verification code and is
 * later bound to the bank card, and the code is read back from the server rather than guessed. Map
 * and picture steps rely on locateAt and on AppRunner's picture picker. The cached login is
 * cleared afterwards because the finished sign-up logs the new shop in.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.BanksActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.PhoneVerifyActivity;
import standin.server.ApiServer;

/** A new shop signs up from the login screen: phone, shop, pictures, owner and bank card, to its result. */
@RunWith(StandInRunner.class)
public class SignUpTest {

    private static final String PHONE = "13900000009";

    private final AppRunner app = new AppRunner();

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /**
     * Sets text on whatever screen is current, so it must follow any click that changes screens.
     */
    private void type(int id, String text) {
        ((EditText) app.current().findViewById(id)).setText(text);
    }

    /** The phone's location, as its GPS reports it. */
    private static void locateAt(double latitude, double longitude) {
        // Builds a GPS-provider fix at the given coordinates and hands it to the shadowed
        // LocationManager that the map picker reads.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).simulateLocation(fix);
    }

    @Test
    public void aShopSignsUpToItsResult() throws Exception {
        app.launch();
        // The launch must reach the login screen before Open a shop can be tapped.
        app.runUntilHandover(15000);
        assertEquals(PhoneVerifyActivity.class, app.tap("Open a shop").getClass());

        // the phone: a code is sent to it; a wrong code once, then the right one
        type(R.id.et_phone_num, PHONE);
        app.click(R.id.tv_count_down);
        // Sending the code brings up a notice that must be dismissed before typing.
        app.tapInDialog("Got it");
        String code = ApiServer.runningState().smsCodeSentTo(PHONE);
        // The typed code always differs from the one sent: if the server sent 000000 the test
        // types 111111, otherwise it types 000000, so the first submit is refused.
        type(R.id.et_phone_verification, code.equals("000000") ? "111111" : "000000");
        type(R.id.et_password, "newshop1");
        app.click(R.id.tv_userinfo_nextstep);
        // Each submit asks for confirmation, and OK sends it.
        app.tapInDialog("OK");
        app.settle(500);
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone_verification, code);
        app.click(R.id.tv_userinfo_nextstep);
        app.tapInDialog("OK");
        // With the right code the flow moves on to the shop form, hosted in CommonSingleActivity.
        assertEquals(CommonSingleActivity.class, app.runUntilHandover(1500).getClass());

        // the shop: name, type, the place picked on the map near the phone, the detail, two photos
        type(R.id.et_shop_name, "Green Tea Corner");
        // The type is chosen in two levels, a category and then a type inside it.
        app.click(R.id.rl_set_food_type);
        app.click("Food and drink", 0);
        app.settle(200);
        app.click("Bakery", 0);
        app.closed();
        app.click(R.id.rl_address_choose);
        // The fix is simulated after the map has opened, and the settle lets nearby places load.
        locateAt(31.2304, 121.4737);
        app.settle(1500);
        app.click("Nanjing Road Food Court", 0);
        List<String> shop = AppRunner.texts(app.closed());
        assertTrue(shop.toString(), shop.contains("Bakery") && shop.contains("300 Nanjing West Road"));
        type(R.id.et_shop_detail_address, "Stall 12");
        // Both shop photos are chosen on a sub-screen and confirmed together before returning to
        // the form.
        app.click(R.id.rl_shop_img_upload);
        app.click(R.id.upload_img_shop_outside);
        app.pickPicture();
        app.click(R.id.upload_img_shop_inside);
        app.pickPicture();
        app.click(R.id.tv_shop_img_upload_confirm);
        app.closed();
        app.click(R.id.tv_shopinfo_next_step);

        // the owner and the bank card: ID card photos, the bank's city, head bank and branch
        type(R.id.et_shop_owner_name, "ChenJing");
        type(R.id.et_id_card_num, "310101199001011234");
        app.click(R.id.tv_shop_owner_id_card_pic);
        // The front, back and hand-held ID card pictures are each picked in turn; once confirmed,
        // the form marks them Uploaded.
        for (int id : new int[]{R.id.upload_img_id_card_front, R.id.upload_img_id_card_back, R.id.upload_img_id_card_hand_hold}) {
            app.click(id);
            app.pickPicture();
        }
        app.click(R.id.tv_id_card_img_upload_confirm);
        assertTrue(AppRunner.texts(app.closed()).contains("Uploaded"));
        type(R.id.et_bank_account_num, "6222021234567890");
        app.click(R.id.rl_bankcard_area);
        // The city set on this wheel limits the branches listed later.
        AppRunner.turnWheel(0, 1); // Shanghai
        app.tapInDialog("OK");
        assertEquals(BanksActivity.class, app.click(R.id.rl_bank_open_choose).getClass());
        app.click("Industrial Bank of the East", 1);
        app.settle(700);
        List<String> branches = AppRunner.texts(app.current());
        // Only branches in the chosen city are listed, so a branch in another city must be absent.
        assertTrue(branches.toString(), branches.contains("People's Square Branch") && !branches.contains("West Lake Branch"));
        app.click("People's Square Branch", 0);
        assertTrue(AppRunner.texts(app.closed()).contains("People's Square Branch"));
        type(R.id.et_bank_bind_phone, PHONE);

        // sent: the result, and the new shop is logged in
        app.click(R.id.tv_confirm);
        app.settle(1000);
        // The first text on the result screen is its status title.
        assertEquals("Application sent", AppRunner.texts(app.current()).get(0));
        assertEquals(MainActivity.class, app.click(R.id.tv_confirm).getClass());
        // The cached shop name shows that the app is now logged in as the new shop.
        assertEquals("Green Tea Corner", UserCache.getInstance(RuntimeEnvironment.getApplication()).getShopName());
    }
}
