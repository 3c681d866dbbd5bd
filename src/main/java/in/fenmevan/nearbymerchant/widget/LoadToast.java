/*
 * Builds a pill-shaped bar in code, with one slot for either a spinner or a result mark plus a
 * single-line message, and shows it over the host Activity's content view. show() attaches the bar
 * on first use, resets it to the spinner, and animates it down from above to the configured
 * offset. success() or error() swap the spinner for a mark and post slideUp after a delay; slideUp
 * animates the bar out and then calls hide(). The showing flag links these steps: results and the
 * delayed slide-out do nothing unless a show is active, and hide clears it. Every call touches
 * views, so it belongs on the UI thread.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 页面顶部的加载提示条: show 时从上方滑入并转圈, success / error 显示结果后自动滑出.
 * 提示条加在宿主 Activity 的内容区之上.
 */
public class LoadToast {

    private static final long SLIDE_DURATION = 300;
    private static final long RESULT_SHOW_TIME = 1000;

    private final Context context;
    private final LinearLayout toastView;
    private final ProgressBar progressBar;
    private final TextView resultView;
    private final TextView textView;
    private final GradientDrawable background;
    /**
     * Resting offset from the content top after sliding in. It stays 0 until setTranslationY is
     * called and is read on the next show.
     */
    private float translationY;
    private ViewPropertyAnimator slideAnimator;
    private boolean attached = false;
    private boolean showing = false;
    /**
     * A single shared Runnable, so removeCallbacks can cancel exactly the pending slide-out that
     * showResult posted.
     */
    private final Runnable slideUpTask = this::slideUp;

    public LoadToast(Context context) {
        this.context = context;
        int padding = dp(10);

        background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(20));

        toastView = new LinearLayout(context);
        toastView.setOrientation(LinearLayout.HORIZONTAL);
        toastView.setGravity(Gravity.CENTER_VERTICAL);
        // At density 2, padding is 20 px, giving 20 left, 10 top and bottom, and 40 right.
        toastView.setPadding(padding, padding / 2, padding * 2, padding / 2);
        toastView.setBackground(background);
        // Hidden until show; attach adds it to the content view only at that point.
        toastView.setVisibility(View.GONE);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        toastView.addView(progressBar, new LinearLayout.LayoutParams(dp(24), dp(24)));

        resultView = new TextView(context);
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        resultView.setGravity(Gravity.CENTER);
        resultView.setVisibility(View.GONE);
        // The result mark gets the same 24dp slot as the spinner, so swapping them does not shift
        // the text.
        toastView.addView(resultView, new LinearLayout.LayoutParams(dp(24), dp(24)));

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine(true);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding;
        toastView.addView(textView, textParams);
    }

    private int dp(float value) {
        // Converts dp to px and truncates; for example, 25dp at density 1.5 gives 37.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public LoadToast setText(String text) {
        textView.setText(text);
        return this;
    }

    public LoadToast setTextColor(int color) {
        textView.setTextColor(color);
        resultView.setTextColor(color);
        return this;
    }

    public LoadToast setBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public LoadToast setProgressColor(int color) {
        // Tints the spinner drawable in place. If the bar has no indeterminate drawable, nothing
        // changes.
        if (progressBar.getIndeterminateDrawable() != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return this;
    }

    /**
     * 提示条完全滑入后与内容区顶部的距离 (px)
     */
    public LoadToast setTranslationY(int pixels) {
        this.translationY = pixels;
        return this;
    }

    /**
     * 在宿主 Activity 的内容区上显示并开始转圈
     */
    public LoadToast show() {
        // When the context is not an Activity or has no content view, show does nothing and
        // showing stays false, so later success or error calls are ignored.
        if (!attach()) {
            return this;
        }
        cancelSlideAnimation();
        // Cancels both a running slide and a pending slide-out, so a repeated show restarts
        // cleanly from above.
        toastView.removeCallbacks(slideUpTask);
        progressBar.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        toastView.setVisibility(View.VISIBLE);
        // Raises the bar above siblings added to the content view after it.
        toastView.bringToFront();
        toastView.setAlpha(0f);
        // Starts 60dp above its resting place and fully transparent, then animates to alpha 1 at
        // the configured offset.
        toastView.setTranslationY(-dp(60));
        showing = true;
        slideAnimator = toastView.animate().alpha(1f).translationY(translationY)
                .setDuration(SLIDE_DURATION);
        slideAnimator.start();
        return this;
    }

    /**
     * 显示成功标记, 稍后自动滑出
     */
    public void success() {
        showResult("\u2713");
    }

    /**
     * 显示失败标记, 稍后自动滑出
     */
    public void error() {
        showResult("\u2717");
    }

    private void showResult(String mark) {
        if (!showing) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        resultView.setText(mark);
        resultView.setVisibility(View.VISIBLE);
        // Replaces any earlier pending slide-out, so the bar stays the full RESULT_SHOW_TIME after
        // the latest result.
        toastView.removeCallbacks(slideUpTask);
        toastView.postDelayed(slideUpTask, RESULT_SHOW_TIME);
    }

    private void slideUp() {
        // If hide ran between posting and running, this call does nothing.
        if (!showing) {
            return;
        }
        cancelSlideAnimation();
        slideAnimator = toastView.animate().alpha(0f).translationY(-dp(60))
                .setDuration(SLIDE_DURATION).withEndAction(this::hide);
        slideAnimator.start();
    }

    /**
     * 立即隐藏, 不带动画
     */
    public void hide() {
        showing = false;
        toastView.removeCallbacks(slideUpTask);
        // The bar stays attached to the content view and only its visibility changes, so the next
        // show reuses it.
        toastView.setVisibility(View.GONE);
    }

    /**
     * 停止正在进行的滑入/滑出动画
     */
    public void cancelSlideAnimation() {
        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
        toastView.clearAnimation();
    }

    private boolean attach() {
        if (attached) {
            return true;
        }
        // Only an Activity has a content view to attach to.
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Added at the top centre of the content view. attached then stays true for the life of
        // this object, so the bar is added only once.
        content.addView(toastView, params);
        attached = true;
        return true;
    }
}
