/*
 * Stand-in for Getui's PushManager (the Getui push SDK, a service not served by any registry).
 * Initialising starts the app's push service and gives the device a client id (kept in the app's
 * preferences, like the real one's); once the app's GTIntentService is registered, the client id
 * goes to it. The network is closed, so messages arrive only when a run or a test hands one in
 * through deliverMessage; each event reaches the GTIntentService through Context.startService.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;
import java.util.UUID;

public class PushManager {

    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> userPushService;
    private Class<? extends GTIntentService> intentService;
    private boolean pushOn = false;
    private String clientId;
    private int messageCount = 0;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<?> userPushService) {
        this.userPushService = userPushService;
        if (userPushService != null && Service.class.isAssignableFrom(userPushService)) {
            context.startService(new Intent(context, userPushService));
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        clientId = sp.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            // This is a random 32-hex-digit id made on the device, where Getui's server assigns
            // the real one.
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        pushOn = true;
        sendClientId(context);
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
        sendClientId(context);
    }

    private void sendClientId(Context context) {
        if (pushOn && intentService != null) {
            send(context, GTIntentService.ACTION_PID, Process.myPid());
            send(context, GTIntentService.ACTION_CLIENT_ID, clientId);
            send(context, GTIntentService.ACTION_ONLINE_STATE, true);
        }
    }

    public synchronized void stopService(Context context) {
        if (pushOn && intentService != null) {
            send(context, GTIntentService.ACTION_ONLINE_STATE, false);
        }
        pushOn = false;
        if (userPushService != null && Service.class.isAssignableFrom(userPushService)) {
            context.stopService(new Intent(context, userPushService));
        }
    }

    /**
     * For a run or a test: a pass-through message arrives from Getui's server.
     *
     * @return false when push is stopped or no GTIntentService is registered, so nothing is sent
     */
    public synchronized boolean deliverMessage(Context context, byte[] payload) {
        if (!pushOn || intentService == null) {
            return false;
        }
        messageCount++;
        String taskId = "task" + messageCount;
        send(context, GTIntentService.ACTION_MESSAGE_DATA,
                new GTTransmitMessage(taskId, clientId + "-" + messageCount, payload));
        return true;
    }

    private void send(Context context, int action, Serializable data) {
        Intent intent = new Intent(context, intentService);
        intent.putExtra(GTIntentService.EXTRA_ACTION, action);
        intent.putExtra(GTIntentService.EXTRA_DATA, data);
        context.startService(intent);
    }

    private void send(Context context, int action, int data) {
        Intent intent = new Intent(context, intentService);
        intent.putExtra(GTIntentService.EXTRA_ACTION, action);
        intent.putExtra(GTIntentService.EXTRA_DATA, data);
        context.startService(intent);
    }

    private void send(Context context, int action, boolean data) {
        Intent intent = new Intent(context, intentService);
        intent.putExtra(GTIntentService.EXTRA_ACTION, action);
        intent.putExtra(GTIntentService.EXTRA_DATA, data);
        context.startService(intent);
    }
}
