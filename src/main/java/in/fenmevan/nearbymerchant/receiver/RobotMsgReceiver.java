/*
 * Handles the customer-service unread broadcast by storing the unread count through SpManager and
 * passing the count and content to every registered listener. Listeners live in a static list
 * shared by all receiver instances. They are added and removed only through the static methods and
 * stay registered until removed.
 */
package in.fenmevan.nearbymerchant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.manager.SpManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * 接收在线客服（智齿）发出的未读消息广播，保存未读数并通知各页面
 */
public class RobotMsgReceiver extends BroadcastReceiver {

    /**
     * 客服 SDK 的未读消息广播
     */
    public static final String ACTION_UNREAD_COUNT = "sobot_unreadCountBrocast";
    public static final String EXTRA_UNREAD_COUNT = "noReadCount";
    public static final String EXTRA_CONTENT = "content";

    /**
     * Copy-on-write iteration runs over a snapshot, so a listener may add or remove listeners
     * inside onNewMsg without a ConcurrentModificationException.
     */
    private static final List<RobotNewMsgListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_UNREAD_COUNT.equals(intent.getAction())) {
            return;
        }
        // A missing count extra reads as 0.
        int count = intent.getIntExtra(EXTRA_UNREAD_COUNT, 0);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        Timber.d("customer service unread count is %d", count);
        SpManager.getInstance(context).save("unread_customer_service_count", count);
        notifyListeners(count, content);
    }

    public static void addNewMsgListener(RobotNewMsgListener listener) {
        // The contains check keeps a listener from being registered twice and then notified twice
        // per broadcast.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeMsgListener(RobotNewMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * 进入客服页面后未读数清零
     */
    public static void sendZoreMsgNotify() {
        // Passes 0 and an empty string to the listeners without touching the saved count.
        notifyListeners(0, "");
    }

    private static void notifyListeners(int count, String content) {
        for (RobotNewMsgListener listener : listeners) {
            listener.onNewMsg(count, content);
        }
    }

    public interface RobotNewMsgListener {
        void onNewMsg(int count, String newMsg);
    }
}
