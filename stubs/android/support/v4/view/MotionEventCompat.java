// Stand-in for the Android Support Library's MotionEventCompat (com.android.support:support-compat),
// which no registry serves here.
package android.support.v4.view;

import android.view.MotionEvent;

/**
 * MotionEvent helpers across API levels.
 */
public final class MotionEventCompat {

    private MotionEventCompat() {
    }

    /** The action without the pointer index bits. */
    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }
}
