/*
 * Stand-in for Xiaomi push's MiPushClient (the Mi Push SDK, a service not served by any registry).
 * Registering keeps the app id and key and gives the device a registration id (kept in the app's
 * preferences, like the real one's); the SDK's log says so. The app has no Mi Push receiver, so
 * nothing else is handed on.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {

    private static final String PREFS = "mipush";
    private static final String KEY_REG_ID = "reg_id";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_APP_KEY = "app_key";

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = sp.getString(KEY_REG_ID, null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        sp.edit().putString(KEY_APP_ID, appId).putString(KEY_APP_KEY, appKey).putString(KEY_REG_ID, regId).apply();
        Logger.log("register push for app " + appId + ", regId " + regId);
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        Logger.log("unregister push");
    }
}
