/*
 * Static logging helpers. log(Throwable) writes an error with its stack trace whatever the debug
 * flag says. print and i write only after debug has been set to true.
 */
package com.cyrabex.essential.exception;

import android.util.Log;

/**
 * 日志工具：调试模式下输出到 logcat，异常总是打印堆栈
 */
public class NearLogger {

    private static final String TAG = "NearLogger";

    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(Throwable e) {
        if (e == null) {
            return;
        }
        // An exception with no message is logged under its class name.
        Log.e(TAG, e.getMessage() == null ? e.getClass().getName() : e.getMessage(), e);
    }

    public static void print(String message) {
        if (debug) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (debug) {
            Log.i(tag, String.valueOf(message));
        }
    }
}
