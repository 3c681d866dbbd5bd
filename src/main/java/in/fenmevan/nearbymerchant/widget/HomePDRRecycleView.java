/*
 * A RecyclerView that, while its list sits at the top, hands vertical drags to a listener for
 * pull-to-refresh. onInterceptTouchEvent records the start point on down, calls onTouchBegin, and
 * declines moves that are more horizontal than vertical. onTouchEvent turns each later move into a
 * y delta and, at the top, offers it to the listener. When the listener consumes a delta, the list
 * is pinned to position 0 and a synthetic down is fed to the base class. Up or cancel clears the
 * tracked y and calls onTouchCancel.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.fenmevan.nearbymerchant.data.exception.NearFabric;

import timber.log.Timber;

public class HomePDRRecycleView extends RecyclerView {
    /**
     * Y of the previous tracked event, shared by both touch methods; 0 means no gesture is being
     * tracked.
     */
    private float lastY = 0;
    /**
     * X of the previous intercepted event, used only to tell horizontal moves from vertical ones.
     */
    private float downX = 0;

    /**
     * Pull callbacks: onOffsetChanged receives each vertical delta and returns true if it consumed
     * it, while onTouchBegin and onTouchCancel bracket the gesture.
     */
    public interface PullToRefreshOffsetChangeListener {
        boolean onOffsetChanged(float offset);

        void onTouchBegin();

        void onTouchCancel();
    }

    private HomeNestedScrollView.PullToRefreshOffsetChangeListener listener;

    public HomePDRRecycleView(Context context) {
        super(context);
    }

    public HomePDRRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePDRRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChangeListener(HomeNestedScrollView.PullToRefreshOffsetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handle = false;
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                Timber.d("onTouchEvent: ACTION_DOWN = %f", ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // The offset is positive when the finger moves down: lastY 200 and y 230 give 30.
                // lastY is updated on every move, so each call gets only the change since the
                // previous event.
                float offset = y - lastY;
                lastY = y;

                // Only a non-zero delta while the first item is fully visible reaches the
                // listener; otherwise the move goes to the normal scrolling below.
                if (isAtTop() && listener != null && offset != 0) {
                    boolean result = listener.onOffsetChanged(offset);
                    if (result) {
                        // When the listener takes the delta, the list is held at the first item
                        // and a new down at the current point is sent to the base class, which
                        // restarts its drag from here instead of scrolling by the consumed
                        // distance.
                        scrollToPosition(0);
                        super.onTouchEvent(
                                MotionEvent.obtain(System.nanoTime(), 0, MotionEvent.ACTION_DOWN,
                                        ev.getX(), ev.getY(), 0));
                    }
                    // Returning here keeps the default call at the end from passing the same move
                    // event to the base class a second time.
                    if (result || super.onTouchEvent(ev)) {
                        return true;
                    }
                    return false;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Clearing lastY ends tracking; the next down in onInterceptTouchEvent sets it
                // again.
                lastY = 0;
                if (listener != null) {
                    listener.onTouchCancel();
                }
                break;
        }

        if (!handle) {
            handle = super.onTouchEvent(ev);
        }

        return handle;
    }

    private boolean isAtTop() {
        boolean isTop = false;
        LayoutManager layoutManager = getLayoutManager();
        // Only a LinearLayoutManager or one of its subclasses can report the top. With any other
        // layout manager isAtTop is false, and the listener never gets offsets.
        if (layoutManager instanceof LinearLayoutManager) {
            isTop = ((LinearLayoutManager) layoutManager)
                    .findFirstCompletelyVisibleItemPosition() == 0;
        }

        return isTop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            switch (MotionEventCompat.getActionMasked(ev)) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    downX = ev.getX();
                    if (listener != null) {
                        listener.onTouchBegin();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = ev.getY();
                    float x = ev.getX();
                    // For a move from (100, 200) to (130, 210), dx 30 is greater than dy 10, so
                    // the move is not intercepted, and the stored point is left at its previous
                    // value.
                    if (Math.abs(x - downX) > Math.abs(y - lastY)) {
                        return false;
                    }
                    lastY = ev.getY();
                    downX = x;
                    break;

                default:
                    break;
            }
        }catch (NoClassDefFoundError e) {
            e.printStackTrace();
            NearFabric.logException(e);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
