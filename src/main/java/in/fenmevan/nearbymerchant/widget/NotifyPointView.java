/*
 * Renders a count badge as a white 10sp single-line label on a red rounded background. The view
 * starts hidden unless the layout XML sets a visibility. show sets the text and plays a scale-up
 * pop only when the badge was not already visible. refreshText changes the text alone. hide stops
 * any running pop and removes the badge.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

/**
 * 底部tab上的新消息数红点, show 时弹出, hide 时隐藏
 */
public class NotifyPointView extends TextView {

    /**
     * Namespace used to look up android:visibility among the raw XML attributes.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public NotifyPointView(Context context) {
        this(context, null);
    }

    public NotifyPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotifyPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // The 4dp horizontal padding is converted to pixels, e.g. 12px at density 3. It is also
        // the base for the corner radius below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        // Hidden until show() is called, unless the layout sets a visibility itself.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "visibility") == null) {
            setVisibility(View.GONE);
        }
        // A background set in XML or by a style is kept; only a view without one gets the red
        // pill.
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#FF3B30"));
            bg.setCornerRadius(padding * 10);
            setBackground(bg);
        }
    }

    /**
     * 显示红点及文本, 从隐藏变为显示时带一个弹出动画
     */
    public void show(String text) {
        setText(text);
        // A badge that is already visible only gets its text replaced, so repeated count updates
        // do not pop again.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            // The view scales from 0 to full size around its own center over 200ms.
            ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            startAnimation(animation);
        }
    }

    /**
     * 只更新文本, 不改变显示状态
     */
    public void refreshText(String text) {
        setText(text);
    }

    public void hide() {
        // Clearing first stops a pop that is still running, so the hide shows at once.
        clearAnimation();
        setVisibility(View.GONE);
    }
}
