package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.pay.PayRefundActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeListActivity;

/** A refund from a trade's detail (trade list, a row): the login password confirms it. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    private final AppRunner app = new AppRunner();
    /**
     * The list is kept so the test can return to it after the refund.
     */
    private Activity trades;

    /** Logs the merchant in, opens the trade list and the detail of the trade of this amount. */
    private Activity openDetail(String amount) throws Exception {
        app.logIn("13800000001", "merchant123");
        app.settle(1500);
        trades = app.tap("Trades");
        assertEquals(TradeListActivity.class, trades.getClass());
        app.settle(1500);
        Activity detail = app.tap(amount);
        assertEquals(PayRefundActivity.class, detail.getClass());
        app.settle(800);
        return detail;
    }

    /** Types the password on the refund's password page and goes on. */
    private void confirmWith(Activity detail, String password) throws Exception {
        ((TextView) detail.findViewById(R.id.et_refund_confirm_password)).setText(password);
        detail.findViewById(R.id.tv_refund_confirm_next).performClick();
        app.settle(1000);
    }

    @After
    public void logout() {
        // Clearing the cache makes the next test start logged out.
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void refundsOnceThePasswordChecksOut() throws Exception {
        // The amount is matched as the list shows it, with the full-width yen sign and a space.
        Activity detail = openDetail("￥ 25.00");
        detail.findViewById(R.id.tv_refund_confirm).performClick();
        app.settle(300);
        // A wrong password must only show the toast and keep the page, so the right one can still
        // be typed afterwards.
        confirmWith(detail, "merchant12");
        assertEquals("Wrong password, please retry", ShadowToast.getTextOfLatestToast());
        confirmWith(detail, "merchant123");
        // The result page shows the refunded amount.
        List<String> result = AppRunner.texts(detail);
        assertTrue(result.toString(), result.contains("￥ 25.00"));

        detail.findViewById(R.id.tv_refund_result_confirm).performClick();
        app.returnTo(trades); // the list loads again
        app.settle(1200);
        detail = app.tap("￥ 25.00");
        app.settle(800);
        assertFalse(detail.findViewById(R.id.tv_refund_confirm).isShown()); // refunded: nothing is left to refund
    }

    @Test
    public void aRefundOfMoreThanIsLeftIsRefused() throws Exception {
        Activity detail = openDetail("￥ 128.00"); // 28.00 of it refunded before
        detail.findViewById(R.id.tv_refund_confirm).performClick();
        app.settle(300);
        confirmWith(detail, "merchant123");
        // 128.00 − 28.00 already refunded leaves 100.00.
        assertEquals("At most 100.00 can be refunded", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.findViewById(R.id.et_refund_confirm_password).isShown()); // still on the password page
    }
}
