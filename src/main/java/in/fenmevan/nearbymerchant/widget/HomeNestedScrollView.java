/*
 * Extends NestedScrollView so that, while the content sits at its top, each finger move is first
 * offered to a pull-to-refresh listener. The listener can consume a move to keep the content from
 * scrolling. The listener hears a touch begin on each down seen by onInterceptTouchEvent, receives
 * per-move deltas from onTouchEvent, and is told on up or cancel. lastY holds the previous touch y
 * and is shared by both handlers.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页的滚动容器: 滚到顶部后继续下拉时, 把下拉距离交给下拉刷新监听; 松手时通知监听.
 */
public class HomeNestedScrollView extends NestedScrollView {

    private PullToRefreshOffsetChangeListener listener;
    /**
     * Set on each down and reset to 0 on up or cancel.
     */
    private float lastY = 0;

    public HomeNestedScrollView(Context context) {
        super(context);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChangeListener(PullToRefreshOffsetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down is recorded here because onInterceptTouchEvent sees it even when a child
            // takes the gesture and this view's onTouchEvent never receives the down.
            lastY = ev.getY();
            if (listener != null) {
                listener.onTouchBegin();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                // Positive offset: the finger moved down since the last move event.
                float offset = y - lastY;
                lastY = y;
                // Offsets are offered only at scrollY 0. For example, lastY 100 and y 130 give
                // +30; if the listener returns true, super is skipped.
                if (getScrollY() == 0 && listener != null && offset != 0
                        && listener.onOffsetChanged(offset)) {
                    // The pull is taken by the refresh header; the content stays at the top.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture for the listener; super still runs so the scroll view finishes
                // its own handling of the up or cancel.
                lastY = 0;
                if (listener != null) {
                    listener.onTouchCancel();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface PullToRefreshOffsetChangeListener {
        /**
         * @param offset 本次下拉 (正) 或上推 (负) 的像素
         * @return 是否消费了这次移动
         */
        boolean onOffsetChanged(float offset);

        void onTouchBegin();

        /**
         * 松手或取消
         */
        void onTouchCancel();
    }
}
