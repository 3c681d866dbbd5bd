/*
 * Backs one column of a two-level picker on the shared letter-index row with its title hidden. The
 * type fixed in the constructor chooses the colouring: TYPE_GROUP rows highlight the row marked by
 * setEnable, and TYPE_CHILD rows are always plain white. Both setData and setEnable only store
 * state, so the caller must refresh the list to see a change.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级联动选择中的一列. type 0 为左侧的一级列 (灰底, 选中项白底橙字), type 1 为右侧的二级列 (白底).
 */
public class CustomArrayAdapter extends BaseAdapter {

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    private final Context context;
    private final LayoutInflater inflater;
    private final int type;
    private final List<String> data = new ArrayList<>();
    /**
     * The initial -1 matches no row, so no group row is highlighted until setEnable is called.
     */
    private int enablePosition = -1;

    public CustomArrayAdapter(Context context, int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.type = type;
    }

    /**
     * Copies the items into the adapter's own list, and a null list clears it. No notification is
     * sent here.
     */
    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    /**
     * 标记选中的一级项
     */
    public void setEnable(int position) {
        // Matters only for TYPE_GROUP. It shows up the next time the list binds its rows.
        this.enablePosition = position;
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.viewholder_letter_index_item, parent, false);
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        // Found on every call because no holder is cached.
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        content.setText(getItem(position));
        // Colours are set on every bind, not just on inflation, because a recycled view keeps the
        // colours of the row it last showed.
        int black = ResourceUtil.getColor(context.getResources(), R.color.palette_black);
        if (type == TYPE_GROUP) {
            // Example: after setEnable(2), row 2 gets a white background with orange text, and
            // rows 0, 1 and 3 get the light grey background with black text.
            boolean chosen = position == enablePosition;
            view.setBackgroundColor(chosen ? Color.WHITE : Color.parseColor("#F7F7F7"));
            content.setTextColor(chosen
                    ? ResourceUtil.getColor(context.getResources(), R.color.palette_orange) : black);
        } else {
            // Child rows ignore enablePosition and are always white with black text.
            view.setBackgroundColor(Color.WHITE);
            content.setTextColor(black);
        }
        return view;
    }
}
