/*
 * A text view that shows a fixed label in front of whatever text is set. The label comes from the
 * first attribute of the LableTextView styleable or from setLabel, and setText prepends it every
 * time text is set.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class LabelTextView extends AppCompatTextView {

    private Context context;

    private String label;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attrs and a zero style, so attributes are
     * always read once.
     */
    public LabelTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LableTextView);
        // Index 0 is the first attribute in the styleable. getString returns null when that
        // attribute is not set, and setText handles that case.
        label = typedArray.getString(0);
        typedArray.recycle();
    }

    /**
     * Null or empty input is ignored and the old label is kept. A new label only appears on the
     * next setText; the text on screen is not redrawn here.
     */
    public void setLabel(String label) {
        if (!TextUtils.isEmpty(label)) {
            this.label = label;
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // setText can run from the superclass constructor before readAttributes has set label, so
        // a null label is treated as empty. For example, label "Name: " and text "Ann" display
        // "Name: Ann".
        if (label == null) {
            label = "";
        }
        StringBuffer content = new StringBuffer();
        content.append(label).append(text);
        super.setText(content,type);
    }
}
