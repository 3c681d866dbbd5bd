/*
 * Walks one login session from a cold start. The form catches an empty account as a field error. A
 * wrong password leaves the user logged out with no account kept, the right one reaches the main
 * screen and stores the account, and a second launch skips the login.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.database.SimpleAccountInfo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

/** Login against the server stand-in: the form's checks, a wrong password, then the right one. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void emptyFieldThenWrongPasswordThenLoginThenReopen() throws Exception {
        AppRunner app = new AppRunner();
        app.launch();
        Activity login = app.runUntilHandover(15000);
        assertEquals(LoginActivity.class, login.getClass());

        // An empty account is caught by the form itself and shown as the field's error, before any
        // request is sent.
        app.submitLogin("", "merchant123");
        EditText account = login.findViewById(R.id.et_phoneNum);
        assertEquals(login.getString(R.string.login_user_name_not_empty), String.valueOf(account.getError()));

        assertEquals(LoginActivity.class, app.submitLogin("13800000001", "wrong-password").getClass());
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(UserCache.getInstance(login).hasLogin());
        // The rejected password is not remembered for the next start.
        UserDataRepository accounts = ApplicationAgency.getInstance().getApplicationComponent().userDataRepository();
        // getCachedAccount returns an observable that is read synchronously here; an empty list
        // means the rejected login kept nothing.
        assertTrue(accounts.getCachedAccount(false).toBlocking().first().isEmpty());

        Activity main = app.submitLogin("13800000001", "merchant123");
        assertEquals(MainActivity.class, main.getClass());
        UserCache user = UserCache.getInstance(main);
        assertTrue(user.hasLogin());
        assertEquals("10001", user.getUserId());
        List<SimpleAccountInfo> stored = accounts.getCachedAccount(false).toBlocking().first();
        // The account just logged in is the first one stored, the one offered at the next start.
        assertEquals("13800000001", stored.get(0).getUserName());

        // Started again, the logged-in app goes straight to the main screen.
        app.launch();
        assertEquals(MainActivity.class, app.runUntilHandover(15000).getClass());
    }
}
