// Stand-in for the Android Support Library's MultiDex (com.android.support:multidex), which no
// registry serves here.
package android.support.multidex;

import android.content.Context;
import android.util.Log;

/**
 * Loads secondary dex files on runtimes without native multidex. Every runtime from API 21 on
 * (ART, and Robolectric's JVM) loads all classes itself, so there it only logs, as the library does.
 */
public final class MultiDex {

    private static final String TAG = "MultiDex";

    private MultiDex() {
    }

    public static void install(Context context) {
        // Unlike the library, this never loads secondary dex files, even before API 21.
        Log.i(TAG, "VM has multidex support, MultiDex support library is disabled.");
    }
}
