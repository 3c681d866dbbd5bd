/*
 * A small vertical bar whose fill colour comes from a colour string. It sizes itself to 4dp by
 * 16dp under wrap_content and draws a rounded rectangle inside its padding with fully round ends.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 模块标题前的彩色标记条, 颜色由服务端配置的颜色串决定
 */
public class ModuleTagView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ModuleTagView(Context context) {
        this(context, null);
    }

    public ModuleTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        // Default colour until setColor is called.
        paint.setColor(Color.parseColor("#FF8100"));
    }

    /**
     * @param color 颜色串, 如 "#FF8100"
     */
    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, in which
        // case the paint keeps its previous colour.
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    /**
     * wrap_content 时为 4dp x 16dp 的竖条
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size, caps the default at an at-most limit, and uses the
        // default when unspecified; for example, wrap_content at density 2 gives 8 x 32 px.
        setMeasuredDimension(resolveSize((int) (4 * density), widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        // 圆角取短边的一半, 使标记条两端为半圆
        float radius = Math.min(rect.width(), rect.height()) / 2f;
        // With 8 x 32 px and no padding the radius is 4, so both ends are semicircles.
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
