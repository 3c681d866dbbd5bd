/*
 * TextView that animates a number from a start value to a target value and shows it with an
 * optional suffix. The caller chains withNumber, setDuration and setSuffix, then calls start.
 * start runs a decelerating ValueAnimator whose updates format each value as a whole number or
 * with two decimals, depending on which withNumber overload was used last. Detaching cancels the
 * animation and shows the target.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.util.Locale;

/**
 * 数字从起始值滚动增长到目标值的文本, 可带后缀 (如 "人").
 */
public class RiseNumberTextView extends TextView {

    private static final long DEFAULT_DURATION = 1000;

    private float fromNumber;
    private float toNumber;
    /**
     * Set by the last withNumber call, and read on every frame by show.
     */
    private boolean integral = true;
    private long duration = DEFAULT_DURATION;
    private String suffix = "";
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 整数, 按整数显示
     */
    public RiseNumberTextView withNumber(long from, long to) {
        this.fromNumber = from;
        this.toNumber = to;
        this.integral = true;
        return this;
    }

    /**
     * 小数, 显示两位小数
     */
    public RiseNumberTextView withNumber(float from, float to) {
        this.fromNumber = from;
        this.toNumber = to;
        this.integral = false;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public RiseNumberTextView setSuffix(String suffix) {
        // A null suffix becomes empty, so the text never contains "null".
        this.suffix = suffix == null ? "" : suffix;
        return this;
    }

    public void start() {
        // A running animation is cancelled first so that two animators never write the text at
        // once. Calling start again restarts from fromNumber.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fromNumber, toNumber);
        animator.setDuration(duration);
        // The count moves fast at first and slows as it nears the target.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> show((Float) animation.getAnimatedValue()));
        animator.start();
    }

    private void show(float value) {
        // Whole-number mode rounds half up, so 12.5 shows "13". Decimal mode shows 3.14159 as
        // "3.14". Locale.US keeps the decimal separator a dot.
        String number = integral ? String.valueOf(Math.round(value))
                : String.format(Locale.US, "%.2f", value);
        setText(number + suffix);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            // The final value is shown even when the view goes away mid-animation.
            show(toNumber);
        }
        super.onDetachedFromWindow();
    }
}
