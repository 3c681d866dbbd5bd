/*
 * Shows a list of strings in a dialog by reusing the letter-index row layout with its title hidden
 * and its content centered, taking each row straight from the caller's list by position.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

import java.util.List;

/**
 * 弹框中的单列文本列表, 文字居中
 */
public class ListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<String> data;

    public ListAdapter(Context context, List<String> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row and not the string.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Hiding the title and centering the text happen only when a row is first inflated;
            // recycled rows keep both settings, so only the text is set again below.
            view = inflater.inflate(R.layout.viewholder_letter_index_item, parent, false);
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_content)).setGravity(Gravity.CENTER);
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(getItem(position));
        return view;
    }
}
