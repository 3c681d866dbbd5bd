/*
 * Stand-in for Sobot's SobotApi (Sobot's customer-service chat SDK, a service not served by any
 * registry). startSobotChat opens the stand-in chat screen (SobotChatActivity) for the user the
 * Information names. The network is closed, so the service's replies arrive only when a run or a
 * test hands one in through deliverMessage: while the chat screen is not showing, it counts as
 * unread and the SDK's unread broadcast ("sobot_unreadCountBrocast") goes to the app.
 */
package com.sobot.chat;

import android.content.Context;
import android.content.Intent;

import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.api.model.Information;

import java.util.ArrayList;
import java.util.List;

public class SobotApi {

    public static final String ACTION_UNREAD_COUNT = "sobot_unreadCountBrocast";
    public static final String EXTRA_UNREAD_COUNT = "noReadCount";
    public static final String EXTRA_CONTENT = "content";

    private static final List<String> messages = new ArrayList<>();
    private static Information information;
    private static int unreadCount = 0;
    private static boolean chatShowing = false;
    private static boolean notificationFlag = true;
    private static boolean evaluationCompletedExit = false;

    public static synchronized void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {
        notificationFlag = flag;
    }

    public static synchronized void setEvaluationCompletedExit(Context context, boolean exit) {
        evaluationCompletedExit = exit;
    }

    public static void startSobotChat(Context context, Information info) {
        synchronized (SobotApi.class) {
            information = info;
        }
        Intent intent = new Intent(context, SobotChatActivity.class);
        intent.putExtra(SobotChatActivity.EXTRA_INFO, info);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static synchronized List<String> getMessages() {
        return new ArrayList<>(messages);
    }


    /**
     * For a run or a test: the customer service answers with this message.
     */
    public static void deliverMessage(Context context, String content) {
        int count;
        synchronized (SobotApi.class) {
            messages.add(content);
            if (chatShowing) {
                SobotChatActivity.onMessage(content);
                return;
            }
            count = ++unreadCount;
        }
        Intent intent = new Intent(ACTION_UNREAD_COUNT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_UNREAD_COUNT, count);
        intent.putExtra(EXTRA_CONTENT, content);
        context.sendBroadcast(intent);
    }

    /** Told by the chat screen when it shows or hides; showing it reads every message. */
    public static synchronized void chatShown(boolean showing) {
        chatShowing = showing;
        if (showing) {
            unreadCount = 0;
        }
    }
}
