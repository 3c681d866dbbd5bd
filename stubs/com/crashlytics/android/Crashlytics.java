/*
 * Stand-in for Crashlytics (Fabric's crash-reporting kit, a service not served by any registry).
 * It keeps the user id and the exceptions the app logs in memory instead of sending them.
 */
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private String userIdentifier;
    private final List<Throwable> loggedExceptions = Collections.synchronizedList(new ArrayList<Throwable>());

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    /** Like the real kit, calls before Fabric.with started it are dropped. */
    public static void setUserIdentifier(String identifier) {
        Crashlytics kit = getInstance();
        if (kit != null) {
            kit.userIdentifier = identifier;
        }
    }

    public static void logException(Throwable throwable) {
        Crashlytics kit = getInstance();
        if (kit != null && throwable != null) {
            kit.loggedExceptions.add(throwable);
        }
    }
}
