/*
 * Logs in as a cashier through the operator form and checks that the change-of-shift screen shows
 * that cashier's name, trade count and takings, not the shop owner's. It runs under the plain
 * Robolectric runner and clears the cached login afterwards so that no session carries into later
 * tests.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.ShiftClassActivity;

/** The change of shift (Me tab, Change shifts): a cashier's takings since the day began. */
@RunWith(RobolectricTestRunner.class)
public class ShiftTest {

    private final AppRunner app = new AppRunner();

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void aCashiersShiftShowsTheirTakings() throws Exception {
        app.launch();
        // With no cached login, a fresh launch must hand over to LoginActivity within the 15000 ms
        // allowed.
        Activity login = app.runUntilHandover(15000);
        assertEquals(LoginActivity.class, login.getClass());
        // The operator tab shows the operator id field, which a cashier's login needs besides
        // account and password.
        login.findViewById(R.id.tv_operator).performClick();
        app.settle(200);
        ((EditText) login.findViewById(R.id.et_operator_id)).setText("0001");
        // A cashier login takes the shop's account and password together with the operator id
        // typed above.
        Activity main = app.submitLogin("13800000002", "cashier789"); // the bakery's cashier SunLi
        assertEquals(MainActivity.class, main.getClass());
        app.settle(1000);
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1000);
        // Change shifts sits on the Me tab and opens ShiftClassActivity.
        Activity shift = app.tap("Change shifts");
        assertEquals(ShiftClassActivity.class, shift.getClass());
        app.settle(1000);
        assertEquals("SunLi", text(shift, R.id.tv_account_name));
        // her 21 trades just after midnight; not the bakery owner's 15.00
        assertEquals("21", text(shift, R.id.tv_trade_count));
        assertEquals("104.50", text(shift, R.id.tv_deal_money));
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's current text; the view must exist on the screen, otherwise the call
        // fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
