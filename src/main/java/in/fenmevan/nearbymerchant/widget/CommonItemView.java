/*
 * A settings-style row with a left label and a right area that can show a text view, an edit text
 * and an icon, plus optional top and bottom divider lines. Every constructor leads to the
 * three-argument one, which inflates common_layout_input_item into this layout and binds the child
 * views through ButterKnife. It then applies the CommonItemView XML attributes once. The setters
 * and getters afterwards work on those bound views, and the right icon only accepts a click
 * listener once it is visible.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

import timber.log.Timber;

/**
 * 通用的item，分为left和right两部分
 *
 * 其中left部分仅包含text
 *
 * right包括editText,textView,imageView
 */

public class CommonItemView extends LinearLayout {

    /**
     * These bound views are set during construction by CommonItemView$$ViewInjector, so they are
     * non-null once a constructor returns.
     */
    @InjectView(R.id.line_top) protected View lineTop;
    @InjectView(R.id.tv_left) protected TextView tvLeft;
    @InjectView(R.id.tv_right) protected TextView tvRight;
    @InjectView(R.id.et_right) protected EditText etRight;
    @InjectView(R.id.iv_right) protected ImageView ivRight;
    @InjectView(R.id.line_bottom) protected View lineBottom;

    /**
     * Its padding is cleared, and with a right text its margin is changed, whenever a right icon
     * is shown.
     */
    @InjectView(R.id.ll_right_container)
    LinearLayout llRightContainer;


    /**
     * Chains with null attrs, so the layout is inflated but no attributes are applied.
     */
    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs initAttributes after super, so the layout is inflated before any attribute is read.
     */
    public CommonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Applies each attribute group in turn: top line, bottom line, left text, right text, right
     * edit text, right icon. The icon step runs last because it overwrites the right text padding
     * set earlier.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the children are added to this view and the returned root is
        // this view itself, which is what ButterKnife searches.
        View rootView = inflater.inflate(R.layout.common_layout_input_item, this,true);
        ButterKnife.inject(this, rootView);

        // Views created in code keep the layout file's defaults because there is nothing to read
        // here.
        if (null == attrs) return;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
        if (null == ta) return;

        // 头部分线条初始化
        boolean visibleTop = ta.getBoolean(R.styleable.CommonItemView_com_top_line_visible, true);
        // Both lines default to visible, so a line disappears only when its attribute is false.
        lineTop.setVisibility(visibleTop ? VISIBLE : GONE);
        if(visibleTop) {
            int leftMargin = ta.getDimensionPixelSize(R.styleable.CommonItemView_com_top_line_margin_left, 0);
            int rightMargin = ta.getDimensionPixelSize(R.styleable.CommonItemView_com_top_line_margin_right, 0);
            lineTop.setVisibility(VISIBLE);
            // LayoutParams here resolves to LinearLayout.LayoutParams through inheritance, so the
            // line's parent in the layout must be a LinearLayout or this cast throws.
            LayoutParams params = (LayoutParams) lineTop.getLayoutParams();
            params.leftMargin = leftMargin;
            params.rightMargin = rightMargin;
            lineTop.setLayoutParams(params);
        }
        // 底部线条初始化
        boolean visibleBottom = ta.getBoolean(R.styleable.CommonItemView_com_bottom_line_visible, true);
        lineBottom.setVisibility(visibleBottom ? VISIBLE : GONE);
        if(visibleBottom) {
            int leftMargin = ta.getDimensionPixelSize(R.styleable.CommonItemView_com_bottom_line_margin_left, 0);
            int rightMargin = ta.getDimensionPixelSize(R.styleable.CommonItemView_com_bottom_line_margin_right, 0);
            lineBottom.setVisibility(VISIBLE);
            LayoutParams params = (LayoutParams) lineBottom.getLayoutParams();
            params.leftMargin = leftMargin;
            params.rightMargin = rightMargin;
            lineBottom.setLayoutParams(params);
        }
        // 左部分初始化
        String leftText = ta.getString(R.styleable.CommonItemView_com_left_text);

        // A missing or empty left text leaves tvLeft as the layout defines it. Size and color fall
        // back to typography_f15 and palette_black.
        if(!TextUtils.isEmpty(leftText)) {
            float leftTextSize = ta.getDimension(R.styleable.CommonItemView_com_left_text_size, getResources().getDimension(R.dimen.typography_f15));
            int leftTextColor = ta.getColor(R.styleable.CommonItemView_com_left_text_color, getResources().getColor(R.color.palette_black));
            tvLeft.setVisibility(VISIBLE);
            tvLeft.setText(leftText);
            tvLeft.setTextColor(leftTextColor);
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels; an sp unit
            // would scale the size twice.
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }

        // -----------------右部分初始化start-----------------
        // 右部分--文本初始化
        boolean rightTvVisible = ta.getBoolean(R.styleable.CommonItemView_com_right_tv_visible, false);
        // The right text view is shown only when the attribute is true, since it defaults to
        // false.
        if (rightTvVisible) {
            float rightTextSize = ta.getDimension(R.styleable.CommonItemView_com_right_tv_text_size, getResources().getDimension(R.dimen.typography_f15));
            int rightTextColor = ta.getColor(R.styleable.CommonItemView_com_right_tv_text_color, getResources().getColor(R.color.palette_black));
            boolean styleBold=ta.getBoolean(R.styleable.CommonItemView_com_right_tv_style_bold,false);
            // inputType defaults to -1, and only positive values are applied below.
            int inputType = ta.getInteger(R.styleable.CommonItemView_com_lable_inputType,-1);
            String rightText = ta.getString(R.styleable.CommonItemView_com_right_tv_text);
            tvRight.setVisibility(VISIBLE);
            // A null right text keeps whatever text the layout gives tvRight.
            if (rightText != null) {
                tvRight.setText(rightText);
            }
            tvRight.setTextColor(rightTextColor);
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            // dip2px converts dp to pixels: 13dp top and bottom, 10dp on the right. The icon block
            // later resets this to zero.
            tvRight.setPadding(0, ScreenUtil.dip2px(context,13f), ScreenUtil.dip2px(context,10f), ScreenUtil.dip2px(context,13f));
            if (styleBold){
                tvRight.setTypeface(null,Typeface.BOLD);
            }
            if (inputType>0){
                tvRight.setInputType(inputType);
            }
        }

        // 右部分--edittext 初始化
        boolean rightEtVisible = ta.getBoolean(R.styleable.CommonItemView_com_right_et_visible, false);
        if (rightEtVisible) {
            String rightEtHint = ta.getString(R.styleable.CommonItemView_com_right_et_hint);
            float rightEtTextSize = ta.getDimension(R.styleable.CommonItemView_com_right_et_text_size, getResources().getDimension(R.dimen.typography_f15));
            // This color is applied only to the hint, not to typed text.
            int rightEtTextColor = ta.getColor(R.styleable.CommonItemView_com_right_et_hint_color, getResources().getColor(R.color.palette_gray));
            int maxText = ta.getInt(R.styleable.CommonItemView_com_right_et_hint_max_text, -1);
            int maxLines = ta.getInt(R.styleable.CommonItemView_com_right_et_hint_max_lines, 1);
            int inputType = ta.getInteger(R.styleable.CommonItemView_com_right_et_hint_inputType,-1);
            etRight.setVisibility(VISIBLE);
            etRight.setHint(rightEtHint);
            etRight.setHintTextColor(rightEtTextColor);
            etRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightEtTextSize);
            // A positive limit replaces all filters with one length filter; for example, 11 stops
            // input at 11 characters. The default of -1 adds no limit.
            if (maxText > 0) {
                InputFilter[] maxTextLength = {new InputFilter.LengthFilter(maxText)};
                etRight.setFilters(maxTextLength);
            }
			if (inputType > 0){
				etRight.setInputType(inputType);
			}
            // maxLines defaults to 1, so the edit text is capped at one line unless the attribute
            // says otherwise. Zero or negative values leave the cap unset.
            if (maxLines>0){
                etRight.setMaxLines(maxLines);
            }
        }
        // 右部分--imageview 初始化
        Drawable rightIvDra = ta.getDrawable(R.styleable.CommonItemView_com_right_iv_src);
        // The icon appears only when a drawable is given. Its presence zeroes the padding of both
        // the container and tvRight.
        if (rightIvDra != null) {
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageDrawable(rightIvDra);
            llRightContainer.setPadding(0, 0, 0, 0);
            tvRight.setPadding(0, 0, 0, 0);
            if (rightTvVisible) {
                // This cast requires the container's parent to be a RelativeLayout. The margin is
                // -10dp converted to pixels.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llRightContainer.getLayoutParams();
                params.rightMargin = ScreenUtil.dip2px(context,-10f);
                llRightContainer.setLayoutParams(params);
            }
        }
        // Recycling returns the array for reuse, so ta must not be read after this line.
        ta.recycle();
    }

    /**
     * Attaches the listener only while ivRight is visible, so call it after a drawable attribute
     * or setRightDraVisible(true). A null listener is logged and ignored.
     */
    public void setRightIconClickListener(View.OnClickListener listener) {
        if (null == listener) {
            Timber.e("click listener must not be null!");
            return;
        }
        if (null != ivRight) {
            if (ivRight.getVisibility() == VISIBLE) {
                ivRight.setOnClickListener(listener);
            } else {
                Timber.e("you must set one drawable to the right ImageView first!");
            }
        }
    }

    /**
     * Null text is ignored, so an empty string is the way to clear the label.
     */
    public void setLeftText(String text) {
        if (null != text && null != tvLeft) {
            tvLeft.setText(text);
        }
    }
    /**
     * Also makes the edit text visible, even if the attributes left it hidden.
     */
    public void setRightEtText(String text){
        if (null != text && null != etRight) {
            etRight.setVisibility(VISIBLE);
            etRight.setText(text);
        }
    }


    public void setRightTvText(String text) {
        if (null != text && null != tvRight) {
            tvRight.setText(text);
        }
    }

    /**
     * Showing the icon zeroes the container padding, but hiding it does not restore that padding.
     * llRightContainer is used here without a null check.
     */
    public void setRightDraVisible(boolean visible) {
        if (null != ivRight) {
            ivRight.setVisibility(visible ? VISIBLE : GONE);
        }
        if (visible) {
            llRightContainer.setPadding(0, 0 ,0 ,0);
        }
    }

    /**
     * Changes only the image; visibility stays as it was.
     */
    public void setRightDraRes(int resId) {
        if (null != ivRight) {
            ivRight.setImageResource(resId);
        }
    }

    /**
     * Returns the trimmed text, for example "  12 " becomes "12". It returns "" and logs an error
     * when etRight is null.
     */
    public String getRightEtContent() {
        String rightEt = "";
        if (null == etRight) {
            Timber.e("the right edit text widget is null!");
        } else {
            rightEt = etRight.getText().toString().trim();
        }
        return rightEt;
    }

    public void setRightEtEnable(boolean enable) {
        if (null != etRight) {
            etRight.setEnabled(enable);
        }
    }

    /**
     * These getters return the bound views themselves, so callers can change them directly.
     */
    public EditText getRightEtView(){
        return etRight;
    }

    public TextView getLeftTvView(){
        return tvLeft;
    }

    public TextView getRightTvView() {
        return tvRight;
    }

    public ImageView getRightIvView(){
        return ivRight;
    }


}
