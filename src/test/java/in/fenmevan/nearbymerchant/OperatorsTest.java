/*
 * Drives the merchant app under Robolectric through its cashier screen. It logs in, opens the
 * service tab and adds a cashier, first leaving the name out to see the save refused. It then
 * renames the cashier and switches its refund permission on. Last, it leaves and reopens the
 * cashier list to check that the permission is still on. Each action is followed by app.settle so
 * the screens have time to load before the asserts run.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rey.material.widget.Switch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.OperatorActivity;

/** The shop's cashiers: one added (its name left empty once), renamed, and its refund permission switched on. */
@RunWith(RobolectricTestRunner.class)
public class OperatorsTest {

    private final AppRunner app = new AppRunner();

    @After
    public void logout() {
        // Runs after every test so the cached login on the shared application does not carry into
        // the next test.
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    private Switch refundSwitch() {
        // Searches the current activity's whole window, so the switch is found on whichever screen
        // the last tap opened.
        return AppRunner.shown(app.current().getWindow().getDecorView(), R.id.rb_permission_refund);
    }

    @Test
    public void aCashierAddedEditedAndAllowedToRefund() throws Exception {
        Activity main = app.logIn("13800000001", "merchant123");
        app.settle(1500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1000);
        assertEquals(OperatorActivity.class, app.tap("Cashiers").getClass());
        app.settle(500);

        app.click(R.id.layout_add_operator);
        app.settle(500);
        assertTrue(AppRunner.texts(app.current()).contains("0003")); // the next cashier number
        app.fill("Please enter the phone number", "13800000013");
        app.fill("Please enter the password", "cashier789");
        app.click(R.id.btn_save);
        // Phone and password alone are not enough: the save is refused with this toast, and the
        // same form is then completed.
        assertEquals("Please enter the name", ShadowToast.getTextOfLatestToast());
        app.fill("Please enter the name", "SunLi");
        app.click(R.id.btn_save);
        List<String> list = AppRunner.texts(app.current());
        assertTrue(list.toString(), list.indexOf("SunLi") < list.indexOf("LiWei")); // the new one comes first

        app.click("SunLi", 0);
        app.settle(300);
        // A cashier that was just added starts without the refund permission.
        assertFalse(refundSwitch().isChecked());
        app.click("Edit", 0);
        app.settle(300);
        app.fill("Please enter the name", "SunLili");
        app.click(R.id.btn_save);
        assertTrue(AppRunner.texts(app.current()).contains("SunLili"));
        // Tapping the switch is what grants the permission; the settle gives the change time to be
        // sent.
        app.click(R.id.rb_permission_refund);
        app.settle(500);
        assertTrue(refundSwitch().isChecked());

        // read back from the server: the cashiers' screen again
        app.back(main);
        app.tap("Cashiers");
        app.settle(500);
        app.click("SunLili", 0);
        app.settle(300);
        // This passes only if the permission outlasts leaving the screen, not just the local
        // toggle checked before.
        assertTrue(refundSwitch().isChecked());
    }
}
