/*
 * Horizontal RecyclerView that snaps to pages. When scrolling stops, it finds the child whose
 * center is nearest the content center and smooth-scrolls it to that center. That scroll ends in
 * another idle state, and only then is a page change reported. smoothScrollToPosition reports the
 * target page at once. currentPosition holds the last page reported and keeps the same page from
 * being reported twice.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 按页停靠的横向 RecyclerView: 滑动停止后把离中心最近的一项滚到正中 (首尾项滚到边上为止), 页变化时回调 onPageSelected.
 */
public class RecycleViewPager extends RecyclerView {

    private OnPageChangeListener pageChangeListener;
    /**
     * Starts at 0, so settling on item 0 at first sends no onPageSelected.
     */
    private int currentPosition = 0;

    public RecycleViewPager(Context context) {
        super(context);
    }

    public RecycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Every scroll state goes to the listener, including the idle states caused by snapping
        // itself.
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        View center = findCenterChild();
        if (center == null) {
            return;
        }
        // This is the center of the padded content area. For width 1080 with left padding 60 and
        // right padding 20: (1080 + 60 − 20) / 2 = 560.
        int centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        int childCenterX = (center.getLeft() + center.getRight()) / 2;
        int dx = childCenterX - centerX;
        // A positive dx means the child sits right of center and the list must scroll right. When
        // the list can't scroll that way, as with the first and last items, it stays where it
        // stopped and the page is judged there.
        if (dx != 0 && canScrollHorizontally(dx)) {
            // 滚到正中 (或边上) 后会再次进入 IDLE, 那时再判断页是否变化
            smoothScrollBy(dx, 0);
            return;
        }
        // A child without an adapter position is skipped, and the page stays as it was.
        int position = getChildAdapterPosition(center);
        if (position != NO_POSITION && position != currentPosition) {
            currentPosition = position;
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // The page is reported before the scroll finishes. The idle settle after the scroll then
        // finds the same position and stays silent.
        super.smoothScrollToPosition(position);
        if (position != currentPosition) {
            currentPosition = position;
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    private View findCenterChild() {
        int centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        View nearest = null;
        int minDistance = Integer.MAX_VALUE;
        // With no children, null comes back and the settle does nothing. On a tie, the strict
        // comparison keeps the earlier child.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For a child spanning 400 to 720 with center 560: |(400 + 720) / 2 − 560| = 0, an
            // exact hit.
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - centerX);
            if (distance < minDistance) {
                minDistance = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * 空实现, 按需覆盖
     */
    public static class DefaultPageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
