/*
 * A TextView that turns on fake bold on its paint, which thickens the strokes of any font,
 * including ones with no bold face. The two-argument constructor passes textViewStyle so theme
 * styling still applies.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 粗体文字（伪粗体，对中文也有效）
 */
public class BoldTextView extends TextView {

    public BoldTextView(Context context) {
        this(context, null);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setFakeBoldText(true);
    }
}
