/*
 * Paints a band along the bottom of its bounds in the unselected colour, then overpaints the left
 * or right half in the selected colour; both layers have rounded top corners only.
 * setFocusDirection picks the half and redraws. Alpha and colour filter are set on the single
 * shared paint, so they apply to both layers.
 */
package in.fenmevan.nearbymerchant.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 登录方式切换栏的背景: 整条为未选中色, 选中的一半 (左: 商户, 右: 收银员) 为选中色,
 * 顶部两角为圆角.
 */
public class LoginWayBgView extends Drawable {

    public enum FocusDirection {
        FOCUS_DIRECTION_LEFT,
        FOCUS_DIRECTION_RIGHT
    }

    private final int bgHeight;
    private final int selectedColor;
    private final int unselectedColor;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The left half is selected until setFocusDirection is called.
     */
    private FocusDirection focusDirection = FocusDirection.FOCUS_DIRECTION_LEFT;

    /**
     * @param bgHeight        选中块的高度 (px)
     * @param selectedColor   选中块颜色
     * @param unselectedColor 未选中部分颜色
     * @param radius          顶部圆角半径 (px)
     */
    public LoginWayBgView(int bgHeight, int selectedColor, int unselectedColor, float radius) {
        this.bgHeight = bgHeight;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.radius = radius;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setFocusDirection(FocusDirection direction) {
        this.focusDirection = direction;
        invalidateSelf();
    }

    public FocusDirection getFocusDirection() {
        return focusDirection;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The band is bgHeight tall, capped at the bounds. For example, bounds 0..120 high with
        // bgHeight 80 draw from y 40 to 120, while bgHeight 200 fills the whole height.
        float top = bounds.bottom - Math.min(bgHeight, bounds.height());
        // 未选中的整条
        paint.setColor(unselectedColor);
        drawTopRoundRect(canvas, new RectF(bounds.left, top, bounds.right, bounds.bottom));
        // 选中的一半
        float middle = bounds.left + bounds.width() / 2f;
        RectF selected = focusDirection == FocusDirection.FOCUS_DIRECTION_LEFT
                ? new RectF(bounds.left, top, middle, bounds.bottom)
                : new RectF(middle, top, bounds.right, bounds.bottom);
        paint.setColor(selectedColor);
        drawTopRoundRect(canvas, selected);
    }

    private void drawTopRoundRect(Canvas canvas, RectF rect) {
        // The radius is capped at half the shorter side so the curves never overlap; for example,
        // a 150 x 80 half with radius 50 uses 40.
        float r = Math.min(radius, Math.min(rect.width(), rect.height()) / 2f);
        path.reset();
        // The eight radii run top-left, top-right, bottom-right, bottom-left as x,y pairs, so only
        // the two top corners are rounded.
        path.addRoundRect(rect, new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave pixels unpainted and the
        // colours may carry alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
