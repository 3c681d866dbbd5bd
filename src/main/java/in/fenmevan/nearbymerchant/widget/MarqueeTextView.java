/*
 * A single-line TextView that keeps its marquee scrolling by always reporting focus and by
 * ignoring focus losses, both for the view and for its window. setMarqueeText can pass the text
 * through an OperateInterface before display, then selects the view so the marquee starts.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行跑马灯文本, 不需要获得焦点也会一直滚动
 */
public class MarqueeTextView extends TextView {

    private OperateInterface operateInterface;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat without limit.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    /**
     * 设置文本加工接口, 之后 setMarqueeText 的文本先经它加工再显示
     */
    public void setOperateInterface(OperateInterface operateInterface) {
        this.operateInterface = operateInterface;
    }

    /**
     * 设置滚动文本并开始滚动
     */
    public void setMarqueeText(String text) {
        if (text == null) {
            // Null becomes an empty string, so the interface never receives null.
            text = "";
        }
        if (operateInterface != null) {
            setText(operateInterface.operate(text));
        } else {
            setText(text);
        }
        // Selecting the view is what starts the marquee when text is set.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // 始终视为有焦点, 跑马灯才会滚动
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus losses are not passed on, so TextView never sees the view lose focus and keeps the
        // marquee running.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // In the same way, only window focus gains are forwarded.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * 文本加工, 例如给关键字着色
     */
    public interface OperateInterface {
        CharSequence operate(String text);
    }
}
