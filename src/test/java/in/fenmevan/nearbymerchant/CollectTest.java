/*
 * Logs in as the main shop, opens Collect from the home screen and types an amount on the
 * on-screen keypad, after first checking that Collect with no amount is refused with a toast. The
 * scan view is found by walking the window's view tree. A decoded code is pushed into it through
 * onScanSuccess, as the camera's decoder would do, first with a code the server rejects and then
 * with a valid one. The amount on the result screen is then followed into the trade list.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.Result;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.AcquiringActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeListActivity;
import in.fenmevan.nearbymerchant.widget.ScanPayView;

/** Collecting a payment from the home's Collect button: the amount typed, the customer's pay code scanned, the result. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    private final AppRunner app = new AppRunner();

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void collectsTheTypedAmountWithAPayCodeAndGoesOnToTheTrades() throws Exception {
        // Camera permission is granted up front so the scan page can open without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = app.logIn("13800000001", "merchant123");
        assertEquals(MainActivity.class, main.getClass());
        app.settle(1500);
        Activity collect = app.tap("Collect");
        assertEquals(AcquiringActivity.class, collect.getClass());

        app.press("Collect"); // no amount yet
        assertEquals("Please enter the amount", ShadowToast.getTextOfLatestToast());
        // The keys spell 12.50, which the result and the trade list must both show as ￥ 12.50.
        for (String key : new String[]{"1", "2", ".", "5", "0"}) {
            app.press(key);
        }
        app.press("Collect");
        app.settle(500);
        ScanPayView scan = find(collect.getWindow().getDecorView());
        assertTrue(scan.isShown());
        assertTrue(AppRunner.texts(collect).contains("Scan the code with the app"));

        scanned(scan, "PAY-0001"); // not a pay code: the server refuses it
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The customer's pay code is not valid"));
        app.tapInDialog("OK");
        // After the refusal dialog is dismissed, the scan view stays up and is ready for another
        // code.
        assertTrue(scan.isShown());

        scanned(scan, "134567890123456789");
        List<String> result = AppRunner.texts(collect);
        assertTrue(result.toString(), result.contains("￥ 12.50")); // charged as typed, not 0.13

        collect.findViewById(R.id.tv_tradelist).performClick();
        Activity trades = app.runUntilHandover(3000);
        assertEquals(TradeListActivity.class, trades.getClass());
        // Going to the trades also finishes the collect screen.
        assertTrue(collect.isFinishing());
        app.settle(1500);
        assertTrue(AppRunner.texts(trades).contains("￥ 12.50"));
    }

    /** The camera's decoder hands the scan page a code it read. */
    private void scanned(ScanPayView scan, String code) throws Exception {
        Message message = Message.obtain();
        // Only the text of the Result is set; the raw bytes, result points and barcode format are
        // left null.
        message.obj = new Result(code, null, null, null);
        scan.onScanSuccess(message);
        app.settle(1500);
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; contentEquals
     * compares characters, so styled text still matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search that returns the first ScanPayView in the tree, or null when none is
     * attached.
     */
    private static ScanPayView find(View view) {
        if (view instanceof ScanPayView) {
            return (ScanPayView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ScanPayView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
