/*
 * Password dialog built entirely in code. Builder collects the hint, content, account names,
 * button labels and listener, then build creates the dialog and pushes those values into its
 * views. The private constructor lays out a rounded white panel: an optional content line, the
 * source and target names joined by an arrow, a masked password field, and two equal-width
 * buttons. Both buttons pass the current field text to the listener; the left one dismisses first.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 切换账号时验证登录密码: 显示 "当前账号 -> 目标账号", 输入密码后点左/右按钮, 回调带上输入的密码.
 */
public class CaInputPasswdDialog extends Dialog {

    private static final int COLOR_TEXT = Color.parseColor("#2F323A");
    private static final int COLOR_ORANGE = Color.parseColor("#FF8100");

    private final TextView tvContent;
    private final TextView tvSourceName;
    private final TextView tvDestName;
    private final EditText etPasswd;
    private final TextView btnLeft;
    private final TextView btnRight;
    /**
     * Set after construction by build or setOnBtnClickListener; while null, clicks do nothing
     * beyond the left button's dismiss.
     */
    private Builder.OnBtnClickListener btnClickListener;

    private CaInputPasswdDialog(Context context) {
        super(context);
        // Must run before setContentView, and removing the title leaves the panel as the whole
        // dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp base padding, 32px at density 2; half of it spaces the content line, the field and
        // its margins.
        int padding = (int) (16 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // A minimum width of 280dp keeps the panel from shrinking to fit its text.
        panel.setMinimumWidth((int) (280 * density));
        // Only top padding, so the button row sits flush with the panel's bottom and sides.
        panel.setPadding(0, padding, 0, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        panel.setBackground(bg);

        tvContent = text(context, 14, COLOR_TEXT);
        tvContent.setPadding(padding, 0, padding, padding / 2);
        panel.addView(tvContent, matchWrap());

        LinearLayout names = new LinearLayout(context);
        names.setOrientation(LinearLayout.HORIZONTAL);
        names.setGravity(Gravity.CENTER);
        tvSourceName = text(context, 15, COLOR_TEXT);
        TextView arrow = text(context, 15, COLOR_ORANGE);
        // The arrow has a space on each side and the orange color to set it apart from the names.
        arrow.setText(" \u2192 ");
        tvDestName = text(context, 15, COLOR_TEXT);
        names.addView(tvSourceName);
        names.addView(arrow);
        names.addView(tvDestName);
        panel.addView(names, matchWrap());

        etPasswd = new EditText(context);
        etPasswd.setSingleLine(true);
        // The password variation masks input and takes effect only when combined with
        // TYPE_CLASS_TEXT.
        etPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout.LayoutParams editParams = matchWrap();
        editParams.setMargins(padding, padding / 2, padding, padding / 2);
        panel.addView(etPasswd, editParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnLeft = text(context, 16, COLOR_TEXT);
        btnRight = text(context, 16, COLOR_ORANGE);
        int buttonHeight = (int) (48 * density);
        // Zero width plus weight 1 gives the two buttons equal halves at a height of 48dp.
        buttons.addView(btnLeft, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        buttons.addView(btnRight, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        panel.addView(buttons, matchWrap());

        // Dismisses before calling back; the listener still gets the typed password, read through
        // getEditMsg.
        btnLeft.setOnClickListener(v -> {
            dismiss();
            if (btnClickListener != null) {
                btnClickListener.onLeftBtnClick(getEditMsg());
            }
        });
        // The right button does not close the dialog; the caller hides it once the password is
        // verified.
        btnRight.setOnClickListener(v -> {
            if (btnClickListener != null) {
                btnClickListener.onRightBtnClick(getEditMsg());
            }
        });

        setContentView(panel);
        // A transparent window background lets the panel's rounded corners show instead of the
        // default dialog frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static TextView text(Context context, float sizeSp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Entry point; returns a fresh Builder with all fields null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public void setEditMsg(String msg) {
        etPasswd.setText(msg);
    }

    /**
     * Reads the current field text on each call; both button handlers use it.
     */
    public String getEditMsg() {
        return etPasswd.getText().toString();
    }

    public void setSourceName(String sourceName) {
        tvSourceName.setText(sourceName);
    }

    public void setDestName(String destName) {
        tvDestName.setText(destName);
    }

    public void setOnBtnClickListener(Builder.OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    public static class Builder {
        private String editHint;
        private String content;
        private String sourceName;
        private String destName;
        private String leftBtnText;
        private String rightBtnText;
        private OnBtnClickListener listener;

        public Builder setEditHint(String editHint) {
            this.editHint = editHint;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Sets the account name shown to the left of the arrow.
         */
        public Builder setSourrceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder setDestName(String destName) {
            this.destName = destName;
            return this;
        }

        public Builder setLeftBtnText(String leftBtnText) {
            this.leftBtnText = leftBtnText;
            return this;
        }

        public Builder setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        public Builder setConfirmClickListener(OnBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog, and unset fields pass null, which leaves the hint, names
         * and labels empty.
         */
        public CaInputPasswdDialog build(Context context) {
            CaInputPasswdDialog dialog = new CaInputPasswdDialog(context);
            dialog.etPasswd.setHint(editHint);
            dialog.tvContent.setText(content);
            // Hidden when content is null, so the dialog shrinks to the names, field and buttons.
            dialog.tvContent.setVisibility(content == null ? View.GONE : View.VISIBLE);
            dialog.setSourceName(sourceName);
            dialog.setDestName(destName);
            dialog.btnLeft.setText(leftBtnText);
            dialog.btnRight.setText(rightBtnText);
            // The listener is handed to the dialog, which calls it from both button handlers.
            dialog.setOnBtnClickListener(listener);
            return dialog;
        }

        /**
         * Implemented by the caller; each method gets the password text as it stood when its
         * button was clicked.
         */
        public interface OnBtnClickListener {
            void onLeftBtnClick(String passwd);

            void onRightBtnClick(String passwd);
        }
    }
}
