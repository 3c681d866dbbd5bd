/*
 * Builds a single-input dialog in code: a title, an optional description, a one-line EditText, a
 * hidden error line and a left/right button row, configured through Builder and created by
 * build(context). Unlike the confirm dialogs, a button with a listener set does not close the
 * dialog. The listener receives the dialog and the current text and must call dismiss() itself;
 * only when no listener is set do the buttons close the dialog. While the dialog is open,
 * setEditMsg and setDialogTitlle update the error line and the title, so a listener can reject
 * input and keep the dialog shown.
 */
package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.utils.ScreenUtil;

/**
 * 带一个输入框的弹框：标题、说明、输入框、提示信息、左右两个按钮。
 * 点击按钮不会自动关闭，由监听者决定。
 */
public class SimpleEditDialog extends Dialog {

    private static final int COLOR_ERROR = 0xFFFF5A5A;

    private TextView tvTitle;
    private TextView tvContent;
    private EditText etView;
    private TextView tvEditMsg;

    private SimpleEditDialog(Context context, Builder builder) {
        super(context);
        LinearLayout card = DialogStyle.createCard(context);
        tvTitle = DialogStyle.createTitle(context);
        card.addView(tvTitle);
        // Must run after tvTitle is created, because setDialogTitlle writes to that field; it also
        // hides the title when the title is empty.
        setDialogTitlle(builder.title);

        tvContent = DialogStyle.createContent(context);
        int p = ScreenUtil.dip2px(context, 20);
        tvContent.setPadding(p, ScreenUtil.dip2px(context, 10), p, 0);
        tvContent.setText(builder.content);
        // With no description, the view is hidden, so the input box follows the title directly.
        tvContent.setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);
        card.addView(tvContent);

        etView = new EditText(context);
        etView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        etView.setSingleLine(true);
        etView.setHint(builder.editHint);
        // Zero is the unset default, so the EditText keeps its own input type; any non-zero value
        // replaces that type.
        if (builder.inputType != 0) {
            etView.setInputType(builder.inputType);
        }
        // Only a positive limit installs a LengthFilter, and setFilters replaces the whole filter
        // array. A limit of 0 or a negative value adds no filter here.
        if (builder.maxLength > 0) {
            etView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxLength)});
        }
        GradientDrawable editBg = new GradientDrawable();
        // Math.max keeps the border at least 1 pixel wide even if half a dip converts to 0 pixels.
        editBg.setStroke(Math.max(1, ScreenUtil.dip2px(context, 0.5f)), DialogStyle.COLOR_DIVIDER);
        editBg.setCornerRadius(ScreenUtil.dip2px(context, 3));
        etView.setBackground(editBg);
        int ep = ScreenUtil.dip2px(context, 8);
        etView.setPadding(ep, ep, ep, ep);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 20-dip left, top and right margins line the box up with the description's side
        // padding. The bottom margin is 0 because the error line and the spacer come next.
        editParams.setMargins(p, p, p, 0);
        card.addView(etView, editParams);

        tvEditMsg = new TextView(context);
        tvEditMsg.setTextColor(COLOR_ERROR);
        tvEditMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvEditMsg.setPadding(p, ScreenUtil.dip2px(context, 6), p, 0);
        // Starts hidden; setEditMsg shows it only when given non-empty text.
        tvEditMsg.setVisibility(View.GONE);
        card.addView(tvEditMsg);

        View space = new View(context);
        // A blank view, 1 pixel wide and 20 dip tall, keeps a gap above the divider whether or not
        // the error line is shown.
        card.addView(space, new LinearLayout.LayoutParams(1, p));
        card.addView(DialogStyle.createDivider(context, true));

        LinearLayout buttons = new LinearLayout(context);
        // The left button uses the confirm color with the system OK label as fallback; the right
        // button uses the cancel color with the system Cancel label.
        TextView btnLeft = DialogStyle.createButton(context, DialogStyle.COLOR_CONFIRM);
        btnLeft.setText(TextUtils.isEmpty(builder.leftText) ? context.getString(android.R.string.ok) : builder.leftText);
        TextView btnRight = DialogStyle.createButton(context, DialogStyle.COLOR_CANCEL);
        btnRight.setText(TextUtils.isEmpty(builder.rightText) ? context.getString(android.R.string.cancel) : builder.rightText);
        buttons.addView(btnLeft);
        buttons.addView(DialogStyle.createDivider(context, false));
        buttons.addView(btnRight);
        card.addView(buttons);

        final Builder.OnBtnClickListener listener = builder.listener;
        // The text is read at click time, so the listener sees what is in the box right now. With
        // a listener set, the dialog stays open until the listener dismisses it.
        btnLeft.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftBtnClick(this, etView.getText().toString());
            } else {
                dismiss();
            }
        });
        btnRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightBtnClick(this, etView.getText().toString());
            } else {
                dismiss();
            }
        });
        DialogStyle.attach(this, card, builder.touchOutDismiss);
    }

    public EditText getEtView() {
        return etView;
    }

    /**
     * 输入框当前的内容
     */
    public String getEditMsg() {
        // Same value the button listeners receive at click time.
        return etView.getText().toString();
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    /**
     * 为空时隐藏标题
     */
    public void setDialogTitlle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * 输入框下方的提示（如错误信息），为空时隐藏
     */
    public void setEditMsg(String msg) {
        tvEditMsg.setText(msg);
        tvEditMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    public static class Builder {

        /**
         * Each callback gets the dialog itself, so it can call setEditMsg to show an error and
         * leave the dialog open, or call dismiss() to close it.
         */
        public interface OnBtnClickListener {
            void onLeftBtnClick(SimpleEditDialog dialog, String editMsg);

            void onRightBtnClick(SimpleEditDialog dialog, String editMsg);
        }

        private String title;
        private String content;
        private String editHint;
        private int inputType;
        private int maxLength;
        private String leftText;
        private String rightText;
        private boolean touchOutDismiss = true;
        private OnBtnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setEditHint(String editHint) {
            this.editHint = editHint;
            return this;
        }

        public Builder setEditInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setEditInputMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        /**
         * 为空时用系统的“确定”
         */
        public Builder setLeftBtnText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        /**
         * 为空时用系统的“取消”
         */
        public Builder setRightBtnText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        /**
         * Sets the one listener used by both the left and the right button.
         */
        public Builder setConfirmClickListener(OnBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SimpleEditDialog build(Context context) {
            return new SimpleEditDialog(context, this);
        }
    }
}
