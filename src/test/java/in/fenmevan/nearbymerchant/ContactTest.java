/*
 * Covers three routes to the platform: contact us from the bakery's empty shop list, the customer
 * service chat offered when a closed cashier tries to log in, and the agreements and privacy
 * policy from a child shop's sign info. Tests change server data through the ServerState from
 * ApiServer.runningState(). The cashier helper finds an operator of merchant 10001 by its opuid.
 * The @After method sets cashier 0002's status back to 1, because the closed-cashier test sets it
 * to 0. Screens are reached by clicks, and runUntilHandover waits for the next activity.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.sobot.chat.activity.SobotChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.ContactUsActivity;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.CustomerServiceActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.SignInfoActivity;
import in.fenmevan.nearbymerchant.ui.fragment.NearProtocolFragment;
import standin.server.ApiServer;
import standin.server.ServerState;

/** The ways to the platform's people and papers: contact us, the customer service chat, the agreements. */
@RunWith(StandInRunner.class)
public class ContactTest {

    private final AppRunner app = new AppRunner();
    private final ServerState server = ApiServer.runningState();

    @After
    public void dropLogin() {
        // Status 1 is put back after every test, even one that did not change it, so the cashier
        // is open for whichever test comes next.
        cashier("0002").put("status", 1L);
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void contactUsFromTheEmptyShopList() throws Exception {
        Activity main = app.logIn("13800000002", "bakery456");
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1000);
        Activity shops = app.tap("Shops");
        app.settle(1500);
        shops.findViewById(R.id.btn_contact_service).performClick();
        Activity contact = app.runUntilHandover(5000);
        assertEquals(ContactUsActivity.class, contact.getClass());
        app.settle(1000);

        assertEquals("Customer service (9:00-21:00): call 400-000-0000",
                ((TextView) contact.findViewById(R.id.tv_contact_phone)).getText().toString());
        // the guide's link is its last words
        CharSequence guide = ((TextView) contact.findViewById(R.id.tv_contact_demonstration)).getText();
        // Only the first clickable span is taken; the assertion then checks that it starts exactly
        // at the words "the user guide" and that those words run to the end of the text.
        ClickableSpan link = ((Spanned) guide).getSpans(0, guide.length(), ClickableSpan.class)[0];
        assertEquals("the user guide", guide.subSequence(((Spanned) guide).getSpanStart(link), guide.length()).toString());
    }

    @Test
    public void customerServiceChatFromAClosedCashiersLogin() throws Exception {
        // Status 0 closes cashier 0002 before the app starts, so its login leads to the dialog
        // that offers Contact us.
        cashier("0002").put("status", 0L);
        app.launch();
        Activity login = app.runUntilHandover(15000);
        assertEquals(LoginActivity.class, login.getClass());
        // The operator id 0002 is typed after tapping tv_operator, and submitLogin then sends the
        // shop's phone number with the cashier's password.
        login.findViewById(R.id.tv_operator).performClick();
        app.settle(100);
        ((EditText) login.findViewById(R.id.et_operator_id)).setText("0002");
        app.submitLogin("13800000001", "cashier456");

        AppRunner.clickOnDialog("Contact us");
        Activity service = app.runUntilHandover(5000);
        assertEquals(CustomerServiceActivity.class, service.getClass());
        // The service screen must already have started the chat activity, which is read from the
        // shadow's queue of started intents.
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals(SobotChatActivity.class.getName(), chat.getComponent().getClassName());
        // The union id is the shop's phone number followed by the operator id: 13800000001 plus
        // 0002 gives 138000000010002.
        assertEquals("138000000010002", service.getIntent().getStringExtra(CustomerServiceActivity.ARG_UNION_ID));
    }

    @Test
    public void agreementsFromAChildShopsSignInfo() throws Exception {
        Activity main = app.logIn("13800000001", "merchant123");
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1000);
        Activity shops = app.tap("Shops");
        app.settle(1500);
        RecyclerView list = shops.findViewById(R.id.rv_base_list_fragment);
        // Clicks the first shop's card in the list, which opens its detail with the sign info
        // entry.
        list.getChildAt(0).findViewById(R.id.cv_root).performClick();
        app.settle(1500);
        shops.findViewById(R.id.view_shop_sign_info).performClick();
        Activity signInfo = app.runUntilHandover(5000);
        assertEquals(SignInfoActivity.class, signInfo.getClass());
        app.settle(1000);
        signInfo.findViewById(R.id.near_protocol).performClick();
        Activity agreements = app.runUntilHandover(5000);
        assertEquals(NearProtocolFragment.class, ((CommonSingleActivity) agreements).getFragment().getClass());
        app.settle(1000);
        assertEquals(WebActivity.class, app.tap("Privacy policy").getClass());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> cashier(String opuid) {
        // Searches the operators list of the merchant row whose userid is 10001 and returns the
        // first operator with a matching opuid.
        for (Map<String, Object> op : (List<Map<String, Object>>) server.rowsOf("merchants", "userid", "10001").get(0).get("operators")) {
            if (opuid.equals(op.get("opuid"))) {
                return op;
            }
        }
        // An unknown opuid fails the test at once instead of returning null.
        throw new AssertionError("no cashier " + opuid);
    }
}
