/*
 * Builds a vertical layout with a multi-line EditText above a small right-aligned counter that
 * shows "typed/limit", and caps input at that limit with a length filter. The constructor hooks
 * the editor's text watcher to updateCount, so every edit, setText call or limit change redraws
 * the counter. setMaxCount both replaces the editor's filters and redraws the counter, and
 * getEditor exposes the inner field for focus and keyboard work.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.Locale;

/**
 * 多行输入框, 右下角显示 "已输入字数/上限", 输入不能超过上限.
 * 布局里写的 hint 交给内部的输入框.
 */
public class WordCountEditText extends LinearLayout {

    private static final int DEFAULT_MAX_COUNT = 100;

    private EditText editor;
    private TextView countView;
    private int maxCount = DEFAULT_MAX_COUNT;

    public WordCountEditText(Context context) {
        this(context, null);
    }

    public WordCountEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordCountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        editor = new EditText(context);
        editor.setGravity(Gravity.TOP | Gravity.START);
        editor.setMinLines(4);
        editor.setBackground(null);
        editor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (attrs != null) {
            // The hint may be a string resource or a literal; a resource id of 0 means it was
            // written as a literal, so the raw attribute value is used instead.
            int hintRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                    "hint", 0);
            if (hintRes != 0) {
                editor.setHint(hintRes);
            } else {
                editor.setHint(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint"));
            }
        }
        addView(editor, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        countView = new TextView(context);
        countView.setGravity(Gravity.END);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setTextColor(Color.parseColor("#8A8C92"));
        addView(countView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Registered before setMaxCount and before any setText call, so text set from outside also
        // refreshes the counter.
        editor.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Installs the length filter and draws "0/100" at once; without this call the counter
        // stays blank until the first edit.
        setMaxCount(DEFAULT_MAX_COUNT);
    }

    /**
     * 字数上限
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Replaces every filter on the editor, so a filter added through getEditor is dropped when
        // the limit changes.
        editor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        updateCount();
    }

    public void setText(String text) {
        editor.setText(text);
    }

    public String getText() {
        return editor.getText().toString();
    }

    /**
     * 内部的输入框, 用于设光标、焦点和键盘
     */
    public EditText getEditor() {
        return editor;
    }

    private void updateCount() {
        // editor.length() counts UTF-16 chars, and Locale.US keeps the digits ASCII; for example
        // 37 chars with a limit of 100 shows "37/100".
        countView.setText(String.format(Locale.US, "%d/%d", editor.length(), maxCount));
    }
}
