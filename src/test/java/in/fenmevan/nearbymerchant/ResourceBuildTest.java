/*
 * Checks that the app's compiled resources reach Robolectric even though @Config swaps in a plain
 * Application for the manifest's own. The package name and the app_name string must both still
 * come from the app's resources.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource step: Robolectric reads the app's resources from the apk that aapt made. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceBuildTest {

    @Test
    public void appResourcesComeFromTheAaptApk() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("in.fenmevan.nearbymerchant", app.getPackageName());
        assertEquals("Nearby Merchant", app.getString(R.string.app_name));
    }
}
