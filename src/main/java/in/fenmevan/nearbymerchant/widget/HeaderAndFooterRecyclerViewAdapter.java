/*
 * Presents the inner adapter's items between a list of header views and a list of footer views as
 * one list, so adapter positions run headers first, then inner items, then footers. The inner
 * adapter's change notices pass through a registered observer and are shifted by the header count.
 * Adding or removing a header or footer notifies only the affected position. Header and footer
 * rows get view types from two reserved negative ranges, with the row's index in its list folded
 * into the type so onCreateViewHolder can find the view again. Only inner rows are bound.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 包一层 RecyclerView.Adapter, 在它的条目前后加头部和底部视图; 内层的数据变化照常通知.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 头部视图的 viewType 从这里起, 底部视图从 TYPE_FOOTER_BASE 起, 不与内层的 viewType 冲突
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    /**
     * Integer.MIN_VALUE / 2 splits the negative range in half, so header types count up from
     * MIN_VALUE and footer types count up from -1073741824. A type is treated as a header or
     * footer only while it falls inside the range covered by that list's current size.
     */
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    /**
     * Registered on the inner adapter at construction. Each range notice is moved past the
     * headers; for example, with 2 headers an insert at inner position 3 is reported at position
     * 5.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Moves of several items are not mapped one by one; the whole list is refreshed.
            notifyDataSetChanged();
        }
    };

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Once registered, every inner data change reaches the RecyclerView in this wrapper's
        // positions rather than the inner adapter's.
        innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        // The new header is last among the headers, so its position is the new header count minus
        // one.
        notifyItemInserted(headerViews.size() - 1);
    }

    public void removeHeaderView(View header) {
        int index = headerViews.indexOf(header);
        if (index >= 0) {
            headerViews.remove(index);
            // A header's list index equals its adapter position because headers come first.
            notifyItemRemoved(index);
        }
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        // Footer positions start after all headers and inner items; for example, 2 headers, 5
        // items and a first footer give position 2 + 5 + 1 - 1 = 7.
        notifyItemInserted(getHeaderViewsCount() + innerAdapter.getItemCount() + footerViews.size() - 1);
    }

    public void removeFooterView(View footer) {
        int index = footerViews.indexOf(footer);
        if (index >= 0) {
            footerViews.remove(index);
            // The footer's list index is offset by every header and inner item, the same way as in
            // addFooterView.
            notifyItemRemoved(getHeaderViewsCount() + innerAdapter.getItemCount() + index);
        }
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    /**
     * 第一个底部视图, 没有时为 null
     */
    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    /**
     * Returns the first header, or null when none has been added.
     */
    public View getHeaderView() {
        return headerViews.isEmpty() ? null : headerViews.get(0);
    }

    @Override
    public int getItemCount() {
        // Adds the three segments; for example, 2 headers, 5 inner items and 1 footer give 8.
        return getHeaderViewsCount() + innerAdapter.getItemCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 5 inner items and 1 footer: position 1 maps to TYPE_HEADER_BASE + 1,
        // position 4 to the inner type of item 2, and position 7 to TYPE_FOOTER_BASE + 0.
        int headerCount = getHeaderViewsCount();
        int innerCount = innerAdapter.getItemCount();
        if (position < headerCount) {
            return TYPE_HEADER_BASE + position;
        }
        if (position < headerCount + innerCount) {
            return innerAdapter.getItemViewType(position - headerCount);
        }
        return TYPE_FOOTER_BASE + (position - headerCount - innerCount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base is subtracted to turn the type back into a list index. A type outside both
        // current ranges falls through to the inner adapter.
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            // Each header or footer view is placed in a fresh full-width frame before it is handed
            // to a holder.
            return new FixedViewHolder(wrap(headerViews.get(viewType - TYPE_HEADER_BASE)));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            return new FixedViewHolder(wrap(footerViews.get(viewType - TYPE_FOOTER_BASE)));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * A header or footer view keeps its own layout params inside a full-width frame.
     */
    private static View wrap(View view) {
        // A view can have only one parent, and addView throws if it already has one, so the view
        // is detached from any earlier frame first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout frame = new FrameLayout(view.getContext());
        // RecyclerView.LayoutParams go on the frame because the frame, not the wrapped view,
        // becomes the item view.
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(view);
        return frame;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderViewsCount();
        // Header and footer views are already built and need no binding. Only inner positions are
        // forwarded, shifted back by the header count.
        if (position >= headerCount && position < headerCount + innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, position - headerCount);
        }
    }

    /**
     * Holds a header or footer frame; it carries no data of its own.
     */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
