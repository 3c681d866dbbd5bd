/*
 * Reads screen size and density from the Context's DisplayMetrics and finds the status bar height.
 * getStatusHeight measures the visible window frame and falls back to getStatusBarHeight when that
 * gives nothing. setStatusBarTransparentWithLayoutTop uses getStatusBarHeight to push a view down
 * below the status bar.
 */
package com.cyrabex.essential.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕尺寸、单位换算、状态栏
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
        // example, 14dp at density 2.75 gives 38.5 + 0.5 = 39.0, so the result is 39. Negative dp
        // values are truncated toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 状态栏高度，取系统 dimen status_bar_height
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, and the method then reports
        // a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 状态栏高度，由窗口可见区域的顶部得出；还未布局时取系统 dimen
     */
    public static int getStatusHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame's top is where the window content starts below the status bar. It is 0
        // before the decor view is laid out, which is why the resource fallback follows.
        int statusHeight = frame.top;
        if (statusHeight <= 0) {
            statusHeight = getStatusBarHeight(activity);
        }
        return statusHeight;
    }

    /**
     * 状态栏透明，布局延伸到状态栏下，并给 topView 加上状态栏高度的顶部内边距。
     *
     * @return 是否设置成功（4.4 及以上）
     */
    public static boolean setStatusBarTransparentWithLayoutTop(Activity activity, View topView) {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older releases return false and the view
        // is left untouched.
        if (activity == null || Build.VERSION.SDK_INT < 19) {
            return false;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (topView != null) {
            // The status bar height is added to the current top padding, so calling this twice on
            // the same view adds the height twice.
            topView.setPadding(topView.getPaddingLeft(),
                    topView.getPaddingTop() + getStatusBarHeight(activity),
                    topView.getPaddingRight(), topView.getPaddingBottom());
        }
        return true;
    }
}
