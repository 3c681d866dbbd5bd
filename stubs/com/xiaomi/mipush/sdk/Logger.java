/*
 * Stand-in for Xiaomi push's Logger (the Mi Push SDK, a service not served by any registry): the
 * SDK's log goes to the app's LoggerInterface, and, once enabled, also to a log file in the app's
 * files directory.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class Logger {

    private static final String TAG = "MiPush";
    private static LoggerInterface logger;
    private static File logFile;

    public static synchronized void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
        if (logger != null) {
            logger.setTag(TAG);
        }
    }

    public static synchronized void enablePushFileLog(Context context) {
        logFile = new File(new File(context.getFilesDir(), "MiPushLog"), "log.txt");
        logFile.getParentFile().mkdirs();
    }

    static synchronized void log(String content) {
        log(content, null);
    }

    static synchronized void log(String content, Throwable t) {
        if (logger != null) {
            if (t == null) {
                logger.log(content);
            } else {
                logger.log(content, t);
            }
        }
        if (logFile != null) {
            try (PrintWriter out = new PrintWriter(new FileWriter(logFile, true))) {
                out.println(System.currentTimeMillis() + " " + content);
                if (t != null) {
                    t.printStackTrace(out);
                }
            } catch (IOException e) {
                // 写日志失败时仅交给 logger
                if (logger != null) {
                    logger.log("write push log file failed", e);
                }
            }
        }
    }
}
