/*
 * A header indicator with a label and an arrow that rotates between a folded and an expanded pose.
 * The view inflates its layout into itself, binds the children and applies optional XML attributes
 * for text, size, colour and arrow image. A tap on the root flips the state through
 * animArrowExpand or animArrowFold, then reports the resulting state to the listener. While a
 * rotation is running, taps leave the state unchanged, but the listener is still called with it.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

/**
 * 展开和收起的标示UI.
 * 用于列表页头部的小箭头提示UI.
 * 封装了动画需求.
 */
public class ExpandAndFoldIndicationView extends FrameLayout {
    /**
     * arrowExpanded is flipped before the rotation starts, so it holds the target pose even
     * mid-rotation. animating becomes true only when the animator reports its start.
     */
    private boolean arrowExpanded = false;
    private boolean animating = false;
    private boolean allowAnim = true;
    private ArrowStateChangeListener stateChangeListener;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.ll_root)
    View root;
    @InjectView(R.id.tv_sort_indicator)
    TextView tvSortIndicator;

    public ExpandAndFoldIndicationView(Context context) {
        super(context);
        initialize(context, null);
    }

    public ExpandAndFoldIndicationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ExpandAndFoldIndicationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public ExpandAndFoldIndicationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Inflating with this view as the parent attaches the layout as the frame's child, so the
        // bound views live inside this view.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_expand_fold_indication, this);
        ButterKnife.inject(this, view);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandFoldIndicationView);
            // styleable indexes: 0 text color, 1 text size, 2 text, 3 arrow drawable
            String s = typedArray.getString(2);
            tvSortIndicator.setText(s);
            // getDimension returns pixels, so the size is applied in pixel units to avoid scaling
            // it a second time. Without the attribute, typography_f15 is used.
            float textSize = typedArray.getDimension(1,
                    getResources().getDimension(R.dimen.typography_f15));
            tvSortIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            ColorStateList tip = typedArray.getColorStateList(0);
            // Without a colour attribute the text falls back to palette_black.
            if (tip == null) {
                tip = ColorStateList.valueOf(ResourceUtil.getColor(getResources(),R.color.palette_black));
            }
            tvSortIndicator.setTextColor(tip);
            Drawable drawable = typedArray.getDrawable(3);
            if (drawable != null) {
                ivArrow.setImageDrawable(drawable);
            }
            // The TypedArray is recycled once all four attributes are read; it must not be used
            // after this.
            typedArray.recycle();
        }
    }

    public void setIndicatorText(String text) {
        if (tvSortIndicator != null && text != null) {
            tvSortIndicator.setText(text);
        }
    }

    public String getIndicatorText() {
        return tvSortIndicator != null ? tvSortIndicator.getText().toString() : "";
    }

    public interface ArrowStateChangeListener {
        void onArrowStateChanged(boolean expanded);
    }

    @OnClick(R.id.ll_root)
    public void onClickIndicator() {
        // If the arrow is mid-rotation, both calls below do nothing.
        if (arrowExpanded) {
            animArrowFold();
        } else {
            animArrowExpand();
        }
        if (stateChangeListener != null) {
            stateChangeListener.onArrowStateChanged(arrowExpanded);
        }
    }

    public boolean isAllowAnim() {
        return allowAnim;
    }

    public void setAllowAnim(boolean allowAnim) {
        this.allowAnim = allowAnim;
    }

    public void setStateChangeListener(ArrowStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public void animArrowExpand() {
        // With allowAnim off, the state still flips but the arrow keeps its current rotation.
        if (!arrowExpanded && !animating) {
            setArrowState(true);
            if (allowAnim) {
                // Rotation targets are absolute: -180 turns the arrow over and 0 in animArrowFold
                // returns it, so repeated toggles never add up.
                animateArrow(-180, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }

    public void animArrowFold() {
        if (arrowExpanded && !animating) {
            setArrowState(false);
            if (allowAnim) {
                animateArrow(0, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }

    public boolean isArrowExpand() {
        return arrowExpanded;
    }

    private void setArrowState(boolean isArrowExpanded) {
        arrowExpanded = isArrowExpanded;
    }

    private void animateArrow(float angle, Animator.AnimatorListener listener) {
        // Runs a 300 ms decelerating rotation. The view's single property animator takes this
        // listener, replacing the one set by the previous call.
        ivArrow.animate().rotation(angle).setDuration(300).setInterpolator(new DecelerateInterpolator()).setListener(listener).start();
    }

    /**
     * Hiding the arrow also makes the root unclickable, so taps no longer toggle it. The root
     * background is cleared in both cases.
     */
    public void setArrowVisible(boolean visible) {
        if (visible) {
            ivArrow.setVisibility(VISIBLE);
            root.setClickable(true);
        } else {
            ivArrow.setVisibility(GONE);
            root.setClickable(false);
        }
        root.setBackgroundColor(Color.TRANSPARENT);
    }
}
