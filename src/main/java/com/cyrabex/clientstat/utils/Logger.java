/*
 * All four level methods go through print. print does nothing unless debug is on and formats only
 * when arguments are given. It sends the text to the installed PrinterLogImp, or to logcat if none
 * is set. debug and printerLogImp are volatile, so settings made on one thread reach the threads
 * that log.
 */
package com.cyrabex.clientstat.utils;

import android.util.Log;

/**
 * 统计库的日志。debug 时输出；设置了 PrinterLogImp 时交给它输出，否则输出到 logcat。
 * msg 可带 String.format 的占位符。
 */
public final class Logger {

    /**
     * 日志输出的实现，由使用方提供
     */
    public interface PrinterLogImp {
        void log(int priority, String tag, String msg);
    }

    private static volatile boolean debug = false;
    private static volatile PrinterLogImp printerLogImp;

    private Logger() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setPrinterLogImp(PrinterLogImp imp) {
        printerLogImp = imp;
    }

    public static void d(String tag, String msg, Object... args) {
        print(Log.DEBUG, tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        print(Log.WARN, tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        print(Log.ERROR, tag, msg, args);
    }

    private static void print(int priority, String tag, String msg, Object... args) {
        if (!debug) {
            return;
        }
        String text = msg;
        if (msg != null && args != null && args.length > 0) {
            try {
                // A bad pattern or mismatched arguments fall back to the raw message instead of
                // throwing from a log call.
                text = String.format(msg, args);
            } catch (RuntimeException e) {
                text = msg;
            }
        }
        // The implementation is read once into a local, so a concurrent setPrinterLogImp(null)
        // cannot clear it between the check and the call.
        PrinterLogImp imp = printerLogImp;
        if (imp != null) {
            imp.log(priority, tag, text);
        } else {
            // String.valueOf prints a null message as the text null.
            Log.println(priority, tag, String.valueOf(text));
        }
    }
}
