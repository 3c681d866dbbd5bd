/*
 * Builds a one-button notice dialog in code. The Builder collects the title, message, button
 * label, bold flag, outside-touch flag and listener, and build(context) turns them into a card:
 * title, message, a divider and a single button. Clicking the button closes the dialog and then
 * calls onConfirm, if a listener was set.
 */
package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 单按钮提示框：点击按钮后关闭
 */
public class SingleBtnConfirmDialog extends Dialog {

    /**
     * The views live only in locals, so the dialog keeps no field references for changing them
     * after construction.
     */
    private SingleBtnConfirmDialog(Context context, Builder builder) {
        super(context);
        LinearLayout card = DialogStyle.createCard(context);
        TextView tvTitle = DialogStyle.createTitle(context);
        tvTitle.setText(builder.title);
        // A null or empty title hides the title view; the message is always shown.
        tvTitle.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        card.addView(tvTitle);
        TextView tvMsg = DialogStyle.createContent(context);
        tvMsg.setText(builder.msg);
        card.addView(tvMsg);
        card.addView(DialogStyle.createDivider(context, true));

        LinearLayout buttons = new LinearLayout(context);
        TextView btnConfirm = DialogStyle.createButton(context, DialogStyle.COLOR_CONFIRM);
        // A null or empty label falls back to the system OK string.
        btnConfirm.setText(TextUtils.isEmpty(builder.confirmText) ? context.getString(android.R.string.ok) : builder.confirmText);
        // Only the exact value 1 makes the text bold; 0 (the default) and every other value keep
        // the normal typeface.
        if (builder.enhanceConfirm == 1) {
            btnConfirm.setTypeface(Typeface.DEFAULT_BOLD);
        }
        buttons.addView(btnConfirm);
        card.addView(buttons);

        final Builder.OnConfirmClickListener listener = builder.listener;
        // dismiss() runs before onConfirm. The listener was read from the builder at construction,
        // so later builder changes have no effect on this dialog.
        btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        DialogStyle.attach(this, card, builder.touchOutDismiss);
    }

    public static class Builder {

        public interface OnConfirmClickListener {
            void onConfirm();
        }

        private CharSequence title;
        private CharSequence msg;
        private String confirmText;
        private boolean touchOutDismiss = true;
        private int enhanceConfirm = 0;
        private OnConfirmClickListener listener;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        public Builder setConfirmBtnText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * 1：确认按钮文字加粗
         */
        public Builder setEnhanceConfirm(int enhanceConfirm) {
            this.enhanceConfirm = enhanceConfirm;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setConfirmClickListener(OnConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SingleBtnConfirmDialog build(Context context) {
            return new SingleBtnConfirmDialog(context, this);
        }
    }
}
