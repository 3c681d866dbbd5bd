package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardPreviewActivity;

/** The points card's activity, from the home's "Points card": created, updated, stopped, extended, and its history. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

    private final AppRunner app = new AppRunner();

    /** Logs in and opens the points card from the home. */
    private Activity card(String account, String password) throws Exception {
        app.logIn(account, password);
        app.settle(2500);
        Activity card = app.tap("Points card");
        assertEquals(MemberCardActivity.class, card.getClass());
        app.settle(1000);
        return card;
    }

    /** Picks a day on the date picker on top and confirms it. */
    private void pick(LocalDate day) throws Exception {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        app.tapInDialog("OK");
    }

    private static String dotted(LocalDate day) {
        return day.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
    }

    /** Confirms the preview, and hands the results back through the form (and the guide) to the card. */
    private void confirmPreview(Activity card, Activity... between) throws Exception {
        Activity preview = app.runUntilHandover(3000);
        assertEquals(MemberCardPreviewActivity.class, preview.getClass());
        preview.findViewById(R.id.tv_member_card_preview_confirm).performClick();
        app.settle(1300); // the preview shows its success for a second, then closes
        assertTrue(preview.isFinishing());
        for (int i = between.length - 1; i >= 0; i--) {
            app.returnTo(between[i]);
            assertTrue(between[i].isFinishing()); // each passes the success on
        }
        app.returnTo(card);
        app.settle(800);
    }

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void aNewShopTriesTheServiceFreeAndCreatesAnActivity() throws Exception {
        Activity card = card("13800000002", "bakery456");
        Activity guide = app.tap("Create new activity");
        assertTrue(AppRunner.texts(guide).contains("Try it free for 30 days"));
        guide.findViewById(R.id.tv_member_card_create_guide_free_try).performClick();
        app.tapInDialog("OK");
        Activity form = app.runUntilHandover(3000);
        assertEquals(MemberCardCreateActivity.class, form.getClass());
        ((GridView) form.findViewById(R.id.gv_member_card_create_points)).performItemClick(null, 4, 4);
        ((EditText) form.findViewById(R.id.et_member_card_create_get_point_price)).setText("15");
        ((EditText) form.findViewById(R.id.et_member_card_create_present_name)).setText("Free cake");
        ((EditText) form.findViewById(R.id.et_member_card_create_present_price)).setText("12");
        form.findViewById(R.id.ll_member_card_crate_expire_time).performClick();
        LocalDate end = LocalDate.now().plusDays(30);
        pick(end);
        form.findViewById(R.id.tv_member_card_create_complete).performClick();
        confirmPreview(card, guide, form);
        List<String> texts = AppRunner.texts(card);
        assertTrue(texts.toString(), texts.contains("Condition5.Can getFree cake"));
        assertTrue(texts.contains(dotted(LocalDate.now()) + "Received" + dotted(end)));
        assertTrue(texts.contains("Trial period" + dotted(LocalDate.now().plusDays(30))));
    }

    @Test
    public void updateKeepsTheGiftsPriceAndChangesItsName() throws Exception {
        Activity card = card("13800000001", "merchant123");
        Activity form = app.tap("Update activity");
        assertEquals("28.0", ((EditText) form.findViewById(R.id.et_member_card_create_present_price)).getText().toString());
        ((EditText) form.findViewById(R.id.et_member_card_create_present_name)).setText("Free dumplings");
        form.findViewById(R.id.tv_member_card_create_complete).performClick();
        confirmPreview(card, form);
        assertTrue(AppRunner.texts(card).contains("Condition10.Can getFree dumplings"));
    }

    @Test
    public void stopEndsTheActivityOnTheChosenDay() throws Exception {
        Activity card = card("13800000001", "merchant123");
        Activity stop = app.tap("Close activity");
        ((EditText) stop.findViewById(R.id.et_member_card_stop_notification)).setText("We close the card soon");
        stop.findViewById(R.id.ll_member_card_stop_time).performClick();
        LocalDate day = LocalDate.now().plusDays(10);
        pick(day);
        stop.findViewById(R.id.tv_member_card_stop_confirm).performClick();
        app.tapInDialog("OK");
        app.settle(500);
        assertTrue(stop.isFinishing());
        app.returnTo(card);
        app.settle(800);
        List<String> texts = AppRunner.texts(card);
        assertTrue(texts.toString(), texts.contains(dotted(LocalDate.now().minusDays(50)) + "Received" + dotted(day)));
        assertTrue(texts.contains("Has set stop activity"));
    }
}
