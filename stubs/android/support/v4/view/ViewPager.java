// Stand-in for the Android Support Library's ViewPager (com.android.support:support-core-ui), which
// no registry serves here. A plain ViewGroup: pages sit side by side and the pager scrolls between
// them by its scroll position, by setCurrentItem or by a horizontal drag.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pages of a {@link PagerAdapter} one at a time. Pages within the offscreen limit of the
 * current one are kept made; the others are destroyed.
 */
public class ViewPager extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final int DEFAULT_OFFSCREEN_PAGES = 1;
    private static final int MAX_SETTLE_DURATION = 600;
    private static final int MIN_FLING_VELOCITY_DP = 400;

    /**
     * Told when pages scroll and when a new page is selected.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private static class ItemInfo {
        Object object;
        int position;
    }

    private final ArrayList<ItemInfo> items = new ArrayList<>();
    private final List<OnPageChangeListener> onPageChangeListeners = new ArrayList<>();
    private OnPageChangeListener onPageChangeListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    private PagerAdapter adapter;
    private int curItem;
    private int offscreenPageLimit = DEFAULT_OFFSCREEN_PAGES;
    private int pageMargin;
    private boolean firstLayout = true;
    private int scrollState = SCROLL_STATE_IDLE;

    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private boolean isBeingDragged;
    private float lastMotionX;
    private float initialMotionX;
    private float initialMotionY;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        minimumVelocity = (int) (MIN_FLING_VELOCITY_DP * context.getResources().getDisplayMetrics().density);
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    // ---- adapter and pages ----

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            this.adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                this.adapter.destroyItem(this, ii.position, ii.object);
            }
            this.adapter.finishUpdate(this);
            items.clear();
            scrollTo(0, 0);
        }
        this.adapter = adapter;
        curItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            if (firstLayout) {
                // Pages are made in the first measure pass, once the pager is in its window.
                requestLayout();
            } else {
                populate();
            }
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, !firstLayout);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    /** How many pages on each side of the current one stay made. */
    public void setOffscreenPageLimit(int limit) {
        if (limit < DEFAULT_OFFSCREEN_PAGES) {
            limit = DEFAULT_OFFSCREEN_PAGES;
        }
        if (limit != offscreenPageLimit) {
            offscreenPageLimit = limit;
            if (!firstLayout) {
                populate();
            }
        }
    }

    /** The gap between pages, in pixels. */
    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
        requestLayout();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListeners.remove(listener);
    }

    private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        if (item < 0) {
            item = 0;
        } else if (item >= adapter.getCount()) {
            item = adapter.getCount() - 1;
        }
        if (!always && curItem == item && !items.isEmpty()) {
            return;
        }
        boolean dispatchSelected = curItem != item;
        curItem = item;
        if (firstLayout) {
            // Scrolled into place in the first layout.
            if (dispatchSelected) {
                dispatchOnPageSelected(item);
            }
            requestLayout();
            return;
        }
        populate();
        scrollToItem(item, smoothScroll, dispatchSelected);
    }

    private void scrollToItem(int item, boolean smoothScroll, boolean dispatchSelected) {
        int destX = pageLeft(item);
        if (smoothScroll) {
            smoothScrollTo(destX);
            if (dispatchSelected) {
                dispatchOnPageSelected(item);
            }
        } else {
            if (dispatchSelected) {
                dispatchOnPageSelected(item);
            }
            scroller.forceFinished(true);
            scrollTo(destX, 0);
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void smoothScrollTo(int destX) {
        int sx = getScrollX();
        int dx = destX - sx;
        if (dx == 0) {
            scroller.forceFinished(true);
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        int width = Math.max(1, getClientWidth());
        // The settle time here depends only on distance; the support library also shortens it from
        // the fling velocity when a drag ends.
        int duration = Math.min(MAX_SETTLE_DURATION, (int) ((Math.abs(dx) / (float) width + 1) * 100 * 2));
        scroller.startScroll(sx, 0, dx, 0, duration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
            if (scroller.isFinished()) {
                setScrollState(SCROLL_STATE_IDLE);
            }
            return;
        }
        if (scrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    /** Makes the pages near the current one and destroys the others. */
    void populate() {
        if (adapter == null) {
            return;
        }
        // No check that the count still matches the last one seen; the support library throws an
        // IllegalStateException when the adapter changed without notifyDataSetChanged.
        int count = adapter.getCount();
        adapter.startUpdate(this);
        int start = Math.max(0, curItem - offscreenPageLimit);
        int end = Math.min(count - 1, curItem + offscreenPageLimit);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            if (ii.position < start || ii.position > end) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = adapter.instantiateItem(this, pos);
                int index = 0;
                while (index < items.size() && items.get(index).position < pos) {
                    index++;
                }
                items.add(index, ii);
            }
        }
        ItemInfo current = infoForPosition(curItem);
        adapter.setPrimaryItem(this, curItem, current != null ? current.object : null);
        adapter.finishUpdate(this);
    }

    void dataSetChanged() {
        int count = adapter.getCount();
        boolean changed = false;
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            changed = true;
            if (newPos == PagerAdapter.POSITION_NONE) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            } else {
                // The support library moves curItem along with the current page when it gets a new
                // position and re-sorts its pages by position; here curItem keeps its number, is
                // only clamped below, and the list is not re-sorted.
                ii.position = newPos;
            }
        }
        adapter.finishUpdate(this);
        int newCurItem = Math.max(0, Math.min(curItem, count - 1));
        boolean selectedChanged = newCurItem != curItem;
        curItem = newCurItem;
        if (changed || items.size() < Math.min(count, offscreenPageLimit * 2 + 1)) {
            if (!firstLayout) {
                populate();
            }
        }
        if (selectedChanged) {
            dispatchOnPageSelected(curItem);
        }
        requestLayout();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    // ---- geometry ----

    private int getClientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageWidth(int position) {
        return (int) (getClientWidth() * adapter.getPageWidth(position));
    }

    /** The scroll position at which this page is at the left edge. */
    private int pageLeft(int position) {
        int left = 0;
        for (int i = 0; i < position; i++) {
            left += pageWidth(i) + pageMargin;
        }
        return left;
    }

    private int maxScrollX() {
        int count = adapter == null ? 0 : adapter.getCount();
        return count == 0 ? 0 : pageLeft(count - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (adapter != null) {
            populate();
        }
        int childHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = adapter == null ? null : infoForChild(child);
            int width = ii != null ? pageWidth(ii.position) : getClientWidth();
            LayoutParams lp = child.getLayoutParams();
            int heightSpec = lp != null && lp.height == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = adapter == null ? null : infoForChild(child);
            int left = getPaddingLeft() + (ii != null ? pageLeft(ii.position) : 0);
            int top = getPaddingTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (firstLayout && adapter != null) {
            firstLayout = false;
            scrollTo(pageLeft(curItem), 0);
        } else if (adapter != null && scroller.isFinished() && !isBeingDragged) {
            // A change of size or pages keeps the current page in place.
            int destX = pageLeft(curItem);
            if (getScrollX() != destX) {
                scrollTo(destX, 0);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int position = 0;
        int left = 0;
        int count = adapter.getCount();
        while (position < count - 1 && left + pageWidth(position) + pageMargin <= l) {
            left += pageWidth(position) + pageMargin;
            position++;
        }
        int span = pageWidth(position) + pageMargin;
        int offsetPixels = l - left;
        float offset = span > 0 ? (float) offsetPixels / span : 0f;
        dispatchOnPageScrolled(position, offset, offsetPixels);
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = initialMotionX = ev.getX();
                initialMotionY = ev.getY();
                isBeingDragged = false;
                // Any settle is caught here, whereas the support library lets a scroll already
                // within a few pixels of its end finish instead.
                if (scrollState == SCROLL_STATE_SETTLING) {
                    // A touch during settling catches the page where it is.
                    scroller.forceFinished(true);
                    startDrag();
                }
                break;
            // Only the first pointer counts, and children are never offered the horizontal scroll
            // first; the support library tracks the active pointer, lets scrollable children take
            // the drag and stops intercepting once a vertical move passes the slop.
            case MotionEvent.ACTION_MOVE:
                float xDiff = Math.abs(ev.getX() - initialMotionX);
                float yDiff = Math.abs(ev.getY() - initialMotionY);
                if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
                    lastMotionX = ev.getX();
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                break;
            default:
                break;
        }
        trackVelocity(ev);
        return isBeingDragged;
    }

    private void startDrag() {
        isBeingDragged = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastMotionX = initialMotionX = ev.getX();
                initialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged) {
                    float xDiff = Math.abs(ev.getX() - lastMotionX);
                    if (xDiff > touchSlop && xDiff > Math.abs(ev.getY() - initialMotionY)) {
                        lastMotionX = ev.getX();
                        startDrag();
                    }
                }
                if (isBeingDragged) {
                    float x = ev.getX();
                    int scrollX = getScrollX() + (int) (lastMotionX - x);
                    lastMotionX = x;
                    // The drag stops hard at both ends, without the edge glow that the support
                    // library shows for an overscroll.
                    scrollTo(Math.max(0, Math.min(scrollX, maxScrollX())), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) velocityTracker.getXVelocity();
                    int target = determineTargetPage(velocity, (int) (ev.getX() - initialMotionX));
                    endDrag();
                    setCurrentItemInternal(target, true, true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    endDrag();
                    setCurrentItemInternal(curItem, true, true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private int determineTargetPage(int velocity, int deltaX) {
        int position = 0;
        int left = 0;
        int count = adapter.getCount();
        int scrollX = getScrollX();
        while (position < count - 1 && left + pageWidth(position) + pageMargin <= scrollX) {
            left += pageWidth(position) + pageMargin;
            position++;
        }
        float offset = (float) (scrollX - left) / Math.max(1, pageWidth(position) + pageMargin);
        int target;
        // The support library compares deltaX with a fling distance of 25 dp rather than the touch
        // slop, and without a fling it rounds with 0.4 or 0.6 by drag direction instead of 0.5: an
        // offset of 0.55 while dragging forward stays on the page there (0.55 + 0.4 truncates to
        // 0) but moves to the next page here.
        if (Math.abs(deltaX) > touchSlop && Math.abs(velocity) > minimumVelocity) {
            target = velocity > 0 ? position : position + 1;
        } else {
            target = offset >= 0.5f ? position + 1 : position;
        }
        return Math.max(0, Math.min(target, count - 1));
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void endDrag() {
        isBeingDragged = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // ---- listeners ----

    private void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(newState);
        }
        for (OnPageChangeListener listener : new ArrayList<>(onPageChangeListeners)) {
            listener.onPageScrollStateChanged(newState);
        }
    }

    private void dispatchOnPageSelected(int position) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
        for (OnPageChangeListener listener : new ArrayList<>(onPageChangeListeners)) {
            listener.onPageSelected(position);
        }
    }

    private void dispatchOnPageScrolled(int position, float offset, int offsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, offset, offsetPixels);
        }
        for (OnPageChangeListener listener : new ArrayList<>(onPageChangeListeners)) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        scroller.forceFinished(true);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null) {
            return false;
        }
        int scrollX = getScrollX();
        return direction < 0 ? scrollX > 0 : scrollX < maxScrollX();
    }
}
