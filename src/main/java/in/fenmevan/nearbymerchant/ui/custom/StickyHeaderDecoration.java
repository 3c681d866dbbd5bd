/*
 * Draws group headers for a RecyclerView using a StickyHeaderAdapter. getItemOffsets pushes the
 * first item of each group down by its header's height, and onDrawOver paints headers into those
 * gaps, plus one pinned at the top for the first visible row. A header holder is created, bound,
 * measured and laid out once per headerId and then reused from a map, so it keeps the content it
 * had when first built. Groups are runs of neighbouring positions with equal ids, and a repeated
 * id further down the list reuses the same cached header.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import in.fenmevan.nearbymerchant.ui.adapter.StickyHeaderAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 分组标题: 每组第一条上方留出标题的位置并画上标题; 当前组的标题吸顶, 被下一组标题推上去.
 * 标题按 headerId 缓存, 数据变化后调用 clearHeaderCache.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    /**
     * Keyed by headerId and kept until clearHeaderCache; a header built while the list has zero
     * width is not stored.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    public void clearHeaderCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        // Only a group's first item gets top space: with ids 1, 1, 2, positions 0 and 2 are pushed
        // down.
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            headerHeight = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    /**
     * 每组的第一条有标题
     */
    private boolean hasHeader(int position) {
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(key);
        if (holder == null) {
            // A new holder is bound with the position that first asks for this id, and the whole
            // group then shares that binding.
            holder = adapter.onCreateHeaderViewHolder(parent);
            View header = holder.itemView;
            adapter.onBindHeaderViewHolder(holder, position);

            // The width is set from the list width minus padding under the header's layout params
            // (match parent when it has none); the height is left open, so the header takes its
            // natural height, wrap content by default.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            header.measure(childWidth, childHeight);
            // The header is laid out at the origin because it is never added to the list; drawing
            // moves the canvas to put it in place.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            // Before the list has its width the header cannot be measured right, so it is not
            // kept.
            if (parent.getWidth() > 0) {
                headerCache.put(key, holder);
            }
        }
        return holder;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousHeaderId = -1;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            if (adapterPos == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = adapter.getHeaderId(adapterPos);
            // The first visible row always shows its group's header (the sticky one); later rows
            // only at the start of a new group.
            if (headerId == previousHeaderId) {
                continue;
            }
            // Past the first child, only a group's first row draws a header, so a row in the
            // middle of a group gets none.
            if (layoutPos != 0 && !hasHeader(adapterPos)) {
                continue;
            }
            previousHeaderId = headerId;
            View header = getHeader(parent, adapterPos).itemView;
            // Saving and restoring keeps the translation from carrying over to the next header or
            // later drawing.
            canvas.save();
            int left = child.getLeft();
            int top = getHeaderTop(parent, child, header, adapterPos, layoutPos);
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        // By default the header sits right above its row, in the gap made by getItemOffsets.
        int top = ((int) child.getY()) - headerHeight;
        if (layoutPos == 0) {
            // Sticky: stays at the top until the next group's first row pushes it up.
            int count = parent.getChildCount();
            long currentId = adapter.getHeaderId(adapterPos);
            // With 50 px headers, if the next group's first row is at y = 70, then offset = 70 -
            // (50 + 50) = -30: the pinned header is drawn at -30, ending where the next header
            // starts at 20.
            for (int i = 1; i < count; i++) {
                int nextPos = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (nextPos != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPos) != currentId) {
                    View next = parent.getChildAt(i);
                    int nextHeaderHeight = getHeader(parent, nextPos).itemView.getHeight();
                    int offset = ((int) next.getY()) - (headerHeight + nextHeaderHeight);
                    if (offset < 0) {
                        return offset;
                    }
                    // Only the first group change below the pinned row is checked.
                    break;
                }
            }
            // With no push, a first row scrolled partly off the top (y = -30, so top = -80) still
            // has its header held at 0.
            top = Math.max(0, top);
        }
        return top;
    }
}
