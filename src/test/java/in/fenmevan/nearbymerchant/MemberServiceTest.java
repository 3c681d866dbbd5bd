/*
 * Drives the purchase screens of the member service under Robolectric: each test logs in, opens
 * the service tab and then "My services", which opens MemberPayActivity for one account and
 * OldMemberPayActivity for the other. Payment goes through payAtTheStandIn: it reads the pay URL
 * from the JSON that the app put in the pay screen's intent, loads that page over HTTP, and feeds
 * the result link from the answer back to PaySdkActivity as a VIEW intent, so the app goes on to
 * its result screen. Tests check the visible texts via AppRunner, and the @After clears UserCache.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayResultActivity;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayResultActivity;

/** The member service that a shop buys, from the service tab's "My services": the new levels and the old plans. */
@RunWith(RobolectricTestRunner.class)
public class MemberServiceTest {

    private final AppRunner app = new AppRunner();

    /** Logs in and opens "My services" from the service tab. */
    private Activity myServices(String account, String password) throws Exception {
        Activity main = app.logIn(account, password);
        assertEquals(MainActivity.class, main.getClass());
        app.settle(2500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1500);
        // The screen this opens depends on the account, so callers check its class.
        Activity opened = app.tap("My services");
        app.settle(800);
        return opened;
    }

    /** Taps an entry of the screen and returns the screen it opens. */
    private Activity open(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        return app.runUntilHandover(3000);
    }

    /**
     * Plays the payer on the platform's pay page that the pay screen opens (the stand-in serves it),
     * and hands the pay screen the result link that the page leads to.
     */
    private static void payAtTheStandIn(Activity paySdk) throws Exception {
        assertEquals(PaySdkActivity.class, paySdk.getClass());
        // pay_info is a JSON string extra, and its pay_url names the page to load.
        String payUrl = new JSONObject(paySdk.getIntent().getStringExtra("pay_info")).getString("pay_url");
        // The extra parameter is joined with "&", so pay_url must already carry a query string.
        HttpURLConnection page = (HttpURLConnection) new URL(payUrl + "&pay=1").openConnection();
        String answer;
        // try-with-resources closes the stream once readAllBytes has read the whole answer.
        try (InputStream in = page.getInputStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The answer is JSON, with the link under data.result_url; a missing key makes getString
        // throw and the test fail.
        String link = new JSONObject(answer).getJSONObject("data").getString("result_url");
        // Delivers the link straight to onNewIntent, as a view intent from the page would arrive,
        // and the pay screen finishes on it.
        new Instrumentation().callActivityOnNewIntent(paySdk, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertTrue(paySdk.isFinishing());
    }

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void upgradingToVipIsPaidToItsResult() throws Exception {
        Activity pay = myServices("13800000001", "merchant123");
        assertEquals(MemberPayActivity.class, pay.getClass());
        assertTrue(AppRunner.texts(pay).contains("Basic, one year")); // the level that the shop runs at
        pay.findViewById(R.id.tv_level_up_to_vip).performClick();
        // Finds the dialog's button by its string resource, so the text matches whatever the app
        // shows.
        AppRunner.clickOnDialog(pay.getString(R.string.i_know_and_proceed));
        Activity detail = app.runUntilHandover(3000);
        assertEquals(MemberPayDetailActivity.class, detail.getClass());
        app.settle(500);
        assertTrue(AppRunner.texts(detail).containsAll(Arrays.asList("VIP, one year", "600.00 yuan")));
        payAtTheStandIn(open(detail, R.id.tv_member_pay_detail_confirm));
        app.returnTo(detail);
        // Returning to the detail screen lets it open the result screen, which is collected here.
        Activity result = app.runUntilHandover(3000);
        assertEquals(MemberPayResultActivity.class, result.getClass());
        // The result shows the amount without decimals, "600 yuan", while the detail showed
        // "600.00 yuan".
        assertTrue(AppRunner.texts(result).containsAll(Arrays.asList("Payment successful", "600 yuan", "VIP, one year")));
    }

    @Test
    public void aDiscountCodeIsCheckedBeforeItIsTaken() throws Exception {
        Activity pay = myServices("13800000001", "merchant123");
        Activity detail = open(pay, R.id.tv_renew);
        app.settle(500);
        Activity discount = open(detail, R.id.rl_member_pay_detail_cheap_code);
        EditText code = discount.findViewById(R.id.et_member_cheap_code_input);
        code.setText("NEAR99");
        discount.findViewById(R.id.tv_member_pay_cheap_code_confirm).performClick();
        app.settle(500);
        // An unknown code leaves the discount screen open with a toast.
        assertEquals("No such promo code", ShadowToast.getTextOfLatestToast());
        code.setText("NEAR10");
        discount.findViewById(R.id.tv_member_pay_cheap_code_confirm).performClick();
        app.settle(800);
        // A valid code closes the discount screen and passes the discount back to the detail.
        assertTrue(discount.isFinishing());
        app.returnTo(detail);
        assertTrue(AppRunner.texts(detail).contains("-10.00"));
        // to pay, as the order with the code is charged: 300.00 less 10.00 (600.00 once a test here bought the VIP level)
        List<String> texts = AppRunner.texts(detail);
        // JUnit does not promise the order of the tests, so the base may be the basic 300.00,
        // giving 290.00, or 600.00 if the VIP test ran first, giving 590.00.
        assertTrue(texts.toString(), texts.contains(texts.contains("600.00 yuan") ? "590.00 yuan" : "290.00 yuan"));
    }

    @Test
    public void purchaseHistoryListsThePaidService() throws Exception {
        Activity pay = myServices("13800000001", "merchant123");
        // rl_navigation_right is the app bar's right entry, which opens the purchase history.
        Activity history = open(pay, R.id.rl_navigation_right);
        app.settle(800);
        List<String> texts = AppRunner.texts(history);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Basic, one year", "300.00")));
    }

    @Test
    public void anOldPlanIsBoughtFromItsPriceToItsResult() throws Exception {
        Activity plans = myServices("13800000002", "bakery456");
        assertEquals(OldMemberPayActivity.class, plans.getClass());
        // This account sees plans by price; tapping one opens its detail.
        Activity detail = app.tap("300.00 yuan");
        app.settle(500);
        assertTrue(AppRunner.texts(detail).contains("Basic, one year"));
        payAtTheStandIn(open(detail, R.id.tv_member_pay_detail_confirm));
        app.returnTo(detail);
        Activity result = app.runUntilHandover(3000);
        assertEquals(OldMemberPayResultActivity.class, result.getClass());
        assertTrue(AppRunner.texts(result).containsAll(Arrays.asList("Payment successful", "300 yuan", "Basic, one year")));
    }
}
