package in.fenmevan.nearbymerchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as Android would under Robolectric: starts the manifest's launcher activity, lets the
 * main looper run, and follows the activities that the screen on top starts.
 */
public class AppRunner {

    private Activity current;

    /** Launches the activity that the manifest names as the launcher. */
    public Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return show(intent);
    }

    /** Lets the looper and background work run until the screen on top starts another, or time is up. */
    public Activity runUntilHandover(long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            step();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                return show(next);
            }
        }
        return current;
    }

    /** Fills the login screen's account and password, presses login, and returns the screen that follows. */
    public Activity submitLogin(String account, String password) throws Exception {
        ((EditText) current.findViewById(R.id.et_phoneNum)).setText(account);
        ((EditText) current.findViewById(R.id.password)).setText(password);
        current.findViewById(R.id.button).performClick();
        return runUntilHandover(15000);
    }

    /** Starts the app and logs in from the login screen that the welcome screen hands over to. */
    public Activity logIn(String account, String password) throws Exception {
        launch();
        runUntilHandover(15000);
        return submitLogin(account, password);
    }

    /** Lets the looper and background work run for a while on the current screen. */
    public void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper with its clock kept in step with the real time that passes. */
    private static void step() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public Activity current() {
        return current;
    }

    private Activity show(Intent intent) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        current = Robolectric.buildActivity(type, intent).setup().get();
        // Android tells the activity when its window's enter animation is done; Robolectric draws
        // no animation, so the host says it here.
        current.onEnterAnimationComplete();
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** The texts that the screen shows: every visible TextView's (and hint's) text, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /* ---------------------------------------------------------------- entries and links */

    /** Taps the entry that shows the text (its nearest clickable view) and returns the screen it opens. */
    public Activity tap(String text) throws Exception {
        return tap(text, 0);
    }

    /** Taps the entry of the nth (from 0, top to bottom) visible view that shows the text. */
    public Activity tap(String text, int nth) throws Exception {
        click(text, nth);
        return runUntilHandover(5000);
    }

    /** Clicks the nearest clickable view around the nth visible view that shows the text, on the screen on top. */
    public void click(String text, int nth) {
        List<View> found = new ArrayList<>();
        find(current.getWindow().getDecorView(), text, found);
        if (found.size() <= nth) {
            throw new AssertionError("no \"" + text + "\" (" + nth + ") on " + current.getClass().getSimpleName() + ": " + texts(current));
        }
        View view = found.get(nth);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Closes the screen on top and makes the one below it (still open) current, as the back key does. */
    public Activity back(Activity below) {
        current.finish();
        while (shadowOf(below).getNextStartedActivity() != null) {
            // what the closed screen started goes with it
        }
        current = below;
        return below;
    }

    private static void find(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, out);
            }
        }
    }
}
