package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 本包各弹框共用的界面部件: 白色圆角的竖直面板, 标题, 正文和底部按钮行.
 */
final class DialogViews {

    static final int COLOR_ORANGE = Color.parseColor("#FF8100");
    static final int COLOR_TEXT = Color.parseColor("#2F323A");
    static final int COLOR_TEXT_GRAY = Color.parseColor("#8A8C92");
    static final int COLOR_LINE = Color.parseColor("#E5E5E5");

    private DialogViews() {
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 白色圆角面板
     */
    static LinearLayout panel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        panel.setBackground(bg);
        panel.setMinimumWidth(dp(context, 280));
        return panel;
    }

    /**
     * 文本为空时不添加
     */
    static TextView addText(LinearLayout parent, CharSequence text, float sizeSp, int color,
                            boolean bold) {
        Context context = parent.getContext();
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        if (bold) {
            tv.getPaint().setFakeBoldText(true);
        }
        int padding = dp(context, 16);
        tv.setPadding(padding, dp(context, 10), padding, dp(context, 10));
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        }
        parent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    static TextView addTitle(LinearLayout parent, CharSequence title) {
        TextView tv = addText(parent, title, 17, COLOR_TEXT, true);
        tv.setPadding(tv.getPaddingLeft(), dp(parent.getContext(), 20), tv.getPaddingRight(),
                tv.getPaddingBottom());
        return tv;
    }

    static TextView addMsg(LinearLayout parent, CharSequence msg) {
        return addText(parent, msg, 14, COLOR_TEXT_GRAY, false);
    }

    static void addLine(LinearLayout parent) {
        View line = new View(parent.getContext());
        line.setBackgroundColor(COLOR_LINE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.topMargin = dp(parent.getContext(), 10);
        parent.addView(line, params);
    }

    /**
     * 底部按钮行, 按钮平分宽度; 文本为空的按钮不添加. 返回按钮数组, 未添加的为 null.
     */
    static TextView[] addButtons(LinearLayout parent, CharSequence... texts) {
        Context context = parent.getContext();
        addLine(parent);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView[] buttons = new TextView[texts.length];
        for (int i = 0; i < texts.length; i++) {
            if (TextUtils.isEmpty(texts[i])) {
                continue;
            }
            if (row.getChildCount() > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(COLOR_LINE);
                row.addView(divider, new LinearLayout.LayoutParams(1,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(context);
            button.setText(texts[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // 最后一个按钮为确认, 用主题橙色
            button.setTextColor(i == texts.length - 1 ? COLOR_ORANGE : COLOR_TEXT);
            row.addView(button, new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
            buttons[i] = button;
        }
        parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return buttons;
    }

    /**
     * 去掉系统标题与背景, 放入面板
     */
    static void setPanel(Dialog dialog, View panel) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
