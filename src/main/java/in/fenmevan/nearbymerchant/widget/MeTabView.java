/*
 * Draws a single row: a left icon and label, an optional divider, red dot and message count, and a
 * right side that shows either a text-and-arrow group or a switch. Each constructor inflates
 * view_me_tab into this view and binds its children. When XML attributes are given, it then reads
 * them by index from the MeTabView styleable to set up the label, icon, visibility flags, right
 * text and its size, color and line count. The remaining setters are used after construction, for
 * example by MeGroupView's adapter, and several of them ignore null or empty input, keeping the
 * old value.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;

public class MeTabView extends FrameLayout {

    @InjectView(R.id.metab_sdv_icon)
    SimpleDraweeView ivIcon;
    @InjectView(R.id.metab_tv_info)
    TextView tvInfo;
    @InjectView(R.id.metab_iv_divide)
    ImageView ivDivide;
    @InjectView(R.id.metab_iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.view_new)
    View viewNew;
    @InjectView(R.id.metab_tv_right)
    TextView tvRight;
    @InjectView(R.id.switch_tab_right)
    Switch switchTabRight;
    @InjectView(R.id.ll_tab_right)
    LinearLayout llTabRight;
    @InjectView(R.id.tv_msg_count)
    TextView tvMsgCount;

    /**
     * Kept only so that getSwitchListener can return what setSWitchListener attached.
     */
    private Switch.OnCheckedChangeListener switchListener;

    public MeTabView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public MeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MeTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout and returns the root, so view is
        // this view for the binding below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_me_tab, this);
        ButterKnife.inject(view, this);

        // Without attributes, as when built in code, every child keeps the layout's defaults.
        if (attrs != null) {
            // attributes are read by their index in the MeTabView styleable
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeTabView);

            String info = typedArray.getString(0);
            setTabInfo(info);
            ColorStateList textColor = typedArray.getColorStateList(1);
            if (textColor != null) {
                tvInfo.setTextColor(textColor);
            }

            Drawable icon = typedArray.getDrawable(2);
            setTabIcon(icon);
            boolean showIcon = typedArray.getBoolean(3, true);
            // The icon shows only when a drawable was given and the show flag, which defaults to
            // true, is not false.
            setViewVisible(icon == null ? false : showIcon, ivIcon);
            setViewVisible(typedArray.getBoolean(4, false), ivDivide);
            setViewVisible(typedArray.getBoolean(5, true), ivArrow);
            setArrowIcon(typedArray.getDrawable(6));

            setViewVisible(typedArray.getBoolean(7, false), viewNew);

            // A positive count shows the badge with that count; zero or less leaves the badge as
            // the layout has it.
            int count = typedArray.getInt(8, 0);
            if (count > 0) {
                setMsgCountVisible(true);
                setMsgCount(count);
            }

            setViewVisible(typedArray.getBoolean(9, false), tvRight);
            setRightText(typedArray.getString(10));

            ColorStateList colorStateList = typedArray.getColorStateList(12);
            if (colorStateList != null) {
                tvRight.setTextColor(colorStateList);
            }

            // Falls back to typography_f13 and applies the size in pixels, because getDimension
            // already returns pixels.
            setRightTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(11,
                    getResources().getDimension(R.dimen.typography_f13)));
            // The -1 default, or any value of zero or less, leaves the line setting untouched.
            int right_line = typedArray.getInt(13, -1);
            if (right_line > 0) {
                setRightTextLine(right_line);
            }

            // Recycled after the last read; the array must not be used after this.
            typedArray.recycle();
        }
    }

    /**
     * 1 makes the text single-line with no wrapping; 2 or more fixes the height at that many
     * lines.
     */
    private void setRightTextLine(int line) {
        if (line == 1) {
            tvRight.setSingleLine();
        } else {
            tvRight.setLines(line);
        }
    }

    public void setTabInfoEnable(boolean enable) {
        tvInfo.setEnabled(enable);
    }

    public void setRightTextEnable(boolean enable) {
        tvRight.setEnabled(enable);
    }

    private void setViewVisible(boolean visible, View view) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showArrow(boolean showArrow) {
        setViewVisible(showArrow, ivArrow);
    }

    public void setArrowIcon(Drawable drawable) {
        if (drawable != null) {
            ivArrow.setImageDrawable(drawable);
        }
    }

    /**
     * The switch and the right group are switched together, so only one of them shows.
     */
    public void showRightAsSwitch() {
        llTabRight.setVisibility(GONE);
        switchTabRight.setVisibility(VISIBLE);
    }

    public void showRightAsArrow() {
        llTabRight.setVisibility(VISIBLE);
        switchTabRight.setVisibility(GONE);
    }

    public void setSwitchChecked(boolean checked) {
        switchTabRight.setChecked(checked);
    }

    public boolean isSWitchChecked() {
        return switchTabRight.isChecked();
    }

    /**
     * Also stored for getSwitchListener. The switch keeps this listener until another one is set.
     */
    public void setSWitchListener(Switch.OnCheckedChangeListener listener) {
        this.switchListener = listener;
        switchTabRight.setOnCheckedChangeListener(listener);
    }

    public Switch.OnCheckedChangeListener getSwitchListener() {
        return this.switchListener;
    }

    /**
     * A null listener is ignored, so this cannot clear an existing click listener.
     */
    public void setSwitchClickListener(OnClickListener listener) {
        if (listener != null) {
            switchTabRight.setOnClickListener(listener);
        }
    }

    public void showDivide(boolean showDivide) {
        setViewVisible(showDivide, ivDivide);
    }

    public void showTabIcon(boolean showIcon) {
        setViewVisible(showIcon, ivIcon);
    }

    /**
     * Null keeps the current image; showTabIcon is what hides it.
     */
    public void setTabIcon(Drawable drawable) {
        if (drawable != null) {
            ivIcon.setImageDrawable(drawable);
        }
    }

    public void setTabInfo(String value) {
        tvInfo.setText(value);
    }

    /**
     * Returns the label as a plain string, without any spans.
     */
    public String getTabInfo() {
        return tvInfo.getText().toString();
    }

    public void setTabInfoTextColor(int color) {
        tvInfo.setTextColor(color);
    }

    public void setNewViewVisibility(boolean visibility) {
        setViewVisible(visibility, viewNew);
    }

    public void showRightText(boolean show) {
        setViewVisible(show, tvRight);
    }

    /**
     * Empty or null text is ignored and the previous text stays.
     */
    public void setRightText(String value) {
        if (!TextUtils.isEmpty(value)) {
            tvRight.setText(value);
        }
    }

    public void setRightTextSize(int unit, float textSize) {
        tvRight.setTextSize(unit, textSize);
    }

    public void setRightTextColor(@ColorInt int color) {
        tvRight.setTextColor(color);
    }

    public void setMsgCountVisible(boolean visible) {
        tvMsgCount.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Counts from 1 to 99 show as digits. Above 99, the plus string is formatted with 99 and an
     * empty string, e.g. 150 shows that string. Zero or less changes nothing, so hiding the badge
     * needs setMsgCountVisible(false).
     */
    public void setMsgCount(int count) {
        if (count > 0) {
            if (count <= 99) {
                tvMsgCount.setText(String.valueOf(count));
            } else {
                tvMsgCount.setText(getContext().getString(R.string.plus, 99, ""));
            }
        }
    }

}
