/*
 * Stand-in for the Huawei HMS agent (HMSAgent, the glue to Huawei Mobile Services' push; not
 * served by any registry). init keeps the application, connect answers on the main thread, and
 * Push.getToken answers with the device's push token (kept in the app's preferences), which, as
 * HMS does, also goes to the app's PushReceiver (the manifest's receiver of
 * PushReceiver.ACTION_REGISTRATION). The network is closed, so messages arrive only when a run or a
 * test hands one in through Push.deliverMessage.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;
import com.huawei.hms.support.api.push.TokenResult;

import java.util.UUID;

public final class HMSAgent {

    public static final class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
        public static final int HMSAGENT_NO_INIT = -1000;
        public static final int APICLIENT_NOT_CONNECTED = -1005;
    }

    private static Application application;
    private static boolean connected = false;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HMSAgent() {
    }

    public static boolean init(Application app, Activity activity) {
        application = app;
        return true;
    }

    public static void connect(Activity activity, final ConnectHandler callback) {
        final int rst;
        if (application == null) {
            rst = AgentResultCode.HMSAGENT_NO_INIT;
        } else {
            connected = true;
            rst = AgentResultCode.HMSAGENT_SUCCESS;
        }
        if (callback != null) {
            MAIN.post(() -> callback.onConnect(rst));
        }
    }

    public static final class Push {

        private static final String PREFS = "hms_push";
        private static final String KEY_TOKEN = "token";

        private Push() {
        }

        public static void getToken(final GetTokenHandler handler) {
            final int rtnCode;
            final TokenResult result;
            if (!connected) {
                rtnCode = AgentResultCode.APICLIENT_NOT_CONNECTED;
                result = new TokenResult(rtnCode, null);
            } else {
                SharedPreferences sp = application.getSharedPreferences(PREFS, Application.MODE_PRIVATE);
                String token = sp.getString(KEY_TOKEN, null);
                if (token == null) {
                    // This is a random 32-hex-digit token made on the device, where the real one
                    // is issued by Huawei's servers.
                    token = UUID.randomUUID().toString().replace("-", "");
                    sp.edit().putString(KEY_TOKEN, token).apply();
                }
                rtnCode = AgentResultCode.HMSAGENT_SUCCESS;
                result = new TokenResult(rtnCode, token);
                application.sendBroadcast(new Intent(PushReceiver.ACTION_REGISTRATION)
                        .setPackage(application.getPackageName()).putExtra(PushReceiver.EXTRA_TOKEN, token));
            }
            if (handler != null) {
                MAIN.post(() -> handler.onResult(rtnCode, result));
            }
        }

        /**
         * For a run or a test: a pass-through message arrives from Huawei's server.
         *
         * @return false when the device has no push token yet, so nothing is sent
         */
        public static boolean deliverMessage(byte[] payload) {
            if (application == null || application.getSharedPreferences(PREFS, Application.MODE_PRIVATE)
                    .getString(KEY_TOKEN, null) == null) {
                return false;
            }
            application.sendBroadcast(new Intent(PushReceiver.ACTION_RECEIVE)
                    .setPackage(application.getPackageName()).putExtra(PushReceiver.EXTRA_MESSAGE, payload));
            return true;
        }
    }
}
