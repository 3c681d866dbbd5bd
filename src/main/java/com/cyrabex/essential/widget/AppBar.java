/*
 * Builds a title bar entirely in code inside a RelativeLayout. It holds a left icon or text
 * button, a centered title with an optional drawn arrow, a right container holding an icon or text
 * button, and a bottom divider. init creates every child once, and the public setters only
 * relabel, show, hide or rewire them. leftIsText remembers which left button was set last, so
 * setShowLeft toggles the matching one. The right container's visibility is the outer switch for
 * the right side, while setRightNavigation chooses which inner button is visible.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrabex.essential.utils.ScreenUtil;

/**
 * 页面顶部的标题栏：左边导航按钮、居中的标题（可带下拉箭头）、右边按钮（图标或文字）、底部分割线。
 * 视图在代码中创建。
 */
public class AppBar extends RelativeLayout {

    private static final int COLOR_TITLE = 0xFF333333;
    private static final int COLOR_HINT = 0xFF999999;
    /**
     * Also used as the left text button's color.
     */
    private static final int COLOR_RIGHT_TEXT = 0xFFFF8100;
    private static final int COLOR_DIVIDER = 0xFFE5E5E5;

    /**
     * 左边按钮的点击监听
     */
    public interface OnLeftClickListener extends View.OnClickListener {
    }

    /**
     * 右边按钮的点击监听
     */
    public interface OnRightClickListener extends View.OnClickListener {
    }

    private ImageView leftBtn;
    private TextView leftTextBtn;
    /** 左边最后设置的是文字按钮 */
    private boolean leftIsText;
    private LinearLayout titleContainer;
    private TextView tvTitle;
    private ImageView ivTitleArrow;
    /**
     * Both right buttons live in this one container, so setShowRight and reset can hide whichever
     * is current with a single call.
     */
    private FrameLayout rightContainer;
    private ImageView rightImageBtn;
    private TextView rightTextBtn;
    private View divider;

    public AppBar(Context context) {
        this(context, null);
    }

    public AppBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs after super, so a background supplied by XML or a style is already applied
        // when init checks for it.
        init(context);
    }

    private void init(Context context) {
        // Only a bar with no background gets the default white fill.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        // Bar height and icon-button width are both 50dp, and 12dp is the side padding for every
        // button.
        int barHeight = ScreenUtil.dip2px(context, 50);
        int btnWidth = ScreenUtil.dip2px(context, 50);
        int padding = ScreenUtil.dip2px(context, 12);

        leftBtn = new ImageView(context);
        leftBtn.setScaleType(ImageView.ScaleType.CENTER);
        leftBtn.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(btnWidth, barHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        // The left icon button stays hidden until setLeftNavigation is called with an icon.
        leftBtn.setVisibility(GONE);
        addView(leftBtn, leftParams);

        leftTextBtn = new TextView(context);
        leftTextBtn.setTextColor(COLOR_RIGHT_TEXT);
        leftTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTextBtn.setGravity(Gravity.CENTER);
        leftTextBtn.setPadding(padding, 0, padding, 0);
        // Unlike the fixed 50dp icon button, the text button wraps its label width.
        LayoutParams leftTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        leftTextParams.addRule(ALIGN_PARENT_LEFT);
        leftTextParams.addRule(CENTER_VERTICAL);
        leftTextBtn.setVisibility(GONE);
        addView(leftTextBtn, leftTextParams);

        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setGravity(Gravity.CENTER);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(COLOR_TITLE);
        tvTitle.setHintTextColor(COLOR_HINT);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Limits the title so it cannot run under the side buttons, since the title is centered
        // over the full bar width. For example, a 1080px screen at density 3 gives 150px buttons,
        // so the maximum is 1080 - 600 = 480px. The value is taken once here and does not follow
        // later width changes.
        tvTitle.setMaxWidth(ScreenUtil.getScreenWidth(context) - btnWidth * 4);
        titleContainer.addView(tvTitle);
        ivTitleArrow = new ImageView(context);
        // A 10dp triangle in the title color. setTitleColor later recolors it through a cast to
        // ArrowDrawable.
        ivTitleArrow.setImageDrawable(new ArrowDrawable(ScreenUtil.dip2px(context, 10), COLOR_TITLE));
        ivTitleArrow.setPadding(ScreenUtil.dip2px(context, 4), 0, 0, 0);
        // The arrow stays hidden until setShowTitleImage(true).
        ivTitleArrow.setVisibility(GONE);
        titleContainer.addView(ivTitleArrow);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        // The title is centered on the whole bar, not between the buttons, so its position does
        // not shift when buttons appear or disappear.
        titleParams.addRule(CENTER_HORIZONTAL);
        titleParams.addRule(CENTER_VERTICAL);
        addView(titleContainer, titleParams);

        rightContainer = new FrameLayout(context);
        rightImageBtn = new ImageView(context);
        rightImageBtn.setScaleType(ImageView.ScaleType.CENTER);
        rightImageBtn.setPadding(padding, 0, padding, 0);
        // The icon button has a fixed 50dp width, while the text button wraps its text. The
        // container's width follows whichever one is visible.
        rightContainer.addView(rightImageBtn, new FrameLayout.LayoutParams(btnWidth, barHeight));
        rightTextBtn = new TextView(context);
        rightTextBtn.setTextColor(COLOR_RIGHT_TEXT);
        rightTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextBtn.setGravity(Gravity.CENTER);
        rightTextBtn.setPadding(padding, 0, padding, 0);
        rightContainer.addView(rightTextBtn, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, barHeight));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        // The right side stays hidden until either setRightNavigation overload runs.
        rightContainer.setVisibility(GONE);
        addView(rightContainer, rightParams);

        divider = new View(context);
        divider.setBackgroundColor(COLOR_DIVIDER);
        // The divider is 0.5dp but never less than 1px. For example, at density 0.75 the rounding
        // gives 0.375 + 0.5 = 0.875, which casts to 0 and is raised to 1.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                Math.max(1, ScreenUtil.dip2px(context, 0.5f)));
        // 在标题栏高度的底部, 而非 ALIGN_PARENT_BOTTOM: 那会让 wrap_content 的标题栏撑满父布局给的高度
        dividerParams.topMargin = barHeight - dividerParams.height;
        addView(divider, dividerParams);
    }

    public void setTitle(int resId) {
        // resId must name a string resource, otherwise getString throws.
        setTitle(getContext().getString(resId));
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        titleContainer.setOnClickListener(null);
        // setOnClickListener makes a view clickable even when passed null, so setClickable(false)
        // must come after it to stop a title that was clickable before from taking taps.
        titleContainer.setClickable(false);
    }

    /**
     * 可点击的标题，如选择城市
     */
    public void setTitle(CharSequence title, View.OnClickListener listener) {
        tvTitle.setText(title);
        // The listener sits on the container, so taps on either the text or the arrow trigger it.
        titleContainer.setOnClickListener(listener);
    }

    /**
     * 标题为空时显示的提示
     */
    public void setTitleHint(CharSequence hint) {
        // The hint shows in COLOR_HINT only while the title text is empty.
        tvTitle.setHint(hint);
    }

    /**
     * 标题区域（标题文字和箭头）
     */
    public View getTitleView() {
        return titleContainer;
    }

    /**
     * Sets the title text color and recolors the arrow drawable to match, so both stay the same
     * color.
     */
    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
        ((ArrowDrawable) ivTitleArrow.getDrawable()).setColor(color);
    }

    /**
     * 标题右侧的下拉箭头
     */
    public void setShowTitleImage(boolean show) {
        ivTitleArrow.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Switches the left side to icon mode by hiding and unhooking the text button and clearing
     * leftIsText.
     */
    public void setLeftNavigation(int iconRes, View.OnClickListener listener) {
        leftBtn.setImageResource(iconRes);
        leftBtn.setOnClickListener(listener);
        leftBtn.setVisibility(VISIBLE);
        leftTextBtn.setVisibility(GONE);
        leftTextBtn.setOnClickListener(null);
        leftIsText = false;
    }

    /**
     * 左边显示为文字按钮，如“关闭”
     */
    public void setLeftNavigation(String text, View.OnClickListener listener) {
        // Mirrors the icon overload: the icon button is hidden and unhooked, and leftIsText
        // becomes true.
        leftTextBtn.setText(text);
        leftTextBtn.setOnClickListener(listener);
        leftTextBtn.setVisibility(VISIBLE);
        leftBtn.setVisibility(GONE);
        leftBtn.setOnClickListener(null);
        leftIsText = true;
    }

    /**
     * 显示或隐藏左边按钮（最后设置的图标或文字按钮）
     */
    public void setShowLeft(boolean show) {
        // Before any setLeftNavigation call, or after reset, leftIsText is false, so show = true
        // reveals the icon button even when no image has been set.
        if (leftIsText) {
            leftTextBtn.setVisibility(show ? VISIBLE : GONE);
        } else {
            leftBtn.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * 右边显示为图标按钮
     */
    public void setRightNavigation(int iconRes, View.OnClickListener listener) {
        rightImageBtn.setImageResource(iconRes);
        rightImageBtn.setVisibility(VISIBLE);
        rightTextBtn.setVisibility(GONE);
        // The listener goes on the inner image button rather than the container, and any container
        // listener is cleared.
        rightContainer.setOnClickListener(null);
        rightImageBtn.setOnClickListener(listener);
        rightContainer.setVisibility(VISIBLE);
    }

    /**
     * 右边显示为文字按钮
     */
    public void setRightNavigation(String text, View.OnClickListener listener) {
        rightTextBtn.setText(text);
        rightTextBtn.setVisibility(VISIBLE);
        // The image button is hidden but keeps its image and listener, so switching back with the
        // icon overload replaces them.
        rightImageBtn.setVisibility(GONE);
        rightTextBtn.setOnClickListener(listener);
        rightContainer.setVisibility(VISIBLE);
    }

    /**
     * 替换右边按钮（图标或文字）的点击监听
     */
    public void setRightClickListener(OnRightClickListener listener) {
        // Setting the listener on both inner buttons makes it work whichever one is showing.
        // Because OnRightClickListener has a single method, a lambda can target it.
        rightImageBtn.setOnClickListener(listener);
        rightTextBtn.setOnClickListener(listener);
    }

    public void setShowRight(boolean show) {
        // Only the outer container is toggled, so the inner button chosen earlier comes back as it
        // was.
        rightContainer.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 当前显示的右边按钮
     */
    public View getRightNavigationBtn() {
        // Before either setRightNavigation overload runs, both inner buttons still have their
        // default VISIBLE state, so this returns the text button.
        return rightTextBtn.getVisibility() == VISIBLE ? rightTextBtn : rightImageBtn;
    }

    /**
     * 设置标题栏背景（颜色或图片资源），分割线保留
     */
    public void setBackgroundResourceX(int resId) {
        // Only the bar's own background changes. The divider is a separate child and keeps its
        // color.
        setBackgroundResource(resId);
    }

    public void setBaseDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 清空内容：无标题、无箭头、无左右按钮（背景和颜色保持不变）
     */
    public void reset() {
        // Calling setTitle("") also drops any title click listener. The right buttons keep their
        // images and texts but end up hidden with their listeners removed.
        setTitle("");
        tvTitle.setHint(null);
        ivTitleArrow.setVisibility(GONE);
        leftBtn.setVisibility(GONE);
        leftBtn.setOnClickListener(null);
        leftTextBtn.setVisibility(GONE);
        leftTextBtn.setOnClickListener(null);
        leftTextBtn.setText("");
        leftIsText = false;
        rightContainer.setVisibility(GONE);
        rightImageBtn.setOnClickListener(null);
        rightTextBtn.setOnClickListener(null);
    }

    /**
     * 向下的小三角
     */
    private static class ArrowDrawable extends Drawable {
        /**
         * Draws a filled triangle pointing down, with its top edge a quarter of the way down the
         * bounds and its tip a quarter from the bottom. For example, 10px bounds give the edge at
         * y 2.5 and the tip at y 7.5.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        ArrowDrawable(int size, int color) {
            this.size = size;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        void setColor(int color) {
            paint.setColor(color);
            // invalidateSelf asks the hosting ImageView to redraw with the new color.
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect b = getBounds();
            float top = b.top + b.height() / 4f;
            Path path = new Path();
            path.moveTo(b.left, top);
            path.lineTo(b.right, top);
            path.lineTo(b.exactCenterX(), b.bottom - b.height() / 4f);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            // The intrinsic size is what lets the ImageView wrap to a square of the size given in
            // the constructor.
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT is reported because only part of the bounds is painted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
