/*
 * ListView that draws a floating group title over its rows. The title view is measured and laid
 * out by this list but is never added as a child. dispatchDraw paints it on top of the rows
 * whenever headerViewVisible is set. configureHeaderView asks a PinnedHeaderAdapter for the state
 * at a position, lets the adapter fill the title, and moves the title upward while the next group
 * pushes it out. The method runs after each layout and must also be called by the adapter on
 * scroll.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题吸顶的 ListView: 当前分组的标题固定在顶部, 滚到下一组时被下一组的标题推上去.
 * 适配器需实现 PinnedHeaderAdapter, 并在 onScroll 时调用 configureHeaderView.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * 不显示吸顶标题
     */
    public static final int PINNED_HEADER_GONE = 0;
    /**
     * 吸顶标题固定在顶部
     */
    public static final int PINNED_HEADER_VISIBLE = 1;
    /**
     * 吸顶标题正被下一组推上去
     */
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    /**
     * Full opacity, passed to configurePinnedHeader when the title is not being pushed.
     */
    private static final int MAX_ALPHA = 255;

    /**
     * Set only through setAdapter. It stays null when the adapter does not implement the
     * interface, which turns the whole feature off.
     */
    private PinnedHeaderAdapter pinnedHeaderAdapter;
    private View headerView;
    /**
     * Decides whether dispatchDraw paints the title. Only configureHeaderView changes it.
     */
    private boolean headerViewVisible;
    private int headerViewWidth;
    private int headerViewHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        // 标题盖住下面的条目, 不让它们透出来
        if (headerView != null) {
            setFadingEdgeLength(0);
            // measureChild reads the child's LayoutParams, so a title view without them gets
            // match_parent width and wrap_content height.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
            }
        }
        // A new layout pass is requested so the new title is measured and placed.
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter clears the reference, and configureHeaderView then returns early.
        pinnedHeaderAdapter = adapter instanceof PinnedHeaderAdapter
                ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The title is measured against the list's own specs, after the normal list measuring,
            // because it is not one of the adapter's rows.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerViewWidth = headerView.getMeasuredWidth();
            headerViewHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // The title is pinned at the top left. The position is then re-checked, since the data
            // or the size may have changed.
            headerView.layout(0, 0, headerViewWidth, headerViewHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * 按第一个可见条目更新吸顶标题的内容和位置
     */
    public void configureHeaderView(int position) {
        if (headerView == null || pinnedHeaderAdapter == null) {
            return;
        }
        // The adapter maps the first visible position to GONE, VISIBLE or PUSHED_UP. Any other
        // value leaves the title state untouched.
        int state = pinnedHeaderAdapter.getPinnedHeaderState(position);
        switch (state) {
            case PINNED_HEADER_GONE:
                headerViewVisible = false;
                break;
            case PINNED_HEADER_VISIBLE:
                pinnedHeaderAdapter.configurePinnedHeader(headerView, position, MAX_ALPHA);
                // The title is laid out again only when a push had moved it. This returns it to
                // the top without doing layout work on every scroll.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerViewWidth, headerViewHeight);
                }
                headerViewVisible = true;
                break;
            case PINNED_HEADER_PUSHED_UP: {
                View firstView = getChildAt(0);
                // With no rows laid out yet, there is nothing to measure against, so the earlier
                // state is kept.
                if (firstView == null) {
                    break;
                }
                int bottom = firstView.getBottom();
                int headerHeight = headerView.getHeight();
                int y;
                int alpha;
                // The first row's bottom limits the title's bottom. With a 60px title and the
                // row's bottom at 45: y = 45 − 60 = −15, and alpha = 255 × 45 / 60 = 191. A bottom
                // at 60 or lower on screen leaves the title at 0, fully opaque.
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                pinnedHeaderAdapter.configurePinnedHeader(headerView, position, alpha);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerViewWidth, headerViewHeight + y);
                }
                headerViewVisible = true;
                break;
            }
            default:
                break;
        }
        // Redraws so dispatchDraw picks up the new position, alpha or visibility.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The title is drawn after the rows so it covers them.
        super.dispatchDraw(canvas);
        if (headerViewVisible && headerView != null) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    public interface PinnedHeaderAdapter {
        /**
         * @return PINNED_HEADER_GONE, PINNED_HEADER_VISIBLE 或 PINNED_HEADER_PUSHED_UP
         */
        int getPinnedHeaderState(int position);

        /**
         * 把 position 所在分组的标题写到 header 上
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }
}
