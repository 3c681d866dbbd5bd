/*
 * Stand-in for Fabric (the Fabric SDK, a crash-reporting service not served by any registry):
 * starts the kits it is given and keeps them; nothing leaves the device.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static volatile Fabric singleton;
    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    Context appContext = context.getApplicationContext() != null
                            ? context.getApplicationContext() : context;
                    List<Kit> list = new ArrayList<>();
                    Collections.addAll(list, kits);
                    for (Kit kit : list) {
                        kit.onStart(appContext);
                    }
                    singleton = new Fabric(appContext, list);
                }
            }
        }
        return singleton;
    }

    public static <T extends Kit> T getKit(Class<T> type) {
        // Before Fabric.with this stub gives null; the real Fabric throws IllegalStateException.
        if (singleton == null) {
            return null;
        }
        for (Kit kit : singleton.kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }
}
