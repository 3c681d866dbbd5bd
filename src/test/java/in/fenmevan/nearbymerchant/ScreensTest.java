/*
 * Walks from launch through login, the main screen's shortcuts and its four tabs, at 360 by 740 dp
 * with native graphics so that layouts get real sizes. Each tap is a down and an up at the view's
 * centre, dispatched to the activity so that the framework's hit-testing picks the target. The
 * screen that comes up is then checked with fits(). fits() settles the screen and walks its
 * window's views, reporting any visible view with an id that is tappable, with text or with a
 * drawable that has no size or sticks out of the window outside a scrolling container. back()
 * returns to the main screen through AppRunner and asks for a fresh layout.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodEntryActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.AcquiringActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleListActivity;

/**
 * The screens on a phone of 360 by 740 dp, from the start, as a finger reaches them: each control
 * and text that a screen shows has a size, lies on the screen (or in a list that scrolls) and takes
 * the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * One runner serves the whole test; touch() reads the screen on top from it.
     */
    private final AppRunner app = new AppRunner();

    @Test
    public void theScreensFromTheStartFitAPhoneAndTakeATouch() throws Exception {
        app.launch();
        Activity login = app.runUntilHandover(15000);
        fits(login);
        ((EditText) login.findViewById(R.id.et_phoneNum)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("merchant123");
        Activity main = touch(login.findViewById(R.id.button));
        assertEquals(MainActivity.class, main.getClass());
        app.settle(2500);
        fits(main);
        assertEquals(AcquiringActivity.class, touch("Collect").getClass());
        back(main);
        assertEquals(TradeListActivity.class, touch("Trades").getClass());
        back(main);
        // Each pair is the view to touch and the view that must then be selected; for the service
        // tab both are its text view.
        int[][] tabs = {{R.id.tv_tab_service, R.id.tv_tab_service}, {R.id.fl_tab_bus_king, R.id.tv_tab_bus_king},
                {R.id.fl_tab_msg, R.id.tv_tab_message}, {R.id.fl_tab_me, R.id.tv_tab_me}};
        for (int[] tab : tabs) {
            touch(main.findViewById(tab[0]));
            assertTrue(main.findViewById(tab[1]).isSelected());
            fits(main);
        }
        touch(main.findViewById(R.id.tv_tab_service));
        app.settle(1500);
        assertEquals(SpecialSaleListActivity.class, touch("Special sales").getClass());
        back(main);
        assertEquals(GoodEntryActivity.class, touch("Ordering").getClass());
        back(main);
        assertEquals(CommonSingleActivity.class, touch("Member notices").getClass());
        back(main);
    }

    /** Touches the view that shows the text and returns the screen it leads to, which fits too. */
    private Activity touch(String text) throws Exception {
        List<View> found = new ArrayList<>();
        // This uses the framework's own text search, unlike AppRunner.find, and taps the first
        // hit.
        app.current().getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no \"" + text + "\"", !found.isEmpty());
        return touch(found.get(0));
    }

    /** A finger's tap at the view's centre, through the window as Android hands it on; returns the screen that comes up. */
    private Activity touch(View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Example: a view at (40, 100) in the window that is 200 by 60 px is touched at (140,
        // 130).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        Activity activity = app.current();
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so the gesture reads as a click
        // rather than a long press.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        Activity next = app.runUntilHandover(3000);
        app.settle(1000);
        // Only a new screen is checked here; when the same screen stays, as with the tabs, the
        // caller checks it.
        if (next != activity) {
            fits(next);
        }
        return next;
    }

    private void back(Activity main) {
        app.back(main);
        // requestLayout makes the next frames lay out the main screen again once the screen above
        // it is gone.
        app.current().getWindow().getDecorView().requestLayout();
    }

    /** Every shown view with something to show or to tap has a size and lies within the window, or in a part that scrolls. */
    private void fits(Activity activity) throws Exception {
        app.settle(500); // the screen lays itself out with its next frames
        View root = activity.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        // The decor view's size serves as the window's bounds.
        check(root, root.getWidth(), root.getHeight(), false, faults);
        assertTrue(activity.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
    }

    private static void check(View view, int width, int height, boolean scrolls, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // && binds tighter than ||, so a view counts if it is clickable with an id, or has text,
        // or has a drawable.
        boolean shows = view.isClickable() && view.getId() != View.NO_ID
                || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String name = view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
        if (shows && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add(name + " is 0 px");
        } else if (shows && !scrolls && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > width || at[1] + view.getHeight() > height)) {
            faults.add(name + " is off the screen");
        }
        if (view instanceof ViewGroup) {
            // Once inside a scrolling container, every view below it counts as scrolling.
            boolean inner = scrolls || view instanceof ScrollView || view instanceof HorizontalScrollView
                    || view instanceof AbsListView || view instanceof RecyclerView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), width, height, inner, faults);
            }
        }
    }
}
