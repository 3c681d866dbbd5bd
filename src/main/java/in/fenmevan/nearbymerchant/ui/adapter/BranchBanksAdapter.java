/*
 * ListView adapter that shows each branch bank's name in the content line of the letter-index row
 * layout, with the title line hidden. setData swaps in a new list and refreshes the view.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;

import java.util.List;

/**
 * 支行列表 (搜索结果), 每行显示支行名称
 */
public class BranchBanksAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount returns 0.
     */
    private List<BranchBankInfo.RecordsEntity> data;
    private final LayoutInflater inflater;

    public BranchBanksAdapter(List<BranchBankInfo.RecordsEntity> data, Context context) {
        // Keeps the caller's list as given.
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 换成新的数据并刷新列表
     */
    public void setData(List<BranchBankInfo.RecordsEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public BranchBankInfo.RecordsEntity getItem(int position) {
        // No bounds or null check. ListView asks only for positions below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setData swaps the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView content;
        if (view == null) {
            view = inflater.inflate(R.layout.viewholder_letter_index_item, parent, false);
            // Only the content line is used; branch banks are not grouped by letter.
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        // Looked up on every call because no holder is cached. Recycled views keep the title line
        // hidden from their first inflation.
        content = (TextView) view.findViewById(R.id.tv_content);
        content.setText(getItem(position).getName());
        return view;
    }
}
