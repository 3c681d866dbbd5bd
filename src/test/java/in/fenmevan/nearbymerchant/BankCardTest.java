/*
 * Drives the bakery account through its bank card screens: it reads the current card, then walks
 * the change flow from the owner's password through holder, number, account type, city, head bank,
 * branch and photo, and ends at the SMS code step. The code the shop's phone received is read back
 * from ApiServer.runningState(), which lets the test send a wrong code first and then the right
 * one. Each step waits with app.settle or runUntilHandover before it reads the next screen,
 * because screens and toasts appear only after the click has been handled.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeInfoActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.BanksActivity;
import standin.server.ApiServer;

/** The shop's settlement bank card: read, then changed (head bank and branch, a wrong code once). */
@RunWith(StandInRunner.class)
public class BankCardTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own AppRunner.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void logout() {
        // Clearing the user cache logs the account out, so the next test starts again from the
        // login screen.
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void theCardReadThenChangedWithTheCodeSentToTheShop() throws Exception {
        Activity main = app.logIn("13800000002", "bakery456");
        app.settle(1500);
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1000);
        assertEquals(MyBankCardActivity.class, app.tap("Bank card").getClass());
        app.settle(700);
        List<String> card = AppRunner.texts(app.current());
        assertTrue(card.toString(), card.contains("River Road Branch") && card.contains("Chen Jing"));

        // the owner's password, then the new card's holder, number and type
        app.click(R.id.btn_bank_card_change);
        app.tapInDialog("Got it, continue");
        app.runUntilHandover(1000);
        ((EditText) app.current().findViewById(R.id.et_password)).setText("bakery456");
        app.click(R.id.btn_next);
        app.fill("Owner's name", "Chen Jing");
        app.fill("Bank account number", "6222021234567891");
        assertEquals(MyBankCardChangeInfoActivity.class, app.tap("Personal account").getClass());

        // its city, head bank and branch, and a photo of it
        app.click(R.id.rl_bankcard_area);
        AppRunner.turnWheel(0, 1); // Shanghai
        app.tapInDialog("OK");
        assertEquals(BanksActivity.class, app.click(R.id.rl_bank_open_choose).getClass());
        app.click("Industrial Bank of the East", 0);
        app.settle(500);
        app.click("Market Street Branch", 0);
        // The chosen branch name must appear among the texts of app.closed() before the photo step
        // goes on.
        assertTrue(AppRunner.texts(app.closed()).contains("Market Street Branch"));
        app.click(R.id.upload_image_bank_card);
        app.pickPicture();

        // sent with the code that the shop's phone gets: a wrong one first
        app.click(R.id.btn_next);
        // The wrong code can never match the one that was sent: if the phone got 000000 the test
        // types 111111, and otherwise it types 000000.
        app.fill("Verification code", "000000".equals(ApiServer.runningState().smsCodeSentTo("13800000002")) ? "111111" : "000000");
        app.tapInDialog("OK");
        app.settle(500);
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        // The second try reads the code again from the server state for the same phone number, so
        // it matches what was sent.
        app.fill("Verification code", ApiServer.runningState().smsCodeSentTo("13800000002"));
        app.tapInDialog("OK");
        app.settle(2500); // the message shows for two seconds before the card screen comes back
        assertEquals(MyBankCardActivity.class, app.runUntilHandover(1000).getClass());
        app.settle(700);
        List<String> changed = AppRunner.texts(app.current());
        assertTrue(changed.toString(), changed.contains("Your new card is being checked")
                && changed.contains("The account 6222021234567891 of Chen Jing"));
    }
}
