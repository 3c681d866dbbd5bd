// Stand-in for the Android Support Library's FragmentActivity (com.android.support:support-fragment),
// which no registry serves here. It is a platform Activity whose fragments the platform
// FragmentManager runs; getSupportFragmentManager() wraps it.
package android.support.v4.app;

import android.app.Activity;

/**
 * An activity that hosts support fragments.
 */
public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // Unlike the library's, this is the platform manager, shared with plain platform
        // fragments.
        return FragmentManager.wrap(getFragmentManager());
    }
}
