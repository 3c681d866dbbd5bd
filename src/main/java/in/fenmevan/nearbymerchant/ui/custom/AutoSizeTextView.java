/*
 * Shrinks its font when its text changes until the text fits a width given through setMaxWidth.
 * The constructors cache the starting size and paint and register a watcher, and each change runs
 * fitTextToWidth, which measures the text and lowers the size one pixel at a time. setMaxWidth
 * must get a non-zero value before text changes after construction, or fitting throws. The size
 * only goes down, so shorter later text keeps the smaller size.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoSizeTextView extends TextView {
    private float currentTextSize = 0;
    private Paint paint = null;
    private int maxWidth = 0;

    public AutoSizeTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        currentTextSize = getTextSize();
        paint = getPaint();
        addTextChangedListener(new TextChangeWatcher());
    }

    @Override
    public void setMaxWidth(int maxpixels) {
        // Stores the limit only; super is not called, so TextView's own maximum width stays unset
        // and the value serves fitting alone.
        maxWidth = maxpixels;
    }

    private void fitTextToWidth() {
        if (maxWidth == 0) {
            throw new IllegalArgumentException("The MaxWidth argument is necessary!");
        }

        String s = getText().toString();
        // Example: at 30px, text measuring 210 against a maxWidth of 200 drops the size to 29, and
        // the paint, now at the new size, is measured again until it fits.
        if (paint.measureText(s) > maxWidth) {
            currentTextSize -= 1;
            // getTextSize() is in pixels, so the size is set back in pixels
            setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
            fitTextToWidth();
        }
    }

    class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            fitTextToWidth();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
