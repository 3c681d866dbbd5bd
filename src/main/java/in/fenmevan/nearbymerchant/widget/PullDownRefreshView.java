/*
 * Pull-to-refresh header whose height grows as HomeNestedScrollView reports drag offsets, then
 * animates to a resting or refreshing height. onOffsetChanged adds each drag delta to pullOffset,
 * clamped between zero and maxPullHeight, and sets the layout height to originHeight plus
 * pullOffset. When the touch ends, onPullRelease either springs back or, past triggerHeight,
 * animates to originHeight plus refreshOffset and calls the refresh listener. The refreshing,
 * animating and enabled flags gate drags, and setRefreshing drives the same two animations from
 * outside.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

/**
 * 下拉刷新view
 *
 */

public class PullDownRefreshView extends RelativeLayout implements HomeNestedScrollView.PullToRefreshOffsetChangeListener {
    public interface OnTransitionAnimListener{
        void onAnimStart();
        void onAnimEnd();
    }

    public interface  OnRefreshListener{
        void onRefresh();
    }

    /**
     * refreshing blocks drags until resetHeight's animation finishes; animating blocks drags while
     * any height animation runs.
     */
    private boolean refreshing = false;
    private boolean enabled = true;
    private boolean animating = false;

    private ImageView arrowImage;
    private AnimationDrawable loadingAnimation;
    /**
     * Pixel sizes set in initView from dp values: drag cap 120, release threshold 90, extra height
     * while refreshing 70, resting height 115.
     */
    private int maxPullHeight = 0;
    private int triggerHeight = 0;
    private int refreshOffset = 0;
    private int originHeight = 0;
    private float pullOffset = 0f;

    private int resetDuration = 800;
    private int refreshDuration = 400;
    private Interpolator interpolator = null;
    private ObjectAnimator heightAnimator;


    private OnRefreshListener refreshListener;
    private OnTransitionAnimListener animListener;

    public PullDownRefreshView(Context context) {
        this(context, null);
    }

    public PullDownRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownRefreshView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        // A factor of 3 makes the height animations slow down sharply toward their end.
        interpolator = new DecelerateInterpolator(3f);

        maxPullHeight = ScreenUtil.dip2px(context, 120);
        triggerHeight = ScreenUtil.dip2px(context, 90);
        refreshOffset = ScreenUtil.dip2px(context, 70);
        resetDuration = 700;
        refreshDuration = 400;

        int dp50 = ScreenUtil.dip2px(context, 50);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp50, dp50);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.setMargins(0, 0, 0, ScreenUtil.dip2px(context, 8));
        arrowImage = new ImageView(context);
        arrowImage.setScaleType(ImageView.ScaleType.CENTER);
        // The arrow's background drawable also serves as the loading animation, so the resource
        // must be an animation list or this cast throws.
        arrowImage.setBackgroundResource(R.drawable.anim_home_pull_down);
        loadingAnimation = (AnimationDrawable)arrowImage.getBackground();
        arrowImage.setLayoutParams(lp);
        addView(arrowImage);

        originHeight = ScreenUtil.dip2px(context, 115);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoadingAnimation();
        cancelHeightAnimator();
    }


    /**
     * Re-runs whichever animation matches the current state, so the header moves to the new
     * resting height; an unchanged value does nothing.
     */
    public void setOriginHeight(int originHeight){
        if(originHeight == this.originHeight){
            return;
        }

        this.originHeight = originHeight;
        if(refreshing){
            animateToRefresh();
        }else{
            resetHeight();
        }
    }

    /** 设置下拉刷新回调 */
    public void setOnRefreshListener(OnRefreshListener listener){
        this.refreshListener = listener;
    }

    /** 设置动画回调 */
    public void setAnimListener(OnTransitionAnimListener listener){
        this.animListener = listener;
    }

    /**
     * Ignored while disabled or when the state is unchanged. Because refreshing is already true
     * when animateToRefresh ends, a refresh started here never calls the refresh listener.
     */
    public void setRefreshing(boolean refreshing){
        if(!enabled){
            return;
        }

        if(this.refreshing == refreshing){
            return;
        }

        this.refreshing = refreshing;
        if(this.refreshing){
            animateToRefresh();
        }else{
            resetHeight();
        }
    }

    public boolean isRefreshing(){
        return refreshing;
    }

    public void setEnable(boolean enable){
        this.enabled = enable;
    }

    @Override
    public boolean onOffsetChanged(float offset) {
        if(refreshing || animating || !enabled){
            return false;
        }

        float move = 0f;
        if(offset > 0f){
            if(pullOffset == maxPullHeight){
                move = 0f;
            }else{
                move = Math.min(offset, maxPullHeight - pullOffset);
            }
        }

        if(offset < 0f){
            if(pullOffset == 0f){
                move = 0f;
            }else{
                move = Math.max(offset, -pullOffset);
            }
        }

        pullOffset += move;
        if(move != 0f){
            // Requires the view to already have layout params from its parent.
            getLayoutParams().height = (int)(originHeight + pullOffset);
            requestLayout();
        }

        onPullOffsetUpdated(pullOffset);

        return move != 0f;
    }

    @Override
    public void onTouchBegin(){

    }

    /**
     * The touch-cancel callback is the only place a release is handled here; onTouchBegin does
     * nothing.
     */
    @Override
    public void onTouchCancel(){
        onPullRelease();
    }

    private void onPullRelease(){
        if(pullOffset > 0f && !refreshing){
            // A pull shorter than triggerHeight springs back; any longer one, up to maxPullHeight,
            // starts a refresh.
            if(pullOffset < triggerHeight){
                resetHeight();
            }else{
                animateToRefresh();
            }
        }
    }

    private void resetHeight(){
        // Duration scales with how far the header is pulled: a pullOffset of 60 out of 120 gives
        // 0.5 times 700, so 350 ms.
        float ratio = Math.abs(pullOffset / maxPullHeight);
        int duration = (int) (ratio * resetDuration);
        animateHeight(getCurrentHeight(), originHeight, duration, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(animListener != null){
                    animListener.onAnimStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // refreshing is cleared here, when the animation ends, so drags stay blocked until
                // the header is back at rest.
                animating = false;
                refreshing = false;
                stopLoadingAnimation();
                if(animListener != null){
                    animListener.onAnimEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void animateToRefresh(){
        int current = getCurrentHeight();
        int target = originHeight + refreshOffset;
        // Duration is proportional to the distance left: released at 90 past rest with a target of
        // 70, 20 over 70 times 400 gives about 114 ms.
        int duration = (int)(((float)Math.abs(current - target) / refreshOffset) * refreshDuration);
        animateHeight(current, target, duration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                startRefreshAnim();
                // Only when refreshing is still false here does this set it and notify the
                // listener; with no listener set, refreshing stays false.
                if(refreshListener != null && !refreshing){
                    refreshing = true;
                    refreshListener.onRefresh();
                }
            }
        });
    }

    /** 执行动画 */
    private void animateHeight(int from, int to, int duration, Animator.AnimatorListener l){
        // Cancelling first removes the old animator's listeners, so its end callback cannot change
        // state; while refreshing, a running animator is left alone.
        cancelHeightAnimator();

        animating = true;
        // The named scaleHeight property has an empty setter; the update listener below is what
        // changes the height and keeps pullOffset in step.
        heightAnimator = ObjectAnimator.ofInt(this, "scaleHeight", from, to);
        heightAnimator.addUpdateListener(animation -> {
            int offset = (int) animation.getAnimatedValue();
            pullOffset  = offset - originHeight;
            onPullOffsetUpdated(pullOffset);
            getLayoutParams().height = offset;
            requestLayout();
        });
        heightAnimator.setDuration(duration);
        heightAnimator.setInterpolator(interpolator);
        if(l != null){
            heightAnimator.addListener(l);
        }
        heightAnimator.start();
    }

    private void cancelHeightAnimator(){
        if(heightAnimator != null && heightAnimator.isRunning()){
            if(!refreshing){
                heightAnimator.removeAllListeners();
                heightAnimator.cancel();
                heightAnimator = null;
            }
        }
    }

    private void setScaleHeight(int height){

    }

    /**
     * Reaching the resting height or less stops and rewinds the loading animation.
     */
    private void onPullOffsetUpdated(float offset){
        if(offset <= 0f){
            stopLoadingAnimation();
        }
    }

    public int getCurrentHeight(){
        return getMeasuredHeight();
    }

    /** 停止动画 */
    private void stopLoadingAnimation(){
        if(loadingAnimation != null){
            loadingAnimation.stop();
            // Selecting frame 0 rewinds the animation, so the next start begins from the first
            // frame.
            loadingAnimation.selectDrawable(0);
        }
    }

    /** 开始动画 */
    public void startRefreshAnim(){
        if(loadingAnimation != null && !loadingAnimation.isRunning()){
            loadingAnimation.start();
        }
    }

}
