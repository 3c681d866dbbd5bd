/*
 * A text view that draws a left icon aligned to the first line of text instead of centred
 * vertically. setLeftDrawables puts a small dot drawable into the left compound slot and keeps the
 * real icon aside. onDraw then paints that icon itself, after the normal text drawing.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

/**
 * 支持左侧Drawable
 */
public class DraTextView extends TextView {

    private Drawable leftDrawable = null;

    public DraTextView(Context context) {
        super(context);
    }

    public DraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Every compound drawable is given bounds of its minimum size, since a drawable without
        // bounds draws nothing in the compound slots.
        super.setCompoundDrawables(prepareDrawable(left), prepareDrawable(top), prepareDrawable(right), prepareDrawable(bottom));
    }

    @Override
    public void setCompoundDrawablePadding(int padding) {
        super.setCompoundDrawablePadding(padding);
    }

    public void setLeftDrawables(Drawable drawable) {
        setCompoundDrawables(ResourceUtil.getDrawable(getResources(), R.drawable.shape_circle_transparent_dot_small), null, null, null);
        //将drawable保存起来, 用来在onDraw方法里对此进行修改
        this.leftDrawable = prepareDrawable(drawable);
    }

    private Drawable prepareDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            drawable = null;
        }
        return drawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //更改leftDrawable显示位置
        int drawablePadding = getCompoundPaddingTop();
        Drawable left = leftDrawable;
        if (left != null) {
            Rect bounds = new Rect();
            // Measures one sample character to get the height of the text's glyphs under the
            // current paint.
            getPaint().getTextBounds("\u554a", 0, 1, bounds);
            int textHeight = bounds.height();
            canvas.save();
            // Shifts the canvas so the icon's bottom sits textHeight below the top compound
            // padding. E.g. padding 10, text height 30 and icon height 24 give a downward offset
            // of 16, with x at the left padding.
            canvas.translate(getPaddingLeft(), drawablePadding + textHeight - left.getIntrinsicHeight());
            left.draw(canvas);
            canvas.restore();
        }
    }
}
