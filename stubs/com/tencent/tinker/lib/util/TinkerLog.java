/*
 * Stand-in for Tinker's TinkerLog (Tencent's hot-patch library, not served by any registry):
 * Tinker's own log, written to android.util.Log until the app sets its own TinkerLogImp.
 */
package com.tencent.tinker.lib.util;

import android.util.Log;

/**
 * Unlike Tinker's TinkerLog, this stub has no static v or d methods, so verbose and debug lines
 * can only be written by calling a TinkerLogImp directly.
 */
public class TinkerLog {

    public interface TinkerLogImp {
        void v(String tag, String msg, Object... obj);

        void i(String tag, String msg, Object... obj);

        void w(String tag, String msg, Object... obj);

        void d(String tag, String msg, Object... obj);

        void e(String tag, String msg, Object... obj);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... obj);
    }

    private static final TinkerLogImp DEFAULT_IMP = new TinkerLogImp() {
        @Override
        public void v(String tag, String msg, Object... obj) {
            Log.v(tag, format(msg, obj));
        }

        @Override
        public void i(String tag, String msg, Object... obj) {
            Log.i(tag, format(msg, obj));
        }

        @Override
        public void w(String tag, String msg, Object... obj) {
            Log.w(tag, format(msg, obj));
        }

        @Override
        public void d(String tag, String msg, Object... obj) {
            Log.d(tag, format(msg, obj));
        }

        @Override
        public void e(String tag, String msg, Object... obj) {
            Log.e(tag, format(msg, obj));
        }

        @Override
        public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
            Log.e(tag, format(format, obj), tr);
        }
    };

    private static TinkerLogImp tinkerLogImp = DEFAULT_IMP;

    private static String format(String msg, Object... obj) {
        return obj == null || obj.length == 0 ? msg : String.format(msg, obj);
    }

    public static void setTinkerLogImp(TinkerLogImp imp) {
        tinkerLogImp = imp == null ? DEFAULT_IMP : imp;
    }

    public static void i(String tag, String msg, Object... obj) {
        tinkerLogImp.i(tag, msg, obj);
    }

    public static void w(String tag, String msg, Object... obj) {
        tinkerLogImp.w(tag, msg, obj);
    }

    public static void e(String tag, String msg, Object... obj) {
        tinkerLogImp.e(tag, msg, obj);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        tinkerLogImp.printErrStackTrace(tag, tr, format, obj);
    }
}
