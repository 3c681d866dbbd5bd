/*
 * Draws a filled triangle pointing up, with its tip on the top edge at arrowX, or at the centre
 * when arrowX is negative. The view is always exactly the arrow height tall and takes whatever
 * width the parent offers. The triangle's base is twice its height.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 弹出列表上方指向触发位置的小三角
 */
public class MemberPopWindowIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * -1 means no position is set, so onDraw centres the tip.
     */
    private int arrowX = -1;
    private int arrowHeight;

    public MemberPopWindowIndicatorView(Context context) {
        this(context, null);
    }

    public MemberPopWindowIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberPopWindowIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // Default height is 8dp, for example 16 px at density 2.
        arrowHeight = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * 三角尖的横坐标 (相对本控件左边); 未设时居中
     */
    public void setArrowX(int x) {
        this.arrowX = x;
        invalidate();
    }

    /**
     * 三角的高度
     */
    public void setArrowHeight(int height) {
        this.arrowHeight = height;
        // onMeasure derives the height from arrowHeight, so a new height needs a layout pass, not
        // just a redraw.
        requestLayout();
        invalidate();
    }

    public void setArrowColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, and the width spec's size is taken whatever its mode.
        setMeasuredDimension(width, arrowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        // Nothing is drawn until layout gives a positive height.
        if (h <= 0) {
            return;
        }
        int x = arrowX >= 0 ? arrowX : getWidth() / 2;
        path.reset();
        path.moveTo(x, 0);
        // The tip is at (x, 0) and the base spans x - h to x + h at y = h. For example, width 200
        // and h 16 give tip (100, 0) and a base from (84, 16) to (116, 16).
        path.lineTo(x - h, h);
        path.lineTo(x + h, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
