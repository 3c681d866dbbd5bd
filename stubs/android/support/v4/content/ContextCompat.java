// Stand-in for the Android Support Library's ContextCompat (com.android.support:support-compat),
// which no registry serves here.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

/**
 * Helpers for reading context state across API levels.
 */
public class ContextCompat {

    protected ContextCompat() {
    }

    /**
     * Whether this process holds the permission: {@link android.content.pm.PackageManager#PERMISSION_GRANTED}
     * or {@link android.content.pm.PackageManager#PERMISSION_DENIED}.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
