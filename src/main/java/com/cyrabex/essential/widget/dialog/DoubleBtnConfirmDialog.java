/*
 * Builds a two-button confirm dialog in code. The Builder collects the title, message, button
 * labels, outside-touch flag and listener. build(context) passes the Builder to the private
 * constructor, which reads those values once and lays out a card: title, message, a divider, then
 * a cancel/confirm button row. Either button closes the dialog first and then calls the matching
 * listener method, if a listener was set.
 */
package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 双按钮确认框：左边取消、右边确认，点击任一按钮后关闭
 */
public class DoubleBtnConfirmDialog extends Dialog {

    /**
     * Both callbacks run after dismiss() has already been called, so the dialog is closing by the
     * time they run.
     */
    public interface DoubleBtnClickListener {
        void onConfirm();

        void onCancel();
    }

    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnCancel;
    private TextView btnConfirm;

    private DoubleBtnConfirmDialog(Context context, Builder builder) {
        super(context);
        LinearLayout card = DialogStyle.createCard(context);
        tvTitle = DialogStyle.createTitle(context);
        tvTitle.setText(builder.title);
        // A null or empty title hides the title view, but the message view stays visible even when
        // the message is empty.
        tvTitle.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        card.addView(tvTitle);
        tvMsg = DialogStyle.createContent(context);
        tvMsg.setText(builder.msg);
        card.addView(tvMsg);
        card.addView(DialogStyle.createDivider(context, true));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnCancel = DialogStyle.createButton(context, DialogStyle.COLOR_CANCEL);
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the system
        // Cancel label. The confirm label below works the same way with the system OK string.
        btnCancel.setText(TextUtils.isEmpty(builder.cancelText) ? context.getString(android.R.string.cancel) : builder.cancelText);
        btnConfirm = DialogStyle.createButton(context, DialogStyle.COLOR_CONFIRM);
        btnConfirm.setText(TextUtils.isEmpty(builder.confirmText) ? context.getString(android.R.string.ok) : builder.confirmText);
        // This order puts cancel on the left, the divider built with false between the buttons,
        // and confirm on the right.
        buttons.addView(btnCancel);
        buttons.addView(DialogStyle.createDivider(context, false));
        buttons.addView(btnConfirm);
        card.addView(buttons);

        // The listener is read from the builder once, here, so changing the builder after build()
        // does not affect this dialog. With a null listener, both buttons only close the dialog.
        final DoubleBtnClickListener listener = builder.listener;
        btnCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        DialogStyle.attach(this, card, builder.touchOutDismiss);
    }

    public static class Builder {
        private CharSequence title;
        private CharSequence msg;
        private String confirmText;
        private String cancelText;
        /**
         * Stays true unless setTouchOutDismiss(false) is called; the constructor hands it to
         * DialogStyle.attach together with the finished card.
         */
        private boolean touchOutDismiss = true;
        private DoubleBtnClickListener listener;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        /**
         * 为空时用系统的“确定”
         */
        public Builder setConfirmBtnText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * 为空时用系统的“取消”
         */
        public Builder setCancelBtnText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setDoubleBtnClickListener(DoubleBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DoubleBtnConfirmDialog build(Context context) {
            return new DoubleBtnConfirmDialog(context, this);
        }
    }
}
