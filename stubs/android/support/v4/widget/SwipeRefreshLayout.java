// Stand-in for the Android Support Library's SwipeRefreshLayout (com.android.support:support-core-ui),
// which no registry serves here. A plain ViewGroup around one content view, with a platform
// ProgressBar as the refresh indicator.
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Pulling its content down from the top, past a set distance, starts a refresh: the indicator
 * shows and the {@link OnRefreshListener} is told. The app ends the refresh with
 * {@code setRefreshing(false)}.
 */
public class SwipeRefreshLayout extends ViewGroup {

    private static final float DRAG_RATE = .5f;
    private static final int DEFAULT_CIRCLE_TARGET_DP = 64;
    private static final int CIRCLE_DIAMETER_DP = 40;

    /**
     * Told when a pull starts a refresh.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * The indicator is a platform indeterminate ProgressBar with no circle behind it, unlike the
     * library, which draws its spinner on a circular background.
     */
    private final ProgressBar progress;
    private final int touchSlop;
    private final float totalDragDistance;
    private final int circleDiameter;
    private View target;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean isBeingDragged;
    private float initialDownY;
    private float initialMotionY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        totalDragDistance = DEFAULT_CIRCLE_TARGET_DP * density;
        circleDiameter = (int) (CIRCLE_DIAMETER_DP * density);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(View.GONE);
        addView(progress);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the indicator; the listener is not told. */
    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, false);
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        if (this.refreshing != refreshing) {
            this.refreshing = refreshing;
            // The indicator jumps straight to its place or disappears, whereas the library
            // animates it in and out.
            progress.setTranslationY(refreshing ? totalDragDistance - circleDiameter : 0);
            progress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
            if (refreshing && notify && listener != null) {
                listener.onRefresh();
            }
        }
    }

    /** The indicator's colours; it shows the first. */
    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = getResources().getColor(colorResIds[i], getContext().getTheme());
        }
        setColorSchemeColors(colors);
    }

    public void setColorSchemeColors(int... colors) {
        // Only the first colour is used, while the library's spinner cycles through every colour
        // given.
        if (colors.length > 0) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The indicator is drawn over the content.
        removeView(progress);
        addView(progress);
    }

    private void ensureTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != progress) {
                    target = child;
                    break;
                }
            }
        }
    }

    /** Whether the content can still scroll up, in which case a pull scrolls it instead. */
    public boolean canChildScrollUp() {
        ensureTarget();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        progress.measure(MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        ensureTarget();
        if (target != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        int circleWidth = progress.getMeasuredWidth();
        progress.layout(width / 2 - circleWidth / 2, 0, width / 2 + circleWidth / 2, progress.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        // Only the first pointer's Y is read and extra pointers are ignored, unlike the library,
        // which follows the active pointer across pointer down and up events.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isBeingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragging(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                break;
            default:
                break;
        }
        return isBeingDragged;
    }

    private void startDragging(float y) {
        if (y - initialDownY > touchSlop && !isBeingDragged) {
            initialMotionY = initialDownY + touchSlop;
            isBeingDragged = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isBeingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                startDragging(ev.getY());
                if (isBeingDragged) {
                    float overscroll = (ev.getY() - initialMotionY) * DRAG_RATE;
                    if (overscroll > 0) {
                        progress.setVisibility(View.VISIBLE);
                        progress.setTranslationY(Math.min(overscroll, totalDragDistance) - circleDiameter);
                    } else {
                        return false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (isBeingDragged) {
                    float overscroll = (ev.getY() - initialMotionY) * DRAG_RATE;
                    isBeingDragged = false;
                    if (overscroll > totalDragDistance) {
                        setRefreshing(true, true);
                    } else {
                        // A pull too short to refresh hides the indicator at once, whereas the
                        // library animates it back to its start.
                        progress.setVisibility(View.GONE);
                        progress.setTranslationY(0);
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                if (!refreshing) {
                    progress.setVisibility(View.GONE);
                }
                return false;
            default:
                break;
        }
        return true;
    }
}
