/*
 * Keeps one static timestamp shared by every caller, so taps anywhere in the process count against
 * the same 500 ms window. The method is synchronized, so callers on different threads see
 * consistent timing.
 */
package com.cyrabex.essential.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class TouchUtil {

    private static final long MIN_CLICK_INTERVAL = 500;

    private static long lastClickTime = 0;

    /**
     * 与上一次点击相隔不到 500ms 时返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long interval = now - lastClickTime;
        // A rejected tap returns before the timestamp is updated, so the window runs from the last
        // accepted click, not the last tap. A stored value of 0 means no click has been accepted
        // yet.
        if (lastClickTime != 0 && interval >= 0 && interval < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
