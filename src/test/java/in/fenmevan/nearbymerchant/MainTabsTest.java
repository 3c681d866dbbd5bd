package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

/** After login the main screen's tabs each show what their presenter loads from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private final AppRunner app = new AppRunner();
    private Activity main;

    /** Logs the seeded merchant in through the login screen, as a user would, and waits for the main screen. */
    private void login() throws Exception {
        main = app.logIn("13800000001", "merchant123");
        assertEquals(MainActivity.class, main.getClass());
        app.settle(2500); // the home's refresh runs 1 s after it shows
    }

    /** Clicks a tab's view and returns what the screen shows once its fragment has loaded. */
    private List<String> clickTab(int viewId) throws Exception {
        main.findViewById(viewId).performClick();
        app.settle(2000);
        return AppRunner.texts(main);
    }

    /** The login lives on in the app's singletons (all tests share one JVM): drop it as reLogin does. */
    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void homeTabShowsTodaysTakingsServicesAndAdvice() throws Exception {
        login();
        List<String> texts = clickTab(R.id.tv_tab_home);
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
        // Today's paid trades of the shop and its child shop: 32.00 + 18.50 + 46.00 + 21.00 (East)
        assertTrue(texts.toString(), texts.contains("117.50"));
        assertTrue(texts.contains("Takings"));
        assertTrue(texts.contains("Points card"));   // a home service of the seed
        assertTrue(texts.contains("Lunch treat"));   // the running coupon activity
        assertTrue(texts.contains("3 customers are your members; tell them what is new"));
    }

    @Test
    public void takingsCardsDraggedToTheEndSelectTheLastCardsDot() throws Exception {
        login();
        clickTab(R.id.tv_tab_home);
        View cards = main.findViewById(R.id.rvp_statistics_data);
        ViewGroup dots = main.findViewById(R.id.ll_data_indicator);
        int last = dots.getChildCount() - 1;
        assertTrue(last > 0);
        // dragged right to left until the list ends: the last card stops short of the middle
        int y = cards.getHeight() / 2;
        for (int i = 0; i < last; i++) {
            long t = SystemClock.uptimeMillis();
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cards.getWidth() - 10, y, 0));
            for (int x = cards.getWidth() - 40; x > 10; x -= 30) {
                cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y, 0));
            app.settle(1500);
        }
        assertFalse(cards.canScrollHorizontally(1));
        assertTrue(dots.getChildAt(last).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
    }

    @Test
    public void serviceTabShowsTheServiceGroups() throws Exception {
        login();
        List<String> texts = clickTab(R.id.tv_tab_service);
        assertTrue(main.findViewById(R.id.tv_tab_service).isSelected());
        assertTrue(texts.toString(), texts.contains("Marketing"));
        assertTrue(texts.contains("Special sales")); // not a home service: only all services show it
        assertFalse(texts.contains("117.50"));      // the home is hidden
    }

    @Test
    public void businessTabShowsItsPageAndDropsTheNewTag() throws Exception {
        login();
        assertTrue(main.findViewById(R.id.tv_bus_king_new).isShown());
        List<String> texts = clickTab(R.id.fl_tab_bus_king);
        assertTrue(main.findViewById(R.id.tv_tab_bus_king).isSelected());
        assertFalse(main.findViewById(R.id.tv_bus_king_new).isShown());
        assertEquals("Business", texts.get(0));   // the web page's bar, above the page
        assertFalse(texts.toString(), texts.contains("117.50"));
    }

    @Test
    public void messageTabShowsTheNewCountAndTheSystemMessages() throws Exception {
        login();
        // Two system messages and one data message, none read yet, counted on the message tab.
        TextView count = main.findViewById(R.id.view_notify);
        assertTrue(count.isShown());
        assertEquals("3", count.getText().toString());
        List<String> texts = clickTab(R.id.fl_tab_msg);
        assertTrue(main.findViewById(R.id.tv_tab_message).isSelected());
        assertTrue(texts.toString(), texts.contains("The platform will be serviced tonight from 2:00 to 3:00"));
        assertTrue(texts.contains("Points cards are here: customers collect points and win your goods"));
    }

    @Test
    public void meTabShowsTheShop() throws Exception {
        login();
        List<String> texts = clickTab(R.id.fl_tab_me);
        assertTrue(main.findViewById(R.id.tv_tab_me).isSelected());
        assertTrue(texts.toString(), texts.contains("Corner Noodle House"));
        assertTrue(texts.contains("Account138****0001")); // the login's mobile, masked
    }
}
