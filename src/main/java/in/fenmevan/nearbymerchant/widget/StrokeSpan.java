/*
 * Character span that draws glyphs filled and stroked, which thickens them by a 0.5dp stroke.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * 给文字加描边, 使其显得更粗 (用于金额等数字的强调)
 */
public class StrokeSpan extends CharacterStyle {

    private final float strokeWidth;

    public StrokeSpan(Context context) {
        // 描边宽度 0.5dp
        this.strokeWidth = context.getResources().getDisplayMetrics().density * 0.5f;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // With FILL_AND_STROKE the outline adds the stroke width to each glyph. At density 3 that
        // is 1.5px.
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(strokeWidth);
    }
}
