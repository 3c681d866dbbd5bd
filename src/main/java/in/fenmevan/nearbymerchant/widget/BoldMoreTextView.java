/*
 * TextView that thickens glyphs in its constructor by combining fake bold with a paint that both
 * fills and strokes.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 比 textStyle="bold" 更粗的文本, 用描边加粗字形 (用于首页数据卡片的数字)
 */
public class BoldMoreTextView extends TextView {

    public BoldMoreTextView(Context context) {
        this(context, null);
    }

    public BoldMoreTextView(Context context, AttributeSet attrs) {
        // textViewStyle keeps the platform TextView defaults when chaining.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BoldMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = getPaint();
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The stroke width is 0.8dp in pixels, for example 1.6px at density 2, so the extra weight
        // scales with screen density.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 0.8f);
    }
}
