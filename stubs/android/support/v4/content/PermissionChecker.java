// Stand-in for the Android Support Library's PermissionChecker (com.android.support:support-compat),
// which no registry serves here.
package android.support.v4.content;

import android.content.pm.PackageManager;

/**
 * Results of a permission check.
 */
public final class PermissionChecker {

    /** The permission is granted. */
    public static final int PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED;

    private PermissionChecker() {
    }
}
