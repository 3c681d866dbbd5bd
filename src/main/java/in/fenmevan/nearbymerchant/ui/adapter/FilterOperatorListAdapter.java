/*
 * Shows a RecyclerView list of operator names for a shop and operator filter, one row per
 * OperatorModelWrapper. setData replaces the list and refreshes every row. Each row shows the
 * wrapped operator's name and takes its selected state from the wrapper. A tap reports the row
 * position to an optional OnItemClickListener, and this adapter does not change any selection
 * itself.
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

public class FilterOperatorListAdapter extends BaseRvAdapter<FilterOperatorListAdapter.OperatorViewHolder> {
    private Context                                                context;
    private List<FilterShopAndOperatorPresenter.OperatorModelWrapper> operatorWrappers;
    private OnItemClickListener itemClickListener;
    public FilterOperatorListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List <FilterShopAndOperatorPresenter.OperatorModelWrapper> operatorWrappers) {
        // The list is kept by reference; later changes to it need another setData or notify call
        // before they show.
        this.operatorWrappers = operatorWrappers;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_filter_operator_item, parent, false);
        return new OperatorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, final int position) {
        // Binding only happens while getItemCount is above 0, so the list is not null here.
        if(position < operatorWrappers.size()) {
            FilterShopAndOperatorPresenter.OperatorModelWrapper operatorModelWrapper = operatorWrappers.get(position);
            holder.tvOperatorName.setText(operatorModelWrapper.getOperatorModel().getName());
            // Selection is held in the wrapper, not the view, so recycled rows show the right
            // state after each bind.
            holder.tvOperatorName.setSelected(operatorModelWrapper.isSelected());
            holder.tvOperatorName.setOnClickListener(v -> {
                // The listener is read at click time, so one set after binding still receives
                // clicks; position is the one captured at bind.
                if(itemClickListener != null) {
                    itemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return operatorWrappers == null ? 0 : operatorWrappers.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    public static class OperatorViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_operator_name)
        TextView tvOperatorName;
        public OperatorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
