/*
 * Crash handler that counts crashes within ten seconds of application start in a private
 * SharedPreferences file. It clears the Tinker patch when the count reaches three. It then always
 * passes the crash on to the handler that was the default when this one was built.
 */
package in.fenmevan.nearbymerchant.tinker.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import in.fenmevan.nearbymerchant.tinker.TinkerManager;

import timber.log.Timber;

/**
 * 防止补丁导致的连续崩溃：启动后很快就崩溃（快速崩溃）累计达到次数时清除补丁，
 * 之后交还给原来的异常处理器。
 */
public class TinkerUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 启动后这段时间内的崩溃算作快速崩溃
     */
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000L;
    private static final int MAX_QUICK_CRASH_COUNT = 3;
    private static final String SP_NAME = "tinker_crash_protect";
    private static final String KEY_QUICK_CRASH_COUNT = "quick_crash_count";

    private final Thread.UncaughtExceptionHandler defaultHandler;

    public TinkerUncaughtExceptionHandler() {
        // Captured at construction, so this is whatever default handler existed before this one is
        // installed.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Timber.e(ex, "uncaught exception in thread %s", thread.getName());
        // Runs before delegating because the default handler normally ends the process.
        tinkerFastCrashProtect();
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void tinkerFastCrashProtect() {
        // Without the application-like object or its Application there is no start time or
        // SharedPreferences to use, so nothing is counted.
        if (TinkerManager.getApplicationLike() == null
                || TinkerManager.getApplicationLike().getApplication() == null) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime()
                - TinkerManager.getApplicationLike().getApplicationStartElapsedTime();
        // A crash at 10 seconds or later is ignored and leaves the stored count as it was.
        if (elapsed >= QUICK_CRASH_ELAPSE) {
            return;
        }
        SharedPreferences sp = TinkerManager.getApplicationLike().getApplication()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        int count = sp.getInt(KEY_QUICK_CRASH_COUNT, 0) + 1;
        // A stored 0 becomes 1, then 2 on the next quick crash; the third quick crash makes 3,
        // which clears the patch and resets the count to 0.
        if (count >= MAX_QUICK_CRASH_COUNT) {
            Timber.e("quick crash %d times, clean the patch.", count);
            TinkerManager.clearTinkerPatch();
            // commit writes synchronously, so the value reaches storage before the process dies.
            sp.edit().putInt(KEY_QUICK_CRASH_COUNT, 0).commit();
        } else {
            sp.edit().putInt(KEY_QUICK_CRASH_COUNT, count).commit();
        }
    }
}
