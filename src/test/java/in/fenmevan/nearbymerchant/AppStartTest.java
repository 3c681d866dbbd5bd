package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.WelcomeActivity;

/** From a fresh install the app starts on the welcome screen, which hands over to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallStartsOnWelcomeThenLogin() throws Exception {
        AppRunner app = new AppRunner();
        Activity welcome = app.launch();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        // The start pointed every server at the stand-in.
        assertEquals(System.getProperty("nearbymerchant.server"), ConstValue.SERVER_BY_QT_URL);

        // 15000 is only the upper bound on the wait for the welcome screen to hand over by itself.
        // The login screen it reaches must already show its button and phone field.
        Activity next = app.runUntilHandover(15000);
        assertEquals(LoginActivity.class, next.getClass());
        assertTrue(next.findViewById(R.id.button).isShown());
        assertTrue(next.findViewById(R.id.et_phoneNum).isShown());
    }
}
