/*
 * A FrameLayout whose background is a white rounded card with a drop shadow, rendered into a
 * bitmap the size of the view. invalidateShadow rebuilds that bitmap whenever the size changes or
 * a shadow setter runs. Before the first layout the size is 0, so the setters only store their
 * values until onSizeChanged draws. The card is inset by shadowRadius and shifted away from the
 * shadow offset, so the blur fits inside the bounds.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyrabex.essential.utils.ScreenUtil;

/**
 * 带阴影的容器：背景为白色圆角卡片加阴影。阴影画在内边距里，使用方按 shadowRadius 设置 padding。
 */
public class ShadowLayout extends FrameLayout {

    private int shadowColor = 0x1A000000;
    private float shadowRadius;
    private float cornerRadius;
    private float dx;
    /**
     * The shadow offset in pixels. A positive dy moves the shadow down, and the card shrinks on
     * that side to make room.
     */
    private float dy;
    private int cardColor = Color.WHITE;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default shadow radius and corner radius are both 4dp converted to pixels.
        shadowRadius = ScreenUtil.dip2px(context, 4);
        cornerRadius = ScreenUtil.dip2px(context, 4);
        setWillNotDraw(false);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidateShadow();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        invalidateShadow();
    }

    public void setDy(float dy) {
        this.dy = dy;
        invalidateShadow();
    }

    /**
     * 按当前尺寸和参数重画阴影背景
     */
    public void invalidateShadow() {
        int w = getWidth();
        int h = getHeight();
        // At zero size no bitmap can be created, and onSizeChanged calls back here once the view
        // has real dimensions.
        if (w > 0 && h > 0) {
            // Each call allocates a new full-size bitmap and replaces whatever background the view
            // had.
            setBackground(new BitmapDrawable(getResources(), createShadowBitmap(w, h)));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Redraws only when the size has really changed, so layout passes that keep the size do
        // not allocate again.
        if (w > 0 && h > 0 && (w != oldw || h != oldh)) {
            invalidateShadow();
        }
    }

    private Bitmap createShadowBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float inset = shadowRadius;
        // For example, a 200×100 view with an inset of 8 and dy = 4 gives a card from (8, 8) to
        // (192, 88), leaving 12px below it for the downward shadow.
        RectF card = new RectF(inset + Math.max(0, -dx), inset + Math.max(0, -dy),
                width - inset - Math.max(0, dx), height - inset - Math.max(0, dy));
        // When the insets eat the whole view, the bitmap is returned transparent with no card.
        if (card.width() <= 0 || card.height() <= 0) {
            return bitmap;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(cardColor);
        paint.setStyle(Paint.Style.FILL);
        // With a radius of 0 no shadow layer is added, and a plain card is drawn.
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }
        // The bitmap's Canvas renders in software, where a shadow layer also applies to shapes
        // such as this round rect.
        canvas.drawRoundRect(card, cornerRadius, cornerRadius, paint);
        return bitmap;
    }
}
