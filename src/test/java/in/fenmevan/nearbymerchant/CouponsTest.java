/*
 * Drives the coupon screens through Robolectric. Each test logs a merchant in, opens the coupon
 * manager from the home and walks its screens by tapping views and letting AppRunner run the app's
 * time forward. The helpers chain in a fixed order: openCoupons returns the manager, startCreating
 * goes from the guide through the create screen to the form, previewAndCreate confirms and returns
 * to the manager, and end stops the activity shown in a detail. Each result is read back through
 * tab, which returns the texts of the pager's page for running or ended activities.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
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
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponCreateFormActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponDetailInfoActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponOpenServiceGuideActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CreateCouponSucGuideActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.NewCustomersActivity;

/** Coupon activities from the home's "Coupons": creating them, their lists by state, a detail, its customers, a stop. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /**
     * A field initialiser, so each test gets a fresh AppRunner, since JUnit builds a new instance
     * of the class for every test method.
     */
    private final AppRunner app = new AppRunner();

    /**
     * Runs after every test, passed or failed, so the next test's logIn starts from a logged-out
     * app.
     */
    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /**
     * Waits 2.5 s for the home to load before tapping its Coupons entry; the returned activity is
     * the manager, which then gets 1.5 s to load its lists.
     */
    private Activity openCoupons(String account, String password) throws Exception {
        app.logIn(account, password);
        app.settle(2500);
        Activity manager = app.tap("Coupons");
        app.settle(1500);
        return manager;
    }

    /** What the manager's tab shows: 0 running, 1 ended. */
    private static List<String> tab(Activity manager, int index) {
        // Reading getView relies on getItem returning the fragment the pager already holds,
        // because only that fragment has a laid-out view to read texts from.
        ViewPager pager = manager.findViewById(R.id.vp_coupon_manager);
        return AppRunner.texts(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView());
    }

    /** From the manager, picks the kind on the guide, names the activity, runs it 7 days and picks the amount's type: the form. */
    private Activity startCreating(Activity manager, int kindButton, String title, int amountType) throws Exception {
        // The create entry opens the guide, where the button for the coupon kind is clicked
        // through the guide's decor view.
        Activity guide = app.tap("Create new coupon activity");
        guide.getWindow().getDecorView().findViewById(kindButton).performClick();
        // The kind button starts the create screen asynchronously, so the runner runs until a new
        // activity takes over, for up to 3 s.
        Activity create = app.runUntilHandover(3000);
        assertEquals(CouponCreateActivity.class, create.getClass());
        ((EditText) create.findViewById(R.id.et_coupon_create_title)).setText(title);
        // The end time is picked in a dialog; the 100 ms settle lets it show before its "7 days"
        // row is tapped.
        create.findViewById(R.id.tv_coupon_create_end_time).performClick();
        app.settle(100);
        app.tapInDialog("7 days");
        // The tests pass either the view id for a fixed amount or the one for a random amount.
        create.findViewById(amountType).performClick();
        app.settle(50);
        create.findViewById(R.id.tv_coupon_create_next).performClick();
        Activity form = app.runUntilHandover(3000);
        assertEquals(CouponCreateFormActivity.class, form.getClass());
        return form;
    }

    /** Previews the form, creates the activity and comes back to the manager, which has reloaded. */
    private List<String> previewAndCreate(Activity manager, Activity form) throws Exception {
        app.settle(800); // the form takes no second tap within half a second
        form.findViewById(R.id.tv_confirm_coupon_create_preview).performClick();
        app.settle(500);
        // The preview's texts are captured before confirming, because the form is left once
        // creation succeeds.
        List<String> preview = AppRunner.texts(form);
        form.findViewById(R.id.tv_confirm_coupon_create).performClick();
        // Creation ends on the success guide; the test does not follow the guide and returns
        // straight to the manager.
        assertEquals(CreateCouponSucGuideActivity.class, app.runUntilHandover(4000).getClass());
        app.back(manager);
        app.settle(1000);
        return preview;
    }

    /** Ends the activity of the detail from its menu: the detail closes and the manager, shown again, reloads. */
    private void end(Activity manager, Activity detail) throws Exception {
        ((BaseActivity) detail).getAppBar().getRightNavigationBtn().performClick();
        // The menu first offers the end action, then a second dialog asks for confirmation with
        // OK.
        app.tapInDialog("End the coupon activity");
        app.tapInDialog("OK");
        app.settle(1000);
        // The detail finishing shows that the end went through; the tabs are read only after the
        // manager is back in front and has reloaded.
        assertTrue(detail.isFinishing());
        app.back(manager);
        app.settle(1000);
    }

    @Test
    public void aShopWithoutActivitiesIsGuidedAndCreatesAFixedAndARandomAmountActivity() throws Exception {
        // This merchant has no coupon activity and no member service yet.
        Activity manager = openCoupons("13800000002", "bakery456");
        // no activity and no member service yet: the list hands over to the guide to open it
        Activity guide = app.runUntilHandover(3000);
        assertEquals(CouponOpenServiceGuideActivity.class, guide.getClass());
        assertTrue(AppRunner.texts(guide).contains("Try it free for 30 days"));
        // The free-trial button opens a dialog that offers to open the merchant site in a browser;
        // Cancel closes it without leaving the app.
        guide.findViewById(R.id.tv_free_use).performClick();
        assertTrue(AppRunner.dialogTexts().toString(),
                AppRunner.dialogTexts().contains("Open this address in a browser: merchant.example.com"));
        app.tapInDialog("Cancel");
        app.back(manager);

        // A pay reward with a fixed amount; its amount is then emptied to check the form's
        // refusal.
        Activity form = startCreating(manager, R.id.btn_create_pay_reward_coupon, "Tea time", R.id.ll_coupon_create_check_constant);
        ((EditText) form.findViewById(R.id.et_coupon_money)).setText("");
        // The 800 ms wait lets the form take the preview tap; an incomplete form is refused with a
        // toast and stays open.
        app.settle(800);
        form.findViewById(R.id.tv_confirm_coupon_create_preview).performClick();
        assertEquals("Please fill in the whole form", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_coupon_money)).setText("6");
        List<String> preview = previewAndCreate(manager, form);
        assertTrue(preview.toString(), preview.contains("120")); // 20 coupons of 6 yuan
        assertTrue(tab(manager, 0).contains("Tea time"));
        // The fixed amount is shown with two decimals.
        assertTrue(tab(manager, 0).contains("6.00元"));

        // a pay reward runs now: the guide offers the share reward, here with a random amount
        form = startCreating(manager, R.id.btn_create_share_reward_coupon, "Weekend treat", R.id.ll_coupon_create_check_random);
        preview = previewAndCreate(manager, form);
        assertTrue(preview.toString(), preview.contains("33")); // about 33 coupons of 1 to 5 yuan in 100
        List<String> running = tab(manager, 0);
        assertTrue(running.toString(), running.contains("Weekend treat"));
        // A random amount shows its low and high ends on three lines of one view.
        assertTrue(running.contains("1.00元\nto\n5.00元"));

        // a created activity opens and stops itself, not another shop's
        Activity detail = app.tap("Tea time");
        assertEquals(CouponDetailInfoActivity.class, detail.getClass());
        app.settle(1000);
        // Only the ended activity moves to the ended tab; the share reward stays running.
        end(manager, detail);
        assertTrue(tab(manager, 1).contains("Tea time"));
        assertTrue(tab(manager, 0).contains("Weekend treat"));
    }

    @Test
    public void listsByStateShowsADetailWithItsRulesAndCustomersAndStopsIt() throws Exception {
        // This seeded merchant has one running and one ended activity, each listed only on its own
        // tab.
        Activity manager = openCoupons("13800000001", "merchant123");
        assertTrue(tab(manager, 0).contains("Lunch treat"));
        assertFalse(tab(manager, 0).contains("Spring sharing"));
        assertTrue(tab(manager, 1).contains("Spring sharing"));

        Activity detail = app.tap("Lunch treat");
        assertEquals(CouponDetailInfoActivity.class, detail.getClass());
        app.settle(1000);
        List<String> texts = AppRunner.texts(detail);
        // The detail lists the activity's numbered rules, with the spends and the days of its
        // settings.
        assertTrue(texts.toString(), texts.contains("1. 单笔消费满 20元 可使用红包"));
        assertTrue(texts.contains("2. 单笔消费满 10元 可领取红包"));
        assertTrue(texts.contains("3. 红包领取后 7天 内有效"));

        // The new-customers row hands over to the customer list; back returns to the detail so
        // that end can act on it.
        detail.findViewById(R.id.rl_new_customers).performClick();
        Activity customers = app.runUntilHandover(3000);
        assertEquals(NewCustomersActivity.class, customers.getClass());
        app.settle(1000);
        assertTrue(AppRunner.texts(customers).containsAll(List.of("Amy", "Bob")));
        app.back(detail);

        end(manager, detail);
        assertFalse(tab(manager, 0).contains("Lunch treat"));
        // After ending, the activity leaves the running tab and shows on the ended one.
        assertTrue(tab(manager, 1).contains("Lunch treat"));
    }
}
