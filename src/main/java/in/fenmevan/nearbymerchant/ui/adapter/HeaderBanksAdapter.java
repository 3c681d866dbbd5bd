/*
 * ListView adapter for head banks grouped by first letter. A MySectionIndexer maps each row
 * position to its letter section. getView shows the letter only on the first row of each section.
 * As the list's scroll listener, it tells a PinnedHeaderListView to update its header, and that
 * list then uses getPinnedHeaderState and configurePinnedHeader to place and label it. The bank
 * list and the indexer must describe the same rows in the same order.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;
import in.fenmevan.nearbymerchant.widget.PinnedHeaderListView;

import java.util.List;

/**
 * 总行列表: 按首字母分组, 每组第一行显示字母, 当前组的字母吸顶.
 * 也作为列表的滚动监听, 滚动时更新吸顶标题.
 */
public class HeaderBanksAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
        PinnedHeaderListView.PinnedHeaderAdapter {

    /**
     * Held as given; getCount returns 0 when it is null.
     */
    private final List<HeadBankInfo.RecordsEntity> banks;
    /**
     * Every section lookup comes from here, so its sections and counts have to match the order of
     * banks.
     */
    private final MySectionIndexer indexer;
    private final LayoutInflater inflater;

    public HeaderBanksAdapter(List<HeadBankInfo.RecordsEntity> banks, MySectionIndexer indexer,
                              Context context) {
        this.banks = banks;
        this.indexer = indexer;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return banks == null ? 0 : banks.size();
    }

    @Override
    public HeadBankInfo.RecordsEntity getItem(int position) {
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.viewholder_letter_index_item, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.content = (TextView) view.findViewById(R.id.tv_content);
            // The holder is cached in the view's tag, so recycled rows skip findViewById.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The first bank of each letter group shows the letter above it.
        int section = indexer.getSectionForPosition(position);
        // Visibility is set in both branches because recycled rows keep whatever they showed
        // before. A negative section shows no letter.
        if (section >= 0 && indexer.getPositionForSection(section) == position) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(indexer.getSections()[section]);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        holder.content.setText(getItem(position).getName());
        return view;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Only a PinnedHeaderListView has a header to update. Other list views are left alone.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    /**
     * 0: no header, 1: fixed header, 2: last row of a group, where the next header pushes it up.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // A negative position or an empty list hides the pinned header.
        if (position < 0 || getCount() == 0) {
            return PinnedHeaderListView.PINNED_HEADER_GONE;
        }
        int section = indexer.getSectionForPosition(position);
        // Example: with A on rows 0–2 and B starting at 3, position 2 equals 3 - 1, so it returns
        // PUSHED_UP; position 1 stays VISIBLE. When the lookup returns -1 there is no next header
        // to push, so the result is VISIBLE.
        int nextSectionPosition = indexer.getPositionForSection(section + 1);
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return PinnedHeaderListView.PINNED_HEADER_PUSHED_UP;
        }
        return PinnedHeaderListView.PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Only the header text is updated. A negative section leaves the header as it is.
        int section = indexer.getSectionForPosition(position);
        if (section < 0) {
            return;
        }
        // The header layout comes from the list, so the first TextView inside it is searched for.
        TextView title = findTextView(header);
        if (title != null) {
            title.setText(indexer.getSections()[section]);
        }
    }

    /**
     * The header layout is given by the caller; its first TextView carries the letter.
     */
    private static TextView findTextView(View view) {
        // Searches depth-first in child order and returns the first TextView found, or null, in
        // which case the header text is left unchanged.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static class ViewHolder {
        TextView title;
        TextView content;
    }

    /**
     * 分组索引: sections 为各组字母, counts 为各组条数 (按列表顺序)
     */
    public static class MySectionIndexer extends LetterClassifyAndIndexGroupView.MySectionIndexer {

        /**
         * Passes sections and counts straight to the parent indexer without changing them.
         */
        public MySectionIndexer(String[] sections, int[] counts) {
            super(sections, counts);
        }
    }
}
