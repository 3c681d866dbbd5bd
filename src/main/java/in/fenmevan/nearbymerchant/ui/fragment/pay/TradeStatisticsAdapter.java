/*
 * Fills a RecyclerView with per-shop or per-operator trade totals, optionally preceded by one
 * header view at adapter position 0. setHeaderView and setData store state that getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder all read, so each row position is
 * mapped back to a stats index by subtracting one when a header exists. Rows pick their icon and
 * label by item type, and clicks are reported with the list index rather than the adapter
 * position.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

import java.util.List;

public class TradeStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null means no header; when set, it occupies position 0 and shifts every row down by one.
     */
    private View headerView;
    private Context context;
    /**
     * Stays null until setData is called; getItemCount then counts only the header.
     */
    private List<TradeFilterResultModel.SingleTypeStat> stats;

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onClick(View view, int pos);
    }

    public TradeStatisticsAdapter(Context context) {
        this.context = context;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Announces a single item at position 0, matching the +1 that getItemCount adds for a
        // header.
        notifyItemInserted(0);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the given list by reference and redraws all rows; null is accepted and yields zero
     * rows.
     */
    public void setData(List<TradeFilterResultModel.SingleTypeStat> rows) {
        stats = rows;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        RecyclerView.ViewHolder holder;
        // Type 0 only comes from getItemViewType when a header is set; the header view instance
        // itself is wrapped, not inflated.
        if (headerView != null && viewType == 0) {
            holder = new HeaderViewHolder(headerView);
        } else {
            // Inflated against the parent for layout params but not attached, since RecyclerView
            // attaches holders itself.
            View v = LayoutInflater.from(context).inflate(R.layout.viewholder_trade_statistics_item, parent, false);
            holder = new ViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // Position 0 is typed as header only when a header is set, and is then skipped.
        if (getItemViewType(position) == 0) {
            return;
        }
        // Shifts past the header when set: adapter position 3 binds stats.get(2).
        final int final_position = headerView == null ? position : position - 1;
        TradeFilterResultModel.SingleTypeStat t = stats.get(final_position);
        ViewHolder viewHolder = (ViewHolder)holder;

        // Item type 0 gets the store icon and label; any other value, including 1, gets the
        // operator account look.
        if(t.getItemType() == 0){

            viewHolder.viewIcon.setBackgroundResource(R.drawable.shape_tag_bg_store);
            viewHolder.tvTitle.setLabel(context.getString(R.string.common_store_with_colon));
        }else{

            viewHolder.viewIcon.setBackgroundResource(R.drawable.shape_tag_bg_cashier);
            viewHolder.tvTitle.setLabel(context.getString(R.string.common_operate_account_with_colon));
        }
        viewHolder.tvTitle.setText(t.getName());
        viewHolder.tvTradeCount.setText(String.valueOf(t.getTotalNum()));
        // Both amounts are formatted by MoneyUtil.convertFromUnitPrice, while the count is shown
        // as a plain decimal.
        viewHolder.tvDealMoney.setText(MoneyUtil.convertFromUnitPrice(t.getTotalAmt(),context));
        viewHolder.tvOrderMoney.setText(MoneyUtil.convertFromUnitPrice(t.getOrderAmt(),context));

        // A fresh listener is set on every bind and captures final_position, so the callback
        // receives the stats index: with a header, tapping adapter position 3 reports 2.
        // itemClickListener is read at click time, so a listener set after binding still gets
        // clicks.
        viewHolder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(v, final_position);
            }
        });
    }

    /**
     * Row holder whose fields are filled by ButterKnife.inject in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.icon)
        View viewIcon;
        @InjectView(R.id.tv_title)
        LabelTextView tvTitle;
        @InjectView(R.id.tv_trade_count)
        TextView tvTradeCount;
        @InjectView(R.id.tv_deal_money)
        TextView tvDealMoney;
        @InjectView(R.id.tv_order_money)
        TextView tvOrderMoney;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Wraps the header view unchanged; onBindViewHolder never binds it, so its content is set by
     * whoever owns that view.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }

    @Override
    public int getItemCount(){
        // Example: a header and 4 stats give 5 items; no header and null stats give 0.
        int headerCount = headerView == null ? 0 : 1;
        return (stats == null ? 0 : stats.size()) + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when a header view is set.
        return headerView != null && position == 0 ? 0 : 1;
    }

}
