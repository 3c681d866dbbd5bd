/*
 * ListView adapter that shows one string per row in the content line of the shared letter-index
 * layout, with the title hidden. The strings are copied into its own list by refreshData, which
 * does not notify the view itself.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择列表, 每行一个地区名
 */
public class ChooseAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<String> data = new ArrayList<>();

    public ChooseAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 替换数据; 调用方随后 notifyDataSetChanged
     */
    public void refreshData(List<String> list) {
        // Replaces the contents with a copy. A null list leaves the adapter empty, and the caller
        // must refresh the view.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.viewholder_letter_index_item, parent, false);
            // Done only on first inflation; recycled views already have the title hidden.
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(getItem(position));
        return view;
    }
}
