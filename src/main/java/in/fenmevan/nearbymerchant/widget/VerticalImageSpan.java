/*
 * ImageSpan that centers its drawable on the middle of the text, not on the baseline. getSize
 * widens the line metrics when the image is taller than the font. draw shifts the image so its
 * middle meets the text's middle.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的图片 span
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        // The metrics are changed only when the layout asks for them. The width comes back either
        // way.
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.bottom - rect.top;
            // 图片比文字高时把行高撑到图片高度, 上下平分
            int centerY = pfm.ascent + fontHeight / 2;
            // Example: ascent −28 and descent 8 give fontHeight 36 and centerY −10. A 50px
            // drawable then sets ascent to −35 and descent to 15.
            fm.ascent = centerY - Math.max(drHeight, fontHeight) / 2;
            fm.top = fm.ascent;
            fm.descent = centerY + Math.max(drHeight, fontHeight) / 2;
            fm.bottom = fm.descent;
        }
        // The advance width is the drawable's right bound.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 文字中线 = 基线 y + (descent + ascent) / 2
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
