/*
 * Stand-in for Rey's Switch (com.github.rey5137:material:1.3.1 is served but can't build here:
 * its resources need AppCompat's, which no registry serves). A plain on/off switch view: a click
 * toggles it, it draws a track and a thumb in the colours of its state, and its listener hears
 * each change of state.
 */
package com.rey.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * This stub toggles on each click and tells its listener only when the state really changes,
 * drawing a track and thumb in fixed colours with no animation; unlike Rey's Switch, which takes
 * its colours and sizes from its own styled attributes and animates the thumb, it reads only
 * android:checked from XML.
 */
public class Switch extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(Switch view, boolean checked);
    }

    private static final int COLOR_TRACK_ON = 0xFF80CBC4;
    private static final int COLOR_TRACK_OFF = 0xFFBDBDBD;
    private static final int COLOR_THUMB_ON = 0xFF009688;
    private static final int COLOR_THUMB_OFF = 0xFFF5F5F5;

    private boolean checked = false;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public Switch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        if (attrs != null) {
            checked = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            invalidate();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (48 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (28 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float thumbRadius = 10 * density;
        float trackWidth = 34 * density;
        float trackHeight = 14 * density;
        // 开关靠右绘制，与原控件一样位于整行的末端
        float right = getWidth() - getPaddingRight() - (thumbRadius - trackHeight / 2);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        track.set(right - trackWidth, centerY - trackHeight / 2, right, centerY + trackHeight / 2);
        paint.setColor(isEnabled() ? (checked ? COLOR_TRACK_ON : COLOR_TRACK_OFF) : Color.LTGRAY);
        canvas.drawRoundRect(track, trackHeight / 2, trackHeight / 2, paint);
        float thumbX = checked ? track.right - trackHeight / 2 : track.left + trackHeight / 2;
        paint.setColor(isEnabled() ? (checked ? COLOR_THUMB_ON : COLOR_THUMB_OFF) : Color.GRAY);
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint);
    }
}
