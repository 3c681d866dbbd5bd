/*
 * Stand-in for Getui's GTIntentService (the Getui push SDK, a service not served by any
 * registry): the app's service that Getui starts with each event (client id, pass-through
 * message, online state, command result). PushManager sends the intents; under Robolectric a test
 * starts the service with the intent PushManager sent (ShadowApplication's next started service).
 */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    static final String EXTRA_ACTION = "action";
    static final String EXTRA_DATA = "data";
    static final int ACTION_PID = 1;
    static final int ACTION_CLIENT_ID = 2;
    static final int ACTION_MESSAGE_DATA = 3;
    static final int ACTION_ONLINE_STATE = 4;
    static final int ACTION_COMMAND_RESULT = 5;

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Context context = getApplicationContext();
        switch (intent.getIntExtra(EXTRA_ACTION, 0)) {
            case ACTION_PID:
                onReceiveServicePid(context, intent.getIntExtra(EXTRA_DATA, 0));
                break;
            case ACTION_CLIENT_ID:
                onReceiveClientId(context, intent.getStringExtra(EXTRA_DATA));
                break;
            case ACTION_MESSAGE_DATA:
                onReceiveMessageData(context, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_DATA));
                break;
            case ACTION_ONLINE_STATE:
                onReceiveOnlineState(context, intent.getBooleanExtra(EXTRA_DATA, false));
                break;
            case ACTION_COMMAND_RESULT:
                onReceiveCommandResult(context, (GTCmdMessage) intent.getSerializableExtra(EXTRA_DATA));
                break;
            default:
                break;
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
