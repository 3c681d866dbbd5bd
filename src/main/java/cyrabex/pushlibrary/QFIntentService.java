/*
 * Base class for the app's push receiver. QFPushManager starts the registered subclass with an
 * action and a data extra, and onHandleIntent dispatches to one of the two abstract callbacks on
 * the IntentService worker thread, one intent at a time. The subclass must be the class passed to
 * QFPushManager.init.
 */
package cyrabex.pushlibrary;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * 接收推送的服务：推送库收到透传消息或其他信息（如绑定结果）时启动它，
 * 在工作线程回调 onReceiveMessageData / onReceiveOtherData。
 */
public abstract class QFIntentService extends IntentService {

    /**
     * Package-private, so only code in this package, such as QFPushManager, builds intents with
     * these actions.
     */
    static final String ACTION_MESSAGE = "cyrabex.pushlibrary.action.MESSAGE";
    static final String ACTION_OTHER_INFO = "cyrabex.pushlibrary.action.OTHER_INFO";
    static final String EXTRA_DATA = "data";

    public QFIntentService() {
        super("QFIntentService");
    }

    /**
     * 透传消息
     */
    public abstract void onReceiveMessageData(Context context, String msg);

    /**
     * 其他信息，JSON，respcd 为状态码
     */
    public abstract void onReceiveOtherData(Context context, String info);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String data = intent.getStringExtra(EXTRA_DATA);
        // Any other action is ignored; data can be null if the extra is missing.
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            LogUtils.d("receive message: " + data);
            onReceiveMessageData(getApplicationContext(), data);
        } else if (ACTION_OTHER_INFO.equals(intent.getAction())) {
            LogUtils.d("receive other info: " + data);
            onReceiveOtherData(getApplicationContext(), data);
        }
    }
}
