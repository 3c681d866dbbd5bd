/*
 * Shows a list of goods types in which one row is highlighted as chosen. currentPosition holds the
 * chosen index. Binding colors that row orange on white, and colors the others black or mid gray
 * by availability on the common background. Tapping a row reports it to GoodsTypeListener and
 * records it as the current one.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;

import java.util.List;

public class GoodsTypeChooseListAdapter extends RecyclerView.Adapter<GoodsTypeChooseListAdapter.ViewHolder> {

    private List<GoodsTypeModel> goodsTypes;
    private Context context;
    private GoodsTypeListener listener;
    /**
     * Starts at 0, so the first row is highlighted until another one is chosen.
     */
    private int currentPosition;

    public GoodsTypeChooseListAdapter(Context context) {
        this.context = context;
        this.currentPosition = 0;
    }

    public void setData(List<GoodsTypeModel> goodsTypes) {
        this.goodsTypes = goodsTypes;
    }

    public void setGoodsTypeListener(GoodsTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index; rows already drawn keep their colors until they are rebound.
     */
    public void setCurrentChoosedPositon(int positon) {
        this.currentPosition = positon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.viewholder_goods_type_choose_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final int adapterPosition = holder.getAdapterPosition();
        GoodsTypeModel model = goodsTypes.get(adapterPosition);
        if (model != null) {
            holder.tvTypeTitle.setText(model.getTypeName());

            // The listener is called without a null check, so setGoodsTypeListener must come
            // first. The callback receives the adapter position captured at bind time.
            // currentPosition is updated after the callback and nothing is notified, so the
            // highlight moves only when rows rebind.
            holder.llGoodsTypeRoot.setOnClickListener((View v) -> {
                listener.onClickItem(v, adapterPosition);
                currentPosition = adapterPosition;
            });

            // For example, currentPosition 2 makes row 2 orange on white, while an unavailable row
            // 3 gets mid-gray text on common_background_color.
            if (currentPosition == adapterPosition) {
                holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.llGoodsTypeRoot.setBackgroundColor(context.getResources().getColor(R.color.palette_white));
            } else {
                if (model.isAvailable()) {
                    holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_black));
                } else {
                    holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                }
                holder.llGoodsTypeRoot.setBackgroundColor(context.getResources().getColor(R.color.common_background_color));
            }
        }
    }

    @Override
    public int getItemCount() {
        // goodsTypes starts null, so setData must be called before the list is laid out.
        return goodsTypes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_type_title)
        TextView tvTypeTitle;
        @InjectView(R.id.ll_goods_type_root)
        RelativeLayout llGoodsTypeRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface GoodsTypeListener {
        void onClickItem(View view, int position);
    }

}
