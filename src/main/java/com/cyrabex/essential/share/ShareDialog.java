/*
 * Builds a bottom share dialog entirely in code and shows it: a white panel with a three-column
 * grid of six text items, a thin divider and a cancel row. Each item dismisses the dialog and then
 * calls the matching ShareItemClickListener method, while cancel and outside touches only dismiss.
 * The shown Dialog is returned so callers can dismiss it themselves.
 */
package com.cyrabex.essential.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.utils.ScreenUtil;

/**
 * 底部弹出的分享面板：微信好友、朋友圈、新浪微博、QQ 好友、QQ 空间、复制链接，点击后关闭
 */
public class ShareDialog {

    public interface ShareItemClickListener {
        void clickWeixinFriend();

        void clickWeixinMoments();

        void clickSinaWeibo();

        void clickQQFriend();

        void clickQQZone();

        void clickCopyLink();
    }

    public static Dialog showDialog(Activity activity, final ShareItemClickListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(3);
        int padding = ScreenUtil.dip2px(activity, 16);
        grid.setPadding(0, padding, 0, padding);
        // Each cell takes a third of the screen width, so 1080 px gives 360 px cells and the six
        // items fill two full rows.
        int cellWidth = ScreenUtil.getScreenWidth(activity) / 3;

        // names and actions are matched by index while the loop runs over names.length, so both
        // arrays must keep the same order and length.
        String[] names = {"微信好友", "朋友圈", "新浪微博", "QQ好友", "QQ空间", "复制链接"};
        // Bound method references dereference listener here, so a null listener throws
        // NullPointerException before anything is shown.
        Runnable[] actions = {
                listener::clickWeixinFriend,
                listener::clickWeixinMoments,
                listener::clickSinaWeibo,
                listener::clickQQFriend,
                listener::clickQQZone,
                listener::clickCopyLink
        };
        for (int i = 0; i < names.length; i++) {
            final Runnable action = actions[i];
            TextView item = new TextView(activity);
            item.setText(names[i]);
            item.setTextColor(0xFF333333);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(v -> {
                // Dismissing first closes the panel even if the action opens another screen or
                // throws.
                dialog.dismiss();
                action.run();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = cellWidth;
            grid.addView(item, params);
        }
        root.addView(grid);

        View divider = new View(activity);
        divider.setBackgroundColor(0xFFE5E5E5);
        // Height is kept at least 1 px even if 0.5 dp converts to 0.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, ScreenUtil.dip2px(activity, 0.5f))));

        TextView cancel = new TextView(activity);
        cancel.setText(activity.getString(android.R.string.cancel));
        cancel.setTextColor(0xFF999999);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(activity, 48)));

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background drops the default dialog frame, and bottom gravity
            // with MATCH_PARENT width pins the panel to the bottom edge at full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.show();
        return dialog;
    }
}
