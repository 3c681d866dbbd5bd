/*
 * Drives the coupon notice from the service tab under Robolectric in one test: it opens the coupon
 * list, creates a notice whose first amount fails the check, previews and confirms it, sees a
 * second one refused while it runs, and then ends it from its detail. Screens are collected from
 * AppRunner taps, and each step settles before the texts are read. The @After clears UserCache so
 * no login carries over.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponListActivity;

/** Member notices from the service tab: a coupon notice created, previewed, listed, read and closed. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    private final AppRunner app = new AppRunner();

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void createsPreviewsListsReadsAndClosesACouponNotice() throws Exception {
        Activity main = app.logIn("13800000001", "merchant123");
        app.settle(2500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1000);
        // This opens the notice types; the coupon list is reached from there.
        app.tap("Member notices");
        app.settle(1000);
        Activity list = app.tap("Coupon notice");
        assertEquals(NotifyCouponListActivity.class, list.getClass());
        app.settle(1000);
        assertTrue(AppRunner.texts(list).contains("Ended")); // the seeded notice, 20 days ago

        list.findViewById(R.id.tv_create_new_act).performClick();
        Activity create = app.runUntilHandover(3000);
        assertEquals(NotifyCouponCreateActivity.class, create.getClass());
        app.settle(1000);
        // The form counts the members who will receive the coupon.
        assertTrue(AppRunner.texts(create).contains("4 members will get the coupon"));
        ((EditText) create.findViewById(R.id.et_notify_title)).setText("Back soon");
        ((EditText) create.findViewById(R.id.et_notify_content)).setText("A coupon for your next visit");
        ((EditText) create.findViewById(R.id.et_coupon_amt)).setText("40");
        create.findViewById(R.id.tv_preview).performClick();
        // An amount of 40 is not below the spending of 30 that the coupon needs, so the preview is
        // refused with a toast; 5 passes.
        assertEquals("The spending needed to use a coupon must be above the coupon amount", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_coupon_amt)).setText("5");
        create.findViewById(R.id.tv_preview).performClick();
        app.settle(1000);
        List<String> preview = AppRunner.texts(create);
        assertTrue(preview.toString(), preview.contains("5 yuan"));
        assertTrue(preview.contains("Usable on orders of 30 yuan or more"));
        assertTrue(preview.contains("Members get a message from Corner Noodle House"));
        create.findViewById(R.id.btn_confirm_create).performClick();
        app.settle(1000);
        // Confirming closes the form, and the list reloads on return.
        assertTrue(create.isFinishing());
        app.returnTo(list);
        app.settle(1000);
        assertTrue(AppRunner.texts(list).contains("Ongoing"));

        // one runs now: a second is refused
        list.findViewById(R.id.tv_create_new_act).performClick();
        // dialogTexts reads the open dialog, raised instead of the create form.
        assertTrue(AppRunner.dialogTexts().contains("Only one activity can run at a time"));
        app.tapInDialog("OK");

        Activity detail = app.tap("Coupon details");
        assertEquals(NotifyCouponDetailActivity.class, detail.getClass());
        app.settle(1000);
        List<String> texts = AppRunner.texts(detail);
        assertTrue(texts.toString(), texts.contains("5.00 yuan"));
        assertTrue(texts.contains("7 days"));
        ((BaseActivity) detail).getAppBar().getRightNavigationBtn().performClick();
        // The app bar's right button opens a menu, from which the coupon activity is ended and
        // then confirmed with OK.
        app.tapInDialog("End the coupon activity");
        app.tapInDialog("OK");
        app.settle(1000);
        assertTrue(detail.isFinishing());
        app.returnTo(list);
        app.settle(1000);
        // Once ended, the list shows no notice as ongoing.
        assertFalse(AppRunner.texts(list).contains("Ongoing"));
    }
}
