/*
 * Draws a horizontal slider with a round thumb and integer values from minValue to maxValue, taken
 * from XML attributes or setters. onSizeChanged turns the view width into pixel ends minX and maxX
 * and a pixel width per value, stepWidth. Layout and setCurrentValue derive thumbX from the value,
 * while touch moves derive the value from thumbX. Dragging moves the thumb freely and lifting
 * snaps it to the nearest step. The listener hears start and end of tracking from touch events,
 * and value changes from onDraw, once per new value.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import in.fenmevan.nearbymerchant.R;

public class SeekBarCustom extends View {
    /**
     * Thumb centre x in pixels; it is also the point where the two track colours meet.
     */
    private float            thumbX             = 0.0f;
    /**
     * Value last reported to onProgressChanged; onDraw compares against it so each new value is
     * reported once.
     */
    private int              lastProgress       = 0;
    private Paint            paint              = null;
    private RectF            trackRect          = null;
    private int              thumbRadius        = 15 * 2;
    private int              trackWidth         = 20;
    private float            centerY            = 0.0f;
    private int              strokeHalf         = 0;
    private int              shadowDx           = 0;
    private int              shadowDy           = 5;
    private int              shadowColor        = Color.BLACK;
    private int              thumbColor         = Color.DKGRAY;
    private int              progressColor      = Color.GRAY;
    private int              secondProgressColor= Color.BLUE;
    private int              maxValue           = 10;
    private int              minValue           = 0;
    private int              currentValue       = 0;
    /**
     * Pixels per value unit, set in onSizeChanged and 0 before the first layout.
     */
    private float            stepWidth          = 0.0f;
    private int              touchSlop          = 0;
    private float minX              = 0.0f;
    private float maxX              = 0.0f;
    /**
     * When false, touches are consumed but ignored.
     */
    private boolean touchable=true;

    public SeekBarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    public SeekBarCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs);
    }

    public SeekBarCustom(Context context) {
        super(context);
        this.initAttributes(context, (AttributeSet)null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.trackRect = new RectF();
        this.paint = new Paint();
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Indices 0 to 10 are positions within R.styleable.SeekBarCustom, so they depend on the
        // order of attributes in that set.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SeekBarCustom);
        if(array != null) {
            this.progressColor = array.getColor(1, -7829368);//灰
            this.secondProgressColor = array.getColor(2, Color.BLUE);//蓝
            this.thumbColor = array.getColor(3, -12303292);
            this.shadowColor = array.getColor(7, -16777216);
            this.trackWidth = array.getDimensionPixelSize(0, 20);
            this.thumbRadius = array.getDimensionPixelSize(4, 15 * 2);
            this.shadowDx = array.getDimensionPixelSize(5, 0);
            this.shadowDy = array.getDimensionPixelSize(6, 5);
            this.maxValue = array.getInteger(8, 10);
            this.minValue = array.getInteger(9, 0);
            this.currentValue = array.getInteger(10, 0);
            array.recycle();
        }

    }

    private OnSeekBarChanged changeListener;

    public void setChangedListener(OnSeekBarChanged listener) {
        this.changeListener = listener;
    }

    public void setMaxValue(int max) {
        this.maxValue = max;
    }

    public void setmThumbColor(int color) {
        this.thumbColor = color;
    }

    public void setmProgressColor(int color) {
        this.progressColor = color;
    }

    public void setmSecondProColor(int color) {
        this.secondProgressColor = color;
    }

    public void setMinValue(int min) {
        this.minValue = min;
    }

    /**
     * Before the first layout, minX and stepWidth are 0, so the thumb sits at x 0 until
     * onSizeChanged recomputes it from currentValue.
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        this.setThumbX(this.minX + this.stepWidth * (float)(this.currentValue - this.minValue));
    }

    public int getProgressValue() {
        return this.currentValue;
    }

    public void setTouchable(boolean touchable) {
        this.touchable=touchable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.trackRect.left = (float)this.getPaddingLeft();
        this.trackRect.right = (float)(w - this.getPaddingRight());
        this.trackRect.top = (float)this.getPaddingTop();
        this.trackRect.bottom = (float)(h - this.getPaddingTop());
        this.strokeHalf = this.trackWidth / 2;
        this.centerY = (float)(h / 2);
        // Both ends are inset by half the track width plus the thumb radius, so the rounded caps
        // and the thumb fit inside. Example: width 500, no right padding, trackWidth 20,
        // thumbRadius 30 and range 0..10 give minX 40, maxX 460 and stepWidth 42, and value 3 puts
        // the thumb at 166.
        this.minX = this.strokeHalf + (float) thumbRadius;
        this.maxX = this.trackRect.right - this.strokeHalf - (float) thumbRadius;
        // If maxValue equals minValue this divides by zero and gives infinity. Changing min or max
        // after layout has no effect until the size changes again.
        this.stepWidth = (this.maxX - this.minX) / (float)(this.maxValue - this.minValue);
        this.thumbX = this.minX + this.stepWidth * (float)(this.currentValue - this.minValue);
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // Tall enough for the full thumb diameter.
        return thumbRadius*2;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return this.trackWidth * 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth((float)this.trackWidth);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // The shadow blur radius is half the track width, and the shadow applies to both track
        // segments and the thumb.
        this.paint.setShadowLayer((float)this.strokeHalf, (float)this.shadowDx, (float)this.shadowDy, this.shadowColor);

        //bule
        this.paint.setColor(secondProgressColor);
        // The segment left of the thumb uses secondProgressColor and the segment right of it uses
        // progressColor.
        canvas.drawLine(this.minX, this.centerY, this.thumbX, this.centerY, this.paint);

        //灰
        this.paint.setColor(progressColor);
        canvas.drawLine(this.thumbX, this.centerY, this.maxX, this.centerY, this.paint);

        this.paint.setColor(this.thumbColor);
        canvas.drawCircle(this.thumbX, this.centerY, (float)this.thumbRadius, this.paint);
        // Value changes are reported here rather than in the touch handlers, so a change arrives
        // on the next draw, and several changes between two draws report only the last.
        if(this.changeListener != null && this.currentValue != this.lastProgress) {
            this.changeListener.onProgressChanged(this, this.currentValue);
            this.lastProgress = this.currentValue;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!touchable) return true;
        switch(MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the thumb is
                // dragged.
                this.getParent().requestDisallowInterceptTouchEvent(true);

                if(this.changeListener != null) {
                    this.changeListener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // Moves are ignored while the finger is within touchSlop pixels of the view's left
                // edge (x = 0), not of the down position.
                if(Math.abs(0.0f - x) > (float)this.touchSlop) {
                    this.moveThumbTo(x);
                }
                break;
            case MotionEvent.ACTION_UP:
                this.snapThumbTo(event.getX());
                if(this.changeListener != null) {
                    this.changeListener.onEndTrackingTouch(this);
                }
        }

        // Always true, so this view receives the move and up events that follow a down.
        return true;
    }

    private void setThumbX(float x) {
        this.thumbX = x;
        this.invalidate();
    }

    private void moveThumbTo(float x) {
        float fitX = this.clampToTrack(x);
        this.updateProgressFromX(fitX);
        this.setThumbX(fitX);
    }

    private void snapThumbTo(float x) {
        float fitX = this.clampToTrack(x);
        this.updateProgressFromX(fitX);
        // The thumb snaps to the nearer multiple of stepWidth measured from minX.
        // The result is clamped back onto the track.
        float quater = this.stepWidth * 0.5F;
        // Example: with minX 40 and stepWidth 42, a release at 120 gives remaining 80 % 42 = 38,
        // which is not below 21, so the thumb moves up to 124, the position of minValue + 2.
        float remaining = (fitX - this.minX) % this.stepWidth;
        if(remaining < quater) {
            fitX -= remaining;
            this.setThumbX(this.clampToTrack(fitX));
        } else {
            fitX += this.stepWidth - remaining;
            this.setThumbX(this.clampToTrack(fitX));
        }

    }

    private void updateProgressFromX(float x) {
        float fx = x - this.minX;
        // Example with minX 40, stepWidth 42 and minValue 0: x 100 gives fx 60, times 1 and
        // remainder 18, which is below 21, so the value is 1; x 110 gives remainder 28 and value
        // 2.
        int times = (int)(fx / this.stepWidth) + this.minValue;
        float remaining = fx % this.stepWidth;
        float quater = this.stepWidth * 0.5F;
        // The exact end checks work because clampToTrack returns minX or maxX unchanged for
        // out-of-range touches, and they give the end values even where float rounding would not.
        if(x == this.maxX) {
            this.currentValue = this.maxValue;
        } else if(x == this.minX) {
            this.currentValue = this.minValue;
        } else if(remaining < quater) {
            this.currentValue = times;
        } else {
            this.currentValue = times + 1;
        }

    }

    private float clampToTrack(float x) {
        return Math.min(Math.max(x, this.minX), this.maxX);
    }

    /**
     * onStartTrackingTouch fires on touch down, onEndTrackingTouch on release after snapping, and
     * onProgressChanged from onDraw.
     */
    public interface OnSeekBarChanged {
        void onProgressChanged(SeekBarCustom seekBar, int progress);

        void onStartTrackingTouch(SeekBarCustom seekBar);

        void onEndTrackingTouch(SeekBarCustom seekBar);
    }
}
