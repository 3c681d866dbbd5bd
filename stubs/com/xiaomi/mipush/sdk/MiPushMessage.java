/*
 * Stand-in for Xiaomi push's MiPushMessage (the Mi Push SDK, a service not served by any
 * registry): a pass-through message and its content.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    private final String messageId;
    private final String content;

    MiPushMessage(String messageId, String content) {
        this.messageId = messageId;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }
}
