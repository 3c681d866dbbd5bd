package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;

import java.util.List;

/**
 * 交易筛选页的交易类型网格, 选中项高亮; 点击回调位置.
 */
public class TradeFilterPayTypeAdapter extends RecyclerView.Adapter<TradeFilterPayTypeAdapter.ViewHolder> {

    private final Context context;
    private List<TradeFilterPresenter.TradeTypeModelWithSelectStatus> data;
    private ClickListener clickListener;

    public TradeFilterPayTypeAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 持有调用方的列表并刷新; 选中状态取自各项
     */
    public void setData(List<TradeFilterPresenter.TradeTypeModelWithSelectStatus> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(SelectableCellFactory.create(context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TradeFilterPresenter.TradeTypeModelWithSelectStatus item = data.get(position);
        holder.cell.setText(item.getTradeType().getTradeTypeName());
        holder.cell.setSelected(item.isSelected());
        holder.cell.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (clickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                clickListener.onClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface ClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView cell;

        ViewHolder(TextView cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
