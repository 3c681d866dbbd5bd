/*
 * Puts a NearFragment subclass, whose root is a ScrollView holding one TextView, into a bare
 * FragmentActivity, switches its error and empty pages on and off, and checks that each page's
 * text shows and that hiding both leaves the ScrollView with only its content. @Config sets the
 * plain Application, so the app's own Application class is not used.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrabex.essential.ui.NearFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The default error and empty pages cover a page whose root is a ScrollView, and uncover it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearFragmentOverlayTest {

    /**
     * Public and static, so the fragment manager can create it again with its no-argument
     * constructor.
     */
    public static class ScrollPage extends NearFragment<Object> {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ScrollView root = new ScrollView(getActivity());
            TextView content = new TextView(getActivity());
            content.setText("Takings 12.00");
            root.addView(content);
            return root;
        }
    }

    @Test
    public void errorAndEmptyPagesCoverAScrollViewRootThenShowTheContent() {
        // setup runs the activity through create, start and resume before the fragment is added.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        ScrollPage page = new ScrollPage();
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), page).commit();
        // Runs the pending commit on the main looper, so onCreateView has run before the pages are
        // switched.
        shadowOf(Looper.getMainLooper()).idle();

        page.setErrorPageVisible(true, "Network is down");
        assertTrue(AppRunner.texts(activity).contains("Network is down"));
        page.setErrorPageVisible(false);
        page.setEmptyPageVisible(true);
        assertTrue(AppRunner.texts(activity).contains(activity.getString(com.cyrabex.essential.R.string.no_data)));

        page.setEmptyPageVisible(false);
        // A ScrollView holds one direct child, so the overlays must be gone from it once hidden; a
        // count of 1 shows that only the content remains.
        assertEquals(1, ((ScrollView) page.getView()).getChildCount());
        assertFalse(AppRunner.texts(activity).contains("Network is down"));
        // With the overlays hidden, the first visible text is the page's own content.
        assertEquals("Takings 12.00", AppRunner.texts(activity).get(0));
    }
}
