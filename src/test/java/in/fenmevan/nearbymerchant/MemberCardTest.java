/*
 * Drives the points-card screens end to end under Robolectric with one AppRunner: each test logs
 * in, opens the card from the home with card, and then taps, types and picks dates, settling
 * between steps before it reads the visible texts. A screen that a tap opens is collected with
 * runUntilHandover. Results travel back through returnTo, newest screen first, as confirmPreview
 * does for the preview, the form and the guide. Two accounts are used: one whose shop has no
 * activity yet and one with an activity that began 50 days ago. The @After clears UserCache, so no
 * login carries into the next test.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Message;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardPreviewActivity;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

/** The points card's activity, from the home's "Points card": created, updated, stopped, extended, and its history. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own runner and
     * no runner state carries over.
     */
    private final AppRunner app = new AppRunner();

    /** Logs in and opens the points card from the home. */
    private Activity card(String account, String password) throws Exception {
        Activity main = app.logIn(account, password);
        // The latest toast's text is the failure message, so a refused login reports what the app
        // showed and not only the wrong class.
        assertEquals(ShadowToast.getTextOfLatestToast(), MainActivity.class, main.getClass());
        // The home needs time to load its entries, or the tap below would not find "Points card".
        app.settle(2500);
        Activity card = app.tap("Points card");
        assertEquals(MemberCardActivity.class, card.getClass());
        app.settle(1000);
        return card;
    }

    /** Taps an entry of the screen and returns the screen it opens. */
    private Activity open(Activity screen, int id) throws Exception {
        // performClick runs the listener at once; the screen it starts is picked up within 3000 by
        // runUntilHandover.
        screen.findViewById(id).performClick();
        return app.runUntilHandover(3000);
    }

    /** Picks a day on the date picker on top and confirms it. */
    private void pick(LocalDate day) throws Exception {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The picker counts months from 0 while LocalDate counts from 1, hence the minus one
        // above, so month 3 is given as 2; the dialog's OK then confirms the day.
        AppRunner.clickOnDialog("OK");
        app.settle(200); // the picker's button hands the day on through the looper
    }

    /**
     * Pads month and day to two digits, the way the card prints its range, so month 3 day 5 ends
     * in ".03.05".
     */
    private static String dotted(LocalDate day) {
        return day.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
    }

    /** Confirms the preview, and hands the results back through the form (and the guide) to the card. */
    private void confirmPreview(Activity card, Activity... between) throws Exception {
        // The caller's tap on "complete" has already started the preview; it is collected here.
        Activity preview = app.runUntilHandover(3000);
        assertEquals(MemberCardPreviewActivity.class, preview.getClass());
        preview.findViewById(R.id.tv_member_card_preview_confirm).performClick();
        app.settle(1300); // the preview shows its success for a second, then closes
        assertTrue(preview.isFinishing());
        // Walks between from the end, so the screen opened last gets the result first: for (guide,
        // form) the form returns first, then the guide.
        for (int i = between.length - 1; i >= 0; i--) {
            app.returnTo(between[i]);
            assertTrue(between[i].isFinishing()); // each passes the success on
        }
        // The card comes last, and it settles so that it reloads the activity before its texts are
        // read.
        app.returnTo(card);
        app.settle(800);
    }

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void aNewShopTriesTheServiceFreeAndCreatesAnActivity() throws Exception {
        // This account's shop has no activity yet, so the card offers to create one.
        Activity card = card("13800000002", "bakery456");
        Activity guide = open(card, R.id.ll_create_new_act);
        assertTrue(AppRunner.texts(guide).contains("Try it free for 30 days"));
        guide.findViewById(R.id.tv_member_card_create_guide_free_try).performClick();
        // Confirms the free trial that the guide's tap asked about; only then does the form open.
        AppRunner.clickOnDialog("OK");
        Activity form = app.runUntilHandover(3000);
        assertEquals(MemberCardCreateActivity.class, form.getClass());
        ((GridView) form.findViewById(R.id.gv_member_card_create_points)).performItemClick(null, 4, 4);
        ((EditText) form.findViewById(R.id.et_member_card_create_get_point_price)).setText("15");
        ((EditText) form.findViewById(R.id.et_member_card_create_present_name)).setText("Free cake");
        ((EditText) form.findViewById(R.id.et_member_card_create_present_price)).setText("12");
        // In the form, grid position 4 is its fifth choice, which the card later shows as "Collect
        // 5 points", and the other fields set the spend per point and the gift.
        form.findViewById(R.id.ll_member_card_crate_expire_time).performClick();
        // The end is 30 days on, the same as the trial's length.
        LocalDate end = LocalDate.now().plusDays(30);
        pick(end);
        form.findViewById(R.id.tv_member_card_create_complete).performClick();
        // The guide and the form are passed in the order they opened, so the form hands back
        // first.
        confirmPreview(card, guide, form);
        List<String> texts = AppRunner.texts(card);
        assertTrue(texts.toString(), texts.contains("Collect 5 points to get Free cake"));
        // The range runs from today, the day of creation, to the picked end.
        assertTrue(texts.contains(dotted(LocalDate.now()) + " to " + dotted(end)));
        assertTrue(texts.contains("Trial until " + dotted(LocalDate.now().plusDays(30))));
    }

    @Test
    public void updateKeepsTheGiftsPriceAndChangesItsName() throws Exception {
        // This account's shop runs an activity, so the card offers to update it.
        Activity card = card("13800000001", "merchant123");
        Activity form = open(card, R.id.tv_update_act);
        // The form is filled from the running activity; the price shows as "28.0", a decimal
        // number's text, and stays unchanged while only the name is edited.
        assertEquals("28.0", ((EditText) form.findViewById(R.id.et_member_card_create_present_price)).getText().toString());
        ((EditText) form.findViewById(R.id.et_member_card_create_present_name)).setText("Free dumplings");
        form.findViewById(R.id.tv_member_card_create_complete).performClick();
        // Only the form lies between the preview and the card here.
        confirmPreview(card, form);
        // The 10 points come from the running activity and survive the update.
        assertTrue(AppRunner.texts(card).contains("Collect 10 points to get Free dumplings"));
    }

    @Test
    public void stopEndsTheActivityOnTheChosenDay() throws Exception {
        Activity card = card("13800000001", "merchant123");
        Activity stop = open(card, R.id.tv_close_act);
        ((EditText) stop.findViewById(R.id.et_member_card_stop_notification)).setText("We close the card soon");
        stop.findViewById(R.id.ll_member_card_stop_time).performClick();
        LocalDate day = LocalDate.now().plusDays(3); // before the activity's end, 6 days on
        pick(day);
        stop.findViewById(R.id.tv_member_card_stop_confirm).performClick();
        // Confirms the stop in the dialog that the confirm tap raises.
        AppRunner.clickOnDialog("OK");
        app.settle(500);
        assertTrue(stop.isFinishing());
        app.returnTo(card);
        app.settle(800);
        List<String> texts = AppRunner.texts(card);
        // The start stays 50 days back while the end becomes the stop day, 3 days on instead of
        // the 6 it had.
        assertTrue(texts.toString(), texts.contains(dotted(LocalDate.now().minusDays(50)) + " to " + dotted(day)));
        // The mark that a stop is set becomes visible on the card.
        assertTrue(card.findViewById(R.id.tv_has_setted_stop_act).isShown());
    }

    @Test
    public void historyListsTheEndedActivities() throws Exception {
        Activity card = card("13800000001", "merchant123");
        ((BaseActivity) card).getAppBar().getRightNavigationBtn().performClick();
        // Robolectric keeps the latest popup window, here the menu opened by the app bar's right
        // button.
        PopupWindow more = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        app.settle(100); // the popup's window attaches its views
        more.getContentView().findViewById(R.id.tv_act_history).performClick();
        Activity history = app.runUntilHandover(3000);
        app.settle(800);
        List<String> texts = AppRunner.texts(history);
        assertTrue(texts.toString(), texts.contains("Collect 5 points to get Free iced tea"));
        assertFalse(texts.contains("Collect 10 points to get Free noodle bowl")); // the running one is not history
    }

    @Test
    public void exchangeByCodeRefusesAnUnknownCode() throws Exception {
        Activity card = card("13800000001", "merchant123");
        Activity exchange = open(card, R.id.tv_exchange_gift);
        app.settle(800);
        EditText code = exchange.findViewById(R.id.et_exchange);
        // A six-digit code that matches no exchange gives the error toast.
        code.setText("000000");
        exchange.findViewById(R.id.tv_exchange).performClick();
        app.settle(800);
        assertEquals("This exchange code is not valid or was used", ShadowToast.getTextOfLatestToast());
        // A valid code is accepted, and the exchange screen reloads its list.
        code.setText("731904");
        exchange.findViewById(R.id.tv_exchange).performClick();
        app.settle(800);
        assertEquals("Code accepted", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRunner.texts(exchange).contains("Cathy")); // her exchange is listed now
    }

    @Test
    public void exchangeByScanTakesTheDecodedCode() throws Exception {
        Activity card = card("13800000001", "merchant123");
        Activity exchange = open(card, R.id.tv_exchange_gift);
        app.settle(800);
        Activity scan = open(exchange, R.id.ll_exchange);
        ScanSurfaceView camera = scan.findViewById(R.id.scan_surface);
        // Feeds the view's success handler a message with what set to 3 and a QR Result as its
        // object, as if the camera had decoded "731922".
        camera.onScanSuccess(Message.obtain(null, 3, new Result("731922", null, null, BarcodeFormat.QR_CODE)));
        app.settle(800);
        // The scan screen closes on success and hands the code back to the exchange screen.
        assertTrue(scan.isFinishing());
        app.returnTo(exchange);
        app.settle(800);
        assertEquals("Code accepted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Collections.frequency(AppRunner.texts(exchange), "Amy")); // her second exchange is listed
    }

    @Test
    public void redeemListShowsEachMembersPoints() throws Exception {
        Activity card = card("13800000001", "merchant123");
        Activity redeem = open(card, R.id.ll_collected_points);
        app.settle(800);
        List<String> texts = AppRunner.texts(redeem);
        // (the other tests' exchanges move points from the current ones to the exchanged ones)
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Amy", "Total points: 22",
                "Bob", "Total points: 3", "Redeemed 0 times")));
    }

    @Test
    public void anActivityEndingSoonIsExtendedFromItsNotice() throws Exception {
        Activity card = card("13800000001", "merchant123");
        // The notice is shown because the running activity ends soon.
        TextView notice = card.findViewById(R.id.tv_customer_lose_notify);
        assertTrue(notice.isShown());
        Spanned text = (Spanned) notice.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(notice); // the notice's link
        Activity extend = app.runUntilHandover(3000);
        assertTrue(AppRunner.texts(extend).contains("Extend the member activity"));
        // Confirms the extension that the extend screen proposes.
        extend.findViewById(R.id.tv_member_card_extend_time_confirm).performClick();
        app.settle(800);
        // it goes on to the 365 days that an activity may run, from its start 50 days ago
        LocalDate end = LocalDate.now().minusDays(50).plusDays(365);
        // The new end is 365 days after a start 50 days back, so 315 days from today.
        assertTrue(AppRunner.texts(extend).contains(dotted(end)));
        app.returnTo(card);
        app.settle(800);
        // The card shows the unchanged start with the extended end.
        assertTrue(AppRunner.texts(card).contains(dotted(LocalDate.now().minusDays(50)) + " to " + dotted(end)));
    }
}
