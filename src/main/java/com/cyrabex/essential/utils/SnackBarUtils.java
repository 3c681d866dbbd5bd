/*
 * Shows a short message bar by adding a dark TextView to the bottom of the window's content frame
 * and removing it after SHORT_DURATION. When no content frame can be found from the anchor, it
 * falls back to a short toast.
 */
package com.cyrabex.essential.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 在页面底部短暂显示一条提示
 */
public class SnackBarUtils {

    /**
     * Delay in milliseconds before the bar removes itself.
     */
    private static final long SHORT_DURATION = 1500;

    public static void showShortSnackBar(View anchor, String text) {
        if (anchor == null) {
            return;
        }
        View root = anchor.getRootView();
        // android.R.id.content is the window's content frame. A detached anchor is its own root,
        // so the lookup usually finds nothing there and the toast path is taken.
        final ViewGroup content = root != null ? (ViewGroup) root.findViewById(android.R.id.content) : null;
        if (content == null) {
            ToastUtil.showShort(anchor.getContext(), text);
            return;
        }
        final TextView bar = new TextView(anchor.getContext());
        int padding = ScreenUtil.dip2px(anchor.getContext(), 14);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundColor(0xFF323232);
        bar.setTextColor(Color.WHITE);
        bar.setText(text);
        // The FrameLayout params with BOTTOM gravity pin the bar along the lower edge across the
        // full width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        content.addView(bar, params);
        // Each call adds its own bar with its own timer, so bars from quick successive calls
        // overlap at the same spot until each removes itself.
        bar.postDelayed(() -> content.removeView(bar), SHORT_DURATION);
    }
}
