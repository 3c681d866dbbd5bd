/*
 * Switches font weight with content: a text watcher calls updateTypeface after each edit, and the
 * constructor calls it once more so text set from XML is styled before any edit.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 有内容时字体加粗, 空时 (显示 hint) 为常规字体
 */
public class BoldEditText extends EditText {

    public BoldEditText(Context context) {
        this(context, null);
    }

    public BoldEditText(Context context, AttributeSet attrs) {
        // Passing the platform editTextStyle keeps the default EditText styling when chaining to
        // the three-argument constructor.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateTypeface(s);
            }
        });
        updateTypeface(getText());
    }

    private void updateTypeface(CharSequence text) {
        boolean bold = text != null && text.length() > 0;
        // Paint and typeface change only when the bold state flips, not on each keystroke.
        if (getPaint().isFakeBoldText() != bold) {
            getPaint().setFakeBoldText(bold);
            setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
