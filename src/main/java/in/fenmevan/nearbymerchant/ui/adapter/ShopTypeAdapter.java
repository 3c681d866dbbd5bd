/*
 * Shows the shop types of one level as plain letter-index rows with the title hidden. setData
 * copies the items into the adapter's own list, so later changes to the caller's list are not
 * seen, and it does not tell the view to refresh.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺类型列表 (当前级别), 每行一个类型名
 */
public class ShopTypeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Owned by the adapter; it starts empty and is never null.
     */
    private final List<ShopTypeEntity.ShopTypesEntity> data = new ArrayList<>();

    public ShopTypeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 替换数据; 调用方随后 notifyDataSetChanged
     */
    public void setData(List<ShopTypeEntity.ShopTypesEntity> list) {
        // Clearing first means a null argument leaves the list empty.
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
    public ShopTypeEntity.ShopTypesEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the entity's own id, not from the position.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.viewholder_letter_index_item, parent, false);
            // The title is hidden only on inflation; recycled rows keep it hidden, so only the
            // name is set again.
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(getItem(position).getName());
        return view;
    }
}
