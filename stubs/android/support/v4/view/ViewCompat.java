// Stand-in for the Android Support Library's ViewCompat (com.android.support:support-compat),
// which no registry serves here.
package android.support.v4.view;

import android.view.View;

/**
 * View helpers across API levels.
 */
public class ViewCompat {

    protected ViewCompat() {
    }

    public static float getTranslationY(View view) {
        return view.getTranslationY();
    }
}
