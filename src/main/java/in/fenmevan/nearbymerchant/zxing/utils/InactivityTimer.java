/*
 * Finishes the activity after five minutes without a call to onActivity, using one delayed
 * Runnable on the main looper. Each onActivity cancels it and posts it again unless paused;
 * onPause cancels it, onResume starts the full wait again, and shutdown cancels it without
 * touching the paused flag.
 */
package in.fenmevan.nearbymerchant.zxing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页长时间（5 分钟）没有扫到码时关闭页面，省电
 */
public class InactivityTimer {

    /**
     * 5 x 60 x 1000 = 300,000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;
    private boolean paused;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // One Runnable is kept so removeCallbacks matches the one that was posted; a new method
        // reference at each call would not be removed.
        this.finishTask = activity::finish;
        onActivity();
    }

    /**
     * 有扫码活动，重新计时
     */
    public synchronized void onActivity() {
        handler.removeCallbacks(finishTask);
        if (!paused) {
            handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
        }
    }

    public synchronized void onPause() {
        paused = true;
        handler.removeCallbacks(finishTask);
    }

    public synchronized void onResume() {
        paused = false;
        onActivity();
    }

    public synchronized void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
