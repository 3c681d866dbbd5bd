package in.fenmevan.nearbymerchant;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the app as Android would run it, against the server stand-in. Prints
 * each screen that comes up and the texts that it shows. (Not a test: surefire runs it only when
 * asked for by name.)
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRunner app = new AppRunner();
        print(app.launch());
        // Keeps running for at most the given time and prints the screen that comes next.
        print(app.runUntilHandover(15000));
    }

    /**
     * Prints a header line with the activity's class name, then each text indented.
     */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : AppRunner.texts(activity)) {
            System.out.println("   " + text);
        }
    }
}
