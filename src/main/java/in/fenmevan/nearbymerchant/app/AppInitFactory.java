/*
 * Chooses a startup routine from the suffix of the process name. Remote and patch processes get
 * their own routine, the three push and leak-detection processes get null, and any other name gets
 * the main-process routine.
 */
package in.fenmevan.nearbymerchant.app;

import unnamed.RemoteProcessInitialization;

public class AppInitFactory {

    public static AppInitialization getAppInitialization(String processName) {

        if (processName.endsWith(":remote")) {
            return new RemoteProcessInitialization();
        } else if (processName.endsWith(":pushservice")
                || processName.endsWith(":leakcanary")
                || processName.endsWith(":qfpushservice")) {
            // A null result means the caller runs no initializer at all for that process.
            return null;
        } else if (processName.endsWith(":patch")) {
            return new PatchProcessInitialization();
        }

        return new MainProcessInitialization();
    }
}
