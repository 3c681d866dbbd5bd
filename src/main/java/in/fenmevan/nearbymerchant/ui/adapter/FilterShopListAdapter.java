/*
 * Shows shops as RecyclerView rows whose selected state comes from each ShopModelWrapper. setData
 * replaces the list and redraws every row. onBindViewHolder copies the shop name and selection
 * into the row and sends taps to the registered OnItemClickListener by position. The adapter only
 * reads the wrappers, so changing the selection and calling setData again is up to the caller.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;

import java.util.List;

public class FilterShopListAdapter extends BaseRvAdapter<FilterShopListAdapter.ShopViewHolder> {


    private List<FilterShopAndOperatorPresenter.ShopModelWrapper> shopWrappers;

    private Context context;
    private OnItemClickListener itemClickListener;

    public FilterShopListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, not copied, so later edits to it show only after another
     * notify call.
     */
    public void setData(List<FilterShopAndOperatorPresenter.ShopModelWrapper> datas) {
        shopWrappers = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.viewholder_filter_shop_item, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        // Skips a position past the end of the list; a null list never reaches here because
        // getItemCount reports 0 rows for it.
        if (position < shopWrappers.size()) {
            FilterShopAndOperatorPresenter.ShopModelWrapper wrapper = shopWrappers.get(
                    position);
            boolean isSelected = wrapper.isSelected();
            holder.tvShopName.setText(wrapper.getShopModel().getShopName());
            holder.tvShopName.setSelected(isSelected);
            // The lambda captures the position from bind time, so it reports that index until the
            // row is bound again.
            holder.tvShopName.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(position);
                }
            });
            // A selected row hides its right divider line, and an unselected row shows it.
            holder.viewRightLine.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return shopWrappers == null ? 0 : shopWrappers.size();
    }

    /**
     * ButterKnife.inject fills both fields from the inflated viewholder_filter_shop_item, so that
     * layout must contain both ids.
     */
    public static class ShopViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_shop_name)
        TextView tvShopName;
        @InjectView(R.id.view_right_line)
        View viewRightLine;

        public ShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
