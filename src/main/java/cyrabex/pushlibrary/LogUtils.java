/*
 * Process-wide switch for the push library's debug logging: d writes under the QFPush tag only
 * after PrintLogFlag(true).
 */
package cyrabex.pushlibrary;

import android.util.Log;

/**
 * 推送库的日志开关
 */
public class LogUtils {

    private static final String TAG = "QFPush";

    private static boolean printLog = false;

    public static void PrintLogFlag(boolean flag) {
        printLog = flag;
    }

    static void d(String msg) {
        if (printLog) {
            Log.d(TAG, msg);
        }
    }
}
