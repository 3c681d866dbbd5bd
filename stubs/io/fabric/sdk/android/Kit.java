/*
 * Stand-in for Fabric's Kit (the Fabric SDK, a crash-reporting service not served by any
 * registry): a part that Fabric.with starts.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    private Context context;

    void onStart(Context context) {
        this.context = context;
    }
}
