package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticePreActivity;
import in.fenmevan.nearbymerchant.ui.activity.sms.SmsCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.sms.SmsPopularListActivity;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

import standin.server.ApiServer;
import standin.server.ServerState;

/** A shop notice created, previewed and listed from the member notices; an SMS campaign from a popular template. */
@RunWith(StandInRunner.class)
public class ShopNoticeSmsTest {

    private final AppRunner app = new AppRunner();
    private final ServerState server = ApiServer.runningState();

    /**
     * The app's singletons outlive a test in the shared JVM, so the cached login is cleared here
     * or the next test would start logged in.
     */
    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /**
     * Returns the main activity with the service tab showing; the 2500 ms wait lets the home's
     * delayed refresh finish before the tab is clicked.
     */
    private Activity serviceTab() throws Exception {
        Activity main = app.logIn("13800000001", "merchant123");
        app.settle(2500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1000);
        return main;
    }

    @Test
    public void createsPreviewsAndListsAShopNotice() throws Exception {
        serviceTab();
        app.tap("Member notices");
        app.settle(1000);
        Activity list = app.tap("Shop notice");
        assertEquals(ShopNoticeListActivity.class, list.getClass());
        app.settle(1000);
        assertTrue(AppRunner.texts(list).contains("Noodle week: every bowl comes with a free drink"));

        list.findViewById(R.id.market_tv_create).performClick();
        Activity create = app.runUntilHandover(3000);
        assertEquals(ShopNoticeCreateActivity.class, create.getClass());
        app.settle(1000);
        // A preview with no content is refused with a toast, so the content is set before the
        // second click.
        create.findViewById(R.id.create_tv_preview).performClick();
        assertEquals("Please enter the notice", ShadowToast.getTextOfLatestToast());
        ((WordCountEditText) create.findViewById(R.id.create_et_content)).setText("Closed on Monday for a family day");
        app.settle(300);
        create.findViewById(R.id.create_tv_preview).performClick();
        Activity preview = app.runUntilHandover(3000);
        assertEquals(ShopNoticePreActivity.class, preview.getClass());
        app.settle(1000);
        List<String> texts = AppRunner.texts(preview);
        assertTrue(texts.toString(), texts.contains("Closed on Monday for a family day"));
        assertTrue(texts.contains("The notice shows on their receipt"));

        // Creating from the preview lands back on the notice list, which must now show the new
        // notice.
        preview.findViewById(R.id.pre_btn_create).performClick();
        Activity published = app.runUntilHandover(3000);
        assertEquals(ShopNoticeListActivity.class, published.getClass());
        app.settle(1000);
        texts = AppRunner.texts(published);
        assertTrue(texts.toString(), texts.contains("Closed on Monday for a family day"));
    }

    @Test
    public void createsAnSmsCampaignFromAPopularTemplate() throws Exception {
        serviceTab();
        Activity members = app.tap("Members");
        app.settle(1000);
        members.findViewById(R.id.tv_send_sms).performClick();
        Activity list = app.runUntilHandover(3000);
        assertEquals(SmsPopularListActivity.class, list.getClass());
        app.settle(1000);
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).contains("Noodle week: 20% off all bowls!"));

        // The create button on the popular list opens the SMS editor, where a template is picked
        // by the text it shows.
        list.findViewById(R.id.tv_sms_create).performClick();
        Activity create = app.runUntilHandover(3000);
        assertEquals(SmsCreateActivity.class, create.getClass());
        app.settle(1000);
        app.click("Corner Noodle House: members get 10% off this weekend", 0);
        app.settle(300);
        create.findViewById(R.id.tv_buy_and_send).performClick();
        Activity pay = app.runUntilHandover(3000);
        assertEquals(PaySdkActivity.class, pay.getClass());
        // The campaign row is looked up by its content; exactly one row means it was stored once,
        // before any payment went through.
        List<Map<String, Object>> campaigns = server.rowsOf("sms_campaigns", "content", "Corner Noodle House: members get 10% off this weekend");
        assertEquals(1, campaigns.size());
        assertEquals(0L, campaigns.get(0).get("status")); // waits for the payment

        // the pay page starts the payment in a payment app: Robolectric's WebView runs no page, so the
        // test hands the page's link to the page's client, and the app that handles it is opened
        WebView page = (WebView) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
        // True means the client keeps the link from loading in the page and passes it on; the next
        // started activity shows it left as a VIEW intent carrying the same link.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "walletapp://pay?order=MO201"));
        Intent payApp = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payApp.getAction());
        assertEquals("walletapp://pay?order=MO201", payApp.getDataString());
    }
}
