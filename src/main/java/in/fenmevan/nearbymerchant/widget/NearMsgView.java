/*
 * Draws a filled red circle used as a new-message dot. The constructors set up the paint and hide
 * the view unless the layout XML gives its own visibility. onMeasure sizes it to 8dp when the
 * layout does not fix a size. onDraw fills the largest centered circle that fits the bounds.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 新消息提示的小红点
 */
public class NearMsgView extends View {

    /**
     * Namespace used to look up android:visibility among the raw XML attributes.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * wrap_content 时的直径 (dp)
     */
    private static final int DEFAULT_SIZE_DP = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NearMsgView(Context context) {
        this(context, null);
    }

    public NearMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF3B30"));
        // Hidden until there is something new, unless the layout sets a visibility itself.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "visibility") == null) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is 8dp converted to pixels, e.g. 8 × 3.0 = 24px on a density-3 screen.
        // resolveSize keeps it unless the parent's spec is EXACTLY, or AT_MOST something smaller.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    public void setDotColor(int color) {
        // Takes effect on the next draw, which invalidate schedules at once.
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius comes from the shorter side, so the dot stays round and inside the view even
        // when the bounds are not square.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
