/*
 * Drives the real app under Robolectric through AppRunner to check two account flows end to end:
 * logging out from settings reaches the login screen with the login cleared, and changing to a
 * cashier and back updates the user cache each time. Helpers find a view by its visible text,
 * climb to its nearest clickable ancestor and tap it, then let AppRunner run until the next
 * activity starts. The @After hook clears UserCache, whose singleton outlives each test in the
 * shared JVM.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.ShiftClassActivity;

/**
 * Logout (from the settings screen) and change of account (from the shift screen), both reached
 * from the main screen's Me tab as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = app.logIn("13800000001", "merchant123");
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(UserCache.getInstance(main).hasLogin());

        Activity settings = openMeItem(app, "Settings");
        assertEquals(CommonSingleActivity.class, settings.getClass());
        // Lets the settings screen finish loading before its texts are read.
        app.settle(1000);
        assertTrue(AppRunner.texts(settings).contains("Check for updates"));

        settings.findViewById(R.id.rl_logout).performClick();
        // Waits up to 15 s of real time; if no activity starts, the settings screen itself comes
        // back and the class check below fails.
        Activity login = app.runUntilHandover(15000);
        assertEquals(LoginActivity.class, login.getClass());
        assertFalse(UserCache.getInstance(login).hasLogin());
    }

    @Test
    public void changeAccountToCashierAndBack() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = app.logIn("13800000001", "merchant123");
        assertEquals(MainActivity.class, main.getClass());
        // An empty op id marks the main account; a cashier carries one, as the "0001" check below
        // shows.
        assertTrue(TextUtils.isEmpty(UserCache.getInstance(main).getOpId()));

        // the main account changes to its cashier LiWei (0001): the main screen starts again as him
        main = changeAccount(app, "LiWei", "cashier123");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("0001", UserCache.getInstance(main).getOpId());
        assertEquals("LiWei", UserCache.getInstance(main).getOpName());

        // and back to the main account
        main = changeAccount(app, "Main account", "merchant123");
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(TextUtils.isEmpty(UserCache.getInstance(main).getOpId()));
        assertEquals("13800000001", UserCache.getInstance(main).getMobile());
    }

    /** The login lives on in the app's singletons (all tests share one JVM): drop it as reLogin does. */
    @After
    public void dropLogin() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /** Opens the Me tab and taps its item with the given title. */
    private static Activity openMeItem(AppRunner app, String title) throws Exception {
        Activity main = app.current();
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1000);
        click(main, title);
        // The tapped item starts a new activity, and runUntilHandover returns it once it is built.
        return app.runUntilHandover(10000);
    }

    /** Me tab, change shifts, change account: picks the account and gives its password. */
    private static Activity changeAccount(AppRunner app, String accountName, String password) throws Exception {
        Activity shift = openMeItem(app, "Change shifts");
        assertEquals(ShiftClassActivity.class, shift.getClass());
        app.settle(1000);
        shift.findViewById(R.id.tv_change_account).performClick();
        // Gives the account list time to load before its names are checked.
        app.settle(1500);
        assertTrue(AppRunner.texts(shift).contains(accountName));
        click(shift, accountName);
        app.settle(500);

        // The password prompt is taken as the last dialog Robolectric recorded; the showing check
        // rules out one already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // A null text matches by type only, so this takes the first visible EditText in the
        // dialog.
        EditText passwd = find(dialog.getWindow().getDecorView(), EditText.class, null);
        passwd.setText(password);
        // The OK button is found by the text of its string resource, so the test follows whatever
        // that resource holds.
        click(dialog.getWindow().getDecorView(), shift.getString(R.string.text_ok));
        return app.runUntilHandover(15000);
    }

    private static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view that shows the text: the text's nearest clickable view. */
    private static void click(View root, String text) {
        View view = find(root, TextView.class, text);
        assertNotNull("no view shows " + text, view);
        // Climbs parents until a clickable view or the top of the view tree; assertTrue then
        // requires that a click listener handled the tap.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Hidden views and all their children are skipped; the search is depth-first in child
        // order, so the first match from top to bottom wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so styled (Spanned) text still matches a plain
        // String.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
