/*
 * Stand-in for Sobot's chat screen (Sobot's customer-service chat SDK, a service not served by any
 * registry): shows the user's name and the service's messages so far, and new ones as they come.
 */
package com.sobot.chat.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

/**
 * A single text view shows the user's name as the title and the messages SobotApi holds, with
 * nothing to type into, unlike the SDK's chat screen, where the user sends messages to the service
 * over the network.
 */
public class SobotChatActivity extends Activity {

    public static final String EXTRA_INFO = "sobot_info";
    private static SobotChatActivity showing;

    private TextView conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conversation = new TextView(this);
        conversation.setPadding(32, 32, 32, 32);
        conversation.setTextColor(Color.BLACK);
        conversation.setBackgroundColor(Color.WHITE);
        Information info = (Information) getIntent().getSerializableExtra(EXTRA_INFO);
        if (info != null && !TextUtils.isEmpty(info.getUname())) {
            setTitle(info.getUname());
        }
        if (info != null && !TextUtils.isEmpty(info.getColor())) {
            try {
                conversation.setBackgroundColor(Color.parseColor(info.getColor()) & 0x20FFFFFF);
            } catch (IllegalArgumentException e) {
                // 颜色格式不对时用白底
            }
        }
        for (String message : SobotApi.getMessages()) {
            conversation.append(message + "\n");
        }
        setContentView(conversation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showing = this;
        SobotApi.chatShown(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        showing = null;
        SobotApi.chatShown(false);
    }

    public static void onMessage(String content) {
        SobotChatActivity activity = showing;
        if (activity != null) {
            activity.runOnUiThread(() -> activity.conversation.append(content + "\n"));
        }
    }
}
