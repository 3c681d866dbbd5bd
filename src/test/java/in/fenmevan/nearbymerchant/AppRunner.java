package in.fenmevan.nearbymerchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.essential.manager.SpManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;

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
            if (next != null && !ours(next)) {
                outside = next;
                return current;
            } else if (next != null) {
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
        settle(500); // the form fills in the account that logged in last, as it comes up
        return submitLogin(account, password);
    }

    /**
     * Lets the looper and background work run for a while on the current screen: both the real time and
     * the looper's clock move on by at least that much (a loaded machine takes longer than a step's 20 ms).
     */
    public void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        long clockEnd = SystemClock.uptimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < clockEnd);
    }

    /** Runs the main looper, its clock moved on by the 20 ms that the step sleeps. */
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
        // A device draws the frames that views ask for as its clock moves on; Robolectric's own
        // choreographer would draw each at once, moving the clock itself, so that a screen that
        // animates without end (a pulsing field) never lets the looper come to rest.
        ShadowChoreographer.setPaused(true);
        Activity opener = current;
        current = Robolectric.buildActivity(type, intent).setup().get();
        openers.put(current, opener);
        openedBy.put(current, intent);
        // Android tells the activity when its window's enter animation is done; Robolectric draws
        // no animation, so the host says it here.
        current.onEnterAnimationComplete();
        settle(300); // the first frames: layout and drawing, and what the screen loads as it comes up
        return current;
    }

    /** The texts that the screen shows: every visible TextView's (and hint's) text, top to bottom. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts that a view and the views in it show, top to bottom. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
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

    /**
     * Clicks the nearest clickable view around the nth visible view that shows the text, on the screen on top,
     * waiting up to 3 s for the text to show (what the screen loads may still be on its way).
     */
    public void click(String text, int nth) throws Exception {
        List<View> found = new ArrayList<>();
        long end = System.currentTimeMillis() + 3000;
        find(current.getWindow().getDecorView(), text, found);
        while (found.size() <= nth && System.currentTimeMillis() < end) {
            step();
            found.clear();
            find(current.getWindow().getDecorView(), text, found);
        }
        if (found.size() <= nth) {
            throw new AssertionError("no \"" + text + "\" (" + nth + ") on " + current.getClass().getSimpleName() + ": " + texts(current));
        }
        tapNearest(found.get(nth));
    }

    /** Clicks the nearest clickable view around the view; a row of a list that hears no tap itself is tapped as the list hears it. */
    private static void tapNearest(View view) {
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.hasOnClickListeners() && view.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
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

    /* ---------------------------------------------------------------- dialogs and forms */

    /** The dialog on top (shown and not dismissed), or null. */
    public static android.app.Dialog dialog() {
        android.app.Dialog top = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            top = dialog.isShowing() ? dialog : top;
        }
        return top;
    }

    /** Types the text into the visible field that shows the hint, in the dialog on top or else on the screen. */
    public void fill(String hint, String text) {
        List<View> found = new ArrayList<>();
        findHint(dialog() != null ? dialog().getWindow().getDecorView() : current.getWindow().getDecorView(), hint, found);
        if (found.isEmpty()) {
            throw new AssertionError("no field \"" + hint + "\" on " + current.getClass().getSimpleName() + ": " + texts(current));
        }
        ((EditText) found.get(0)).setText(text);
    }

    /** Taps the field that shows the hint (a date or a choice still empty) on the screen on top. */
    public void tapField(String hint) {
        List<View> found = new ArrayList<>();
        findHint(current.getWindow().getDecorView(), hint, found);
        found.get(0).performClick();
    }

    private static void findHint(View view, String hint, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getHint() != null && hint.contentEquals(((TextView) view).getHint())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findHint(((ViewGroup) view).getChildAt(i), hint, out);
            }
        }
    }

    private final java.util.Map<Activity, Activity> openers = new java.util.HashMap<>();
    private final java.util.Map<Activity, Intent> openedBy = new java.util.HashMap<>();

    /** Clicks the shown view of the id on the screen on top and returns the screen that comes up within a second (or the same one). */
    public Activity click(int viewId) throws Exception {
        shown(current.getWindow().getDecorView(), viewId).performClick();
        return runUntilHandover(1000);
    }

    /** The view of the id that is shown (not in a hidden part, such as a fragment below the one on top). */
    public static <T extends View> T shown(View root, int viewId) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == viewId) {
            @SuppressWarnings("unchecked")
            T found = (T) root;
            return found;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), viewId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lets the app run until the screen on top closes, hands its result to the screen that opened
     * it, as Android does, and returns that screen.
     */
    public Activity closed() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!current.isFinishing() && System.currentTimeMillis() < end) {
            step();
        }
        if (!current.isFinishing()) {
            throw new AssertionError(current.getClass().getSimpleName() + " stays open: " + texts(current));
        }
        Activity done = current;
        current = openers.get(done);
        try {
            shadowOf(current).receiveResult(openedBy.get(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException e) {
            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) {
                throw e;
            }
            // opened without asking for a result: nothing to hand back
        }
        Intent next = shadowOf(current).getNextStartedActivity();
        return next != null ? show(next) : runUntilHandover(1000);
    }

    /** The last screen of another app that the app opened (the gallery, the dialer...). */
    private Intent outside;

    private static boolean ours(Intent intent) {
        return intent.getComponent() != null
                || RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null;
    }

    /**
     * Plays the gallery that the app opened: the user picks a picture and the gallery hands it back;
     * then, when the app asks to crop it, the cropper writes the picture through the link that the app hands it.
     */
    public void pickPicture() throws Exception {
        Intent pick = outside;
        if (pick == null || !(Intent.ACTION_PICK.equals(pick.getAction()) || Intent.ACTION_GET_CONTENT.equals(pick.getAction()))) {
            throw new AssertionError("no gallery open on " + current.getClass().getSimpleName() + ": " + pick);
        }
        java.io.File file = new java.io.File(current.getCacheDir(), "picked_" + System.nanoTime() + ".png");
        writePicture(new java.io.FileOutputStream(file));
        outside = null;
        shadowOf(current).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        runUntilHandover(300);
        if (outside != null && "com.android.camera.action.CROP".equals(outside.getAction())) {
            Intent crop = outside;
            outside = null;
            android.net.Uri output = crop.getParcelableExtra("output");
            writePicture(new android.os.ParcelFileDescriptor.AutoCloseOutputStream(
                    current.getContentResolver().openFileDescriptor(output, "w")));
            shadowOf(current).receiveResult(crop, Activity.RESULT_OK, new Intent());
        }
        settle(700);
    }

    private static void writePicture(java.io.OutputStream out) throws java.io.IOException {
        try (java.io.OutputStream picture = out) {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        }
    }

    /** Turns the nth wheel (number picker) of the dialog on top to the value, as the user's swipe does. */
    public static void turnWheel(int nth, int value) {
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        collectWheels(dialog().getWindow().getDecorView(), wheels);
        android.widget.NumberPicker wheel = wheels.get(nth);
        int old = wheel.getValue();
        wheel.setValue(value);
        android.widget.NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(wheel, old, value);
        }
    }

    private static void collectWheels(View view, List<android.widget.NumberPicker> out) {
        if (view instanceof android.widget.NumberPicker) {
            out.add((android.widget.NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /* ---------------------------------------------------------------- dialogs */

    /** Clicks the view that shows the text on the dialog on top (its nearest clickable view). */
    public static void clickOnDialog(String text) {
        List<View> found = new ArrayList<>();
        find((dialog() != null ? dialog() : ShadowDialog.getLatestDialog()).getWindow().getDecorView(), text, found);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" on the dialog");
        }
        tapNearest(found.get(0));
    }

    /** Taps the entry that shows the text on the dialog on top (a confirm, a picker's OK...) and lets it settle. */
    public void tapInDialog(String text) throws Exception {
        settle(100); // a list lays out its rows when it is drawn
        clickOnDialog(text);
        settle(300);
    }

    /* ---------------------------------------------------------------- results back (members) */

    /** The screen on top closes (it finished itself, or is finished now) and the one below gets its result, as Android hands it. */
    public Activity returnTo(Activity below) {
        Activity closing = current;
        if (!closing.isFinishing()) {
            closing.finish();
        }
        back(below);
        shadowOf(below).receiveResult(closing.getIntent(), shadowOf(closing).getResultCode(), shadowOf(closing).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return below;
    }

    /* ---------------------------------------------------------------- taps that stay on the screen (trades) */

    /** Taps the entry that shows the text (its nearest clickable view) where it opens no screen, and lets it settle. */
    public void press(String text) throws Exception {
        click(text, 0);
        settle(300);
    }

    /* ---------------------------------------------------------------- printers and push */

    /** Me tab, settings, printer: the printer settings that the print plan picks. */
    public Activity openPrintSettings() throws Exception {
        current.findViewById(R.id.fl_tab_me).performClick();
        settle(1000);
        tap("Settings");
        settle(1000);
        return tap("Printer");
    }

    /**
     * Drops what the app's singletons keep from one test to the next of a class: the login, and the
     * settings (the print plan and its push switches, the device's print support).
     */
    public static void forgetLoginAndSettings() {
        Context context = RuntimeEnvironment.getApplication();
        UserCache.getInstance(context).clear();
        SpManager settings = SpManager.getInstance(context);
        for (String key : settings.getSharedPreferences().getAll().keySet()) {
            settings.remove(key);
        }
    }

    /* ---------------------------------------------------------------- dialogs and pop-ups (coupons, sales) */

    /** The texts that the dialog on top shows, or none when no dialog shows. */
    public static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    /** Taps the entry that shows the text in the pop-up window shown last (a menu under a button). */
    public void tapInPopup(String text) throws Exception {
        List<View> found = new ArrayList<>();
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text, found);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" in the pop-up");
        }
        tapNearest(found.get(0));
        settle(300);
    }
}
