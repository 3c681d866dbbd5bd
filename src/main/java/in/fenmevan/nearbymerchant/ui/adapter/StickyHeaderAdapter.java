package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 提供分组标题的适配器, 与 StickyHeaderDecoration 配合使用: 相邻且 headerId 相同的条目属于同一组.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * 条目所在分组的 id
     */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * This is called once per header id, with the position of whichever row first needed it, which
     * may be inside the group.
     */
    void onBindHeaderViewHolder(T viewHolder, int position);
}
