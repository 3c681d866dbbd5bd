/*
 * Draws a circular progress display: a background circle with an arc or pie wedge over it, plus a
 * centred value line and a caption. Only the two-argument constructor reads XML attributes; the
 * other two constructors leave the colours at 0 and the text null with both text flags false.
 * onMeasure rebuilds every paint and the geometry, taken from the smaller side of the view.
 * sweepValue is a value out of maxValue that valueToAngle turns into degrees of sweep from 12
 * o'clock. anim then grows the sweep from 0 to that value with a bounce.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import in.fenmevan.nearbymerchant.R;

public class CircleProgress extends View {
    private Context context;

    private Paint bgPaint, subTextPaint, valueTextPaint, arcPaint, shadowPaint;

    private RectF arcRect;
    /**
     * startAngle -90 starts the arc at 12 o'clock. With maxValue 100, sweepValue acts as a
     * percentage.
     */
    private float radius, centerCoord, sweepAngle, startAngle = -90, sweepValue, maxValue = 100;
    private ValueAnimator animator;
    private Interpolator interpolator = new BounceInterpolator();

    private int bgColor, progressColor, strokeWidth, valueTextColor, subTextColor, valueTextSize,
            subTextSize, viewWidth, viewHeight, animDuration = 1000, shallowColor;
    private boolean showValueText, showSubText, hasShadow;
    private int drawStyle;
    private String valueText, subText;

    public CircleProgress(Context context) {
        super(context);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read by position within R.styleable.CircleProgress, so indices 0 to 12
        // must match the declared attribute order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CircleProgress);
        bgColor = typedArray.getColor(1, context.getResources().getColor(R
                .color.palette_purple_royal));
        progressColor = typedArray.getColor(2, context.getResources()
                .getColor(R.color.palette_member_notify_red));
        // The fallbacks 5, 25 and 15 below are raw pixel values, not dp.
        strokeWidth = (int) typedArray.getDimension(0, 5);
        valueText = typedArray.getString(3);
        valueTextColor = typedArray.getColor(4, context.getResources()
                .getColor(R.color.palette_purple_royal));
        valueTextSize = (int) typedArray.getDimension(5, 25);
        subText = typedArray.getString(6);
        subTextColor = typedArray.getColor(7, context.getResources()
                .getColor(R.color.palette_purple_royal));
        subTextSize = (int) typedArray.getDimension(8, 15);
        showValueText = typedArray.getBoolean(9, true);
        // A shown value line with no text defaults to "0", and a shown caption defaults to the
        // notify_total_count_des string, so onDraw never gets null text there.
        if (showValueText && valueText == null) {
            valueText = "0";
        }
        showSubText = typedArray.getBoolean(10, true);
        if (showSubText && subText == null) {
            subText = context.getString(R.string.notify_total_count_des);
        }
        hasShadow = typedArray.getBoolean(11, true);
        shallowColor = context.getResources().getColor(R.color.palette_shallow_purple);
        // 0 draws a stroked ring with an open arc; any other value draws a filled disc with a pie
        // wedge.
        drawStyle = typedArray.getInt(12, 0);
        typedArray.recycle();
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the mode, so wrap_content takes all the space the
        // parent offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
        // Paints and geometry are rebuilt on every measure pass, which also reapplies the current
        // sweepValue.
        initPaints();
    }

    private void initPaints() {
        // After setMeasuredDimension, getMeasuredWidth equals viewWidth, so this picks the smaller
        // side. The centre uses it for both x and y, placing the circle in the top-left square.
        float minCoord = viewHeight >= getMeasuredWidth() ? viewWidth : viewHeight;
        centerCoord = minCoord / 2;
        // The radius is 0.4 of that side: a 200 px side gives centre 100 and radius 80, leaving 20
        // px around the circle for the stroke and the shadow.
        radius = minCoord * 16 / 40;

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setStrokeJoin(Paint.Join.ROUND);
        arcRect = new RectF(centerCoord - radius, centerCoord - radius, centerCoord + radius, centerCoord + radius);

        sweepAngle = valueToAngle(sweepValue);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(progressColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        Matrix matrix = new Matrix();
        // SweepGradient starts at 3 o'clock; rotating it -95° puts the colour seam 5° before the
        // arc's 12 o'clock start.
        matrix.postRotate(-95, centerCoord, centerCoord);
        int [] colors = {Color.parseColor("#8780F4"), Color.parseColor("#8B62E9")};
        SweepGradient shader = new SweepGradient(centerCoord,centerCoord,colors,new float[]{0,1});
        shader.setLocalMatrix(matrix);
        arcPaint.setShader(shader);

        if (drawStyle == 0) {
            arcPaint.setStyle(Paint.Style.STROKE);
            bgPaint.setStyle(Paint.Style.STROKE);
        } else {
            arcPaint.setStyle(Paint.Style.FILL);
            bgPaint.setStyle(Paint.Style.FILL);
        }

        if (hasShadow) {
            shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            shadowPaint.setColor(Color.WHITE);
            shadowPaint.setStyle(Paint.Style.FILL);
            // A white disc with a shadow of blur 27 and a 17 px downward offset in the progress
            // colour forms the glow under the ring.
            shadowPaint.setShadowLayer(27, 0,17, progressColor);
            // A software layer is used so the shadow layer on the circle is rendered.
            setLayerType(LAYER_TYPE_SOFTWARE,null);
        }

        valueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valueTextPaint.setColor(valueTextColor);
        valueTextPaint.setTextSize(valueTextSize);
        valueTextPaint.setTextAlign(Paint.Align.CENTER);

        subTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subTextPaint.setColor(subTextColor);
        subTextPaint.setTextSize(subTextSize);
        subTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //drawShadow
        if (shadowPaint != null) {
            // The shadow disc is drawn first so the background and the arc cover its centre.
            canvas.drawCircle(centerCoord,centerCoord,radius,shadowPaint);
        }
        canvas.drawCircle(centerCoord,centerCoord,radius,bgPaint); //background

        if (drawStyle == 0) {
            // useCenter false gives an open arc; in the fill style, true closes the arc to the
            // centre as a wedge.
            canvas.drawArc(arcRect,startAngle,sweepAngle,false,arcPaint);
        } else {
            canvas.drawArc(arcRect, startAngle, sweepAngle, true, arcPaint);
        }

        if (showValueText) {
            // The value baseline is lifted by a fifth of its size, e.g. 25 px text gives a
            // baseline 5 px above the centre.
            canvas.drawText(valueText,0,valueText.length(),centerCoord,centerCoord - valueTextSize/5, valueTextPaint);
        }

        if (showSubText) {
            // The caption baseline sits 1.5 times its size below the centre, e.g. 15 px gives 22.5
            // px, which keeps it under the value line.
            canvas.drawText(subText,0,subText.length(),centerCoord, (float) (centerCoord + subTextSize * 1.5),subTextPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void anim() {
        // Each call animates from 0 to the current sweepValue, so setSweepValue has to run first.
        animator = ValueAnimator.ofFloat(0, sweepValue);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The sweep is recomputed from each animated value and the view redrawn, so the bounce
            // interpolator can overshoot and settle the arc.
            sweepAngle = valueToAngle(value);
            invalidate();
        });
        animator.setInterpolator(interpolator);
        animator.setDuration(animDuration);
        animator.start();
    }

    public void setValueText(String valueText){
        // Text is replaced by reference and redrawn at once; setting null while its line is shown
        // would fail in onDraw.
        this.valueText = valueText;
        forceInvalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setAnimDuration(int animDuration){
        this.animDuration = animDuration;
    }

    public void forceInvalidate(){
        invalidate();
    }

    public void setSweepValue(float sweepValue){
        // Updates the angle without redrawing: 25 becomes 90°, which appears on the next
        // invalidate, measure or anim.
        this.sweepValue = sweepValue;
        this.sweepAngle = valueToAngle(sweepValue);
    }

    private float valueToAngle(float value) {
        // E.g. 50 / 100 * 360 = 180°; values above maxValue sweep past a full circle.
        return value / maxValue * 360f;
    }
}
