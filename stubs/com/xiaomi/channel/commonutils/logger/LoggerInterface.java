/*
 * Stand-in for Xiaomi push's LoggerInterface (the Mi Push SDK, a service not served by any
 * registry): where the SDK writes its log.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
