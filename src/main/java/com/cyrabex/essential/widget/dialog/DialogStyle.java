/*
 * Package-private helpers that give the dialogs in this package one look. The create methods build
 * detached views (card, title, content, dividers, buttons) for a dialog to assemble. attach then
 * installs the assembled view into the Dialog's window and sizes that window. The divider and
 * button layout params are LinearLayout params, so those views must go into a LinearLayout such as
 * the card or a horizontal button row.
 */
package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.utils.ScreenUtil;

/**
 * 本包弹框共用的外观：白色圆角卡片，标题、内容、底部按钮
 */
final class DialogStyle {

    static final int COLOR_TITLE = 0xFF333333;
    static final int COLOR_CONTENT = 0xFF666666;
    static final int COLOR_CANCEL = 0xFF999999;
    static final int COLOR_CONFIRM = 0xFFFF8100;
    static final int COLOR_DIVIDER = 0xFFE5E5E5;

    /**
     * The private constructor means only the static helpers are used.
     */
    private DialogStyle() {
    }

    static LinearLayout createCard(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(ScreenUtil.dip2px(context, 6));
        card.setBackground(bg);
        return card;
    }

    static TextView createTitle(Context context) {
        TextView title = new TextView(context);
        title.setTextColor(COLOR_TITLE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        int p = ScreenUtil.dip2px(context, 20);
        // The title has no bottom padding, so the content's 20dp top padding sets the gap between
        // the two.
        title.setPadding(p, p, p, 0);
        return title;
    }

    static TextView createContent(Context context) {
        TextView content = new TextView(context);
        content.setTextColor(COLOR_CONTENT);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setGravity(Gravity.CENTER);
        int p = ScreenUtil.dip2px(context, 20);
        content.setPadding(p, p, p, p);
        // Adds 4dp between lines, with the line-height multiplier left at 1.
        content.setLineSpacing(ScreenUtil.dip2px(context, 4), 1f);
        return content;
    }

    static View createDivider(Context context, boolean horizontal) {
        View divider = new View(context);
        divider.setBackgroundColor(COLOR_DIVIDER);
        // The divider is 0.5dp but never less than 1px, the same rule the title bar's divider
        // uses.
        int one = Math.max(1, ScreenUtil.dip2px(context, 0.5f));
        // A horizontal divider spans the full width and is one line tall, while a vertical one
        // spans the height of its row and is one line wide.
        divider.setLayoutParams(horizontal
                ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, one)
                : new LinearLayout.LayoutParams(one, LinearLayout.LayoutParams.MATCH_PARENT));
        return divider;
    }

    static TextView createButton(Context context, int textColor) {
        TextView button = new TextView(context);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 makes the buttons share a horizontal row equally, and each is
        // 48dp tall.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(context, 48), 1f));
        return button;
    }

    /**
     * 无标题栏、透明背景、宽度为屏幕的 80%
     */
    static void attach(Dialog dialog, View content, boolean touchOutDismiss) {
        // requestWindowFeature must be called before setContentView, or Android throws, so this
        // order has to stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(touchOutDismiss);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets only the card's rounded shape show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a 1080px screen gives a dialog 864px wide, and its height wraps the
            // content.
            lp.width = (int) (ScreenUtil.getScreenWidth(dialog.getContext()) * 0.8f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
