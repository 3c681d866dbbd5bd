// Stand-in for the Android Support Library's ActivityCompat (com.android.support:support-compat),
// which no registry serves here.
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

/**
 * Activity helpers; the checks come from {@link ContextCompat}.
 */
public class ActivityCompat extends ContextCompat {

    protected ActivityCompat() {
    }

    /**
     * Asks for the permissions; the answer comes back in the activity's
     * onRequestPermissionsResult with the same request code.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // This platform call needs API 23. Below that, the library answers by itself.
        activity.requestPermissions(permissions, requestCode);
    }
}
