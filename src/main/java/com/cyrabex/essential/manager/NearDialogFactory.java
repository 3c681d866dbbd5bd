/*
 * Hands out fresh dialog builders. The loading dialog is built entirely in code: a vertical
 * centred column holding a spinner and an optional message, drawn on a rounded translucent dark
 * background. Its window is made transparent and undimmed so only that box shows. Each factory
 * call returns a new builder, so settings never carry over between dialogs.
 */
package com.cyrabex.essential.manager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

/**
 * 库里通用弹框的工厂：每次调用返回一个新的 Builder
 */
public class NearDialogFactory {

    public static LoadingDialogBuilder getLoadingDialogBuilder() {
        return new LoadingDialogBuilder();
    }

    public static DoubleBtnConfirmDialog.Builder getDoubleBtnDialogBuilder() {
        return new DoubleBtnConfirmDialog.Builder();
    }

    public static SimpleEditDialog.Builder getSimpleEditDialogBuilder() {
        return new SimpleEditDialog.Builder();
    }

    /**
     * 加载中弹框：转圈加一行文字
     */
    public static class LoadingDialogBuilder {
        private String msg;
        /**
         * Defaults to true, so tapping outside closes the dialog unless the caller turns it off.
         */
        private boolean touchOutDismiss = true;

        public LoadingDialogBuilder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public LoadingDialogBuilder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        /**
         * Builds a new Dialog on every call; the caller is responsible for show() and dismiss().
         */
        public Dialog build(Context context) {
            Dialog dialog = new Dialog(context);
            // Has to come before setContentView, because Android rejects window feature requests
            // once content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            // Sizes are given in dp and converted through ScreenUtil.dip2px for the device's
            // density.
            int padding = ScreenUtil.dip2px(context, 20);
            content.setPadding(padding, padding, padding, padding);
            content.setMinimumWidth(ScreenUtil.dip2px(context, 120));
            GradientDrawable bg = new GradientDrawable();
            // ARGB value: alpha 0xCC is 204 of 255, about 80% opaque black.
            bg.setColor(0xCC000000);
            bg.setCornerRadius(ScreenUtil.dip2px(context, 6));
            content.setBackground(bg);

            ProgressBar progressBar = new ProgressBar(context);
            content.addView(progressBar);

            TextView tvMsg = new TextView(context);
            tvMsg.setTextColor(Color.WHITE);
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvMsg.setPadding(0, ScreenUtil.dip2px(context, 10), 0, 0);
            tvMsg.setText(msg);
            // With a null or empty message the text view is hidden, so its top padding leaves no
            // gap under the spinner.
            tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
            content.addView(tvMsg);

            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window lets only the rounded background show, and a dim amount
                // of 0 leaves the screen behind the dialog undarkened.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0f);
            }
            return dialog;
        }
    }
}
