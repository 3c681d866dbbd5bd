/*
 * Stand-in for Xiaomi push's MiPushClient (the Mi Push SDK, a service not served by any registry).
 * Registering keeps the app id and key and gives the device a registration id (kept in the app's
 * preferences, like the real one's); the SDK's log says so, and the register result goes to the
 * app's PushMessageReceiver (the manifest's receiver of com.xiaomi.mipush.RECEIVE_MESSAGE). The
 * network is closed, so messages arrive only when a run or a test hands one in through
 * deliverMessage.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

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
        send(context, PushMessageReceiver.EXTRA_COMMAND,
                new MiPushCommandMessage(COMMAND_REGISTER, 0, Collections.singletonList(regId)));
    }

    /**
     * For a run or a test: a pass-through message arrives from Xiaomi's server.
     *
     * @return false when the device is not registered, so nothing is sent
     */
    public static boolean deliverMessage(Context context, String content) {
        String regId = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
        if (regId == null) {
            return false;
        }
        send(context, PushMessageReceiver.EXTRA_MESSAGE, new MiPushMessage(UUID.randomUUID().toString(), content));
        return true;
    }

    private static void send(Context context, String extra, Serializable data) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(extra, data);
        context.sendBroadcast(intent);
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        Logger.log("unregister push");
    }
}
