/*
 * Shows goods types in a RecyclerView in one of two modes chosen by renderAsSortTypeLayout: a
 * normal mode with edit and sold-out buttons that report taps through GoodsItemClickListener, and
 * a sort mode that shows only a drag handle. As an ItemTouchHelperListener it swaps list entries
 * when a row is moved, and its ViewHolder fades while picked up. setData must be called before the
 * list is shown, because the count and binding read the list without a null check. A mode change
 * only reaches rows bound afterwards, since the setter does not notify the adapter.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperViewHolder;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;

import java.util.Collections;
import java.util.List;

public class GoodsTypeDetailAdapter extends RecyclerView.Adapter<GoodsTypeDetailAdapter.ViewHolder> implements ItemTouchHelperListener {
    private List<GoodsTypeModel> goodsTypes;
    private Context context;
    private GoodsItemClickListener itemClickListener;
    /**
     * Read on every bind to pick which controls a row shows; false by default, so rows start in
     * normal mode.
     */
    private boolean sortLayout = false;

    private OnStartDragListener dragListener;

    public interface GoodsItemClickListener {

        void onEdit(View v, int position);

        void onSoldOut(View v, int position);
    }

    public GoodsTypeDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsTypeModel> list) {
        goodsTypes = list;
    }

    public void setItemClickListener(GoodsItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setDragListener(OnStartDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void renderAsSortTypeLayout(boolean sortLayout) {
        this.sortLayout = sortLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_type_detail_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null entry skips all binding for that row.
        GoodsTypeModel model = goodsTypes.get(position);
        if (model != null) {
            if (sortLayout) {
                holder.ivSortMoveHandle.setVisibility(View.VISIBLE);
                holder.tvGoodsEdit.setVisibility(View.GONE);
                holder.tvGoodsSoldOut.setVisibility(View.GONE);
            } else {
                holder.ivSortMoveHandle.setVisibility(View.GONE);
                holder.tvGoodsEdit.setVisibility(View.VISIBLE);
                // The click passes the row's bind-time position, so the listener must be set
                // before the user can tap.
                holder.tvGoodsEdit.setOnClickListener(v -> itemClickListener.onEdit(v, position));
                holder.tvGoodsSoldOut.setVisibility(View.VISIBLE);
                // The button's look is the reverse of the state: an unavailable type gets the
                // filled orange style with the goods_available text, and an available type gets
                // the gray-edged style with goods_sold_out.
                if (!model.isAvailable()) {
                    holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_orange_solid_circle_half);
                    holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_white));
                    holder.tvGoodsSoldOut.setText(R.string.goods_available);
                } else {
                    holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_gray_edge_circle_half);
                    holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_orange));
                    holder.tvGoodsSoldOut.setText(R.string.goods_sold_out);
                }
                holder.tvGoodsSoldOut.setOnClickListener(v -> itemClickListener.onSoldOut(v, position));
            }
            // Applied in both modes: unavailable types get a mid-gray title and available ones a
            // black title.
            if (!model.isAvailable()) {
                holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
            } else {
                holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_black));
            }
            holder.tvTypeTitle.setText(model.getTypeName());
        }
    }

    @Override
    public int getItemCount() {
        // Throws until setData has supplied a list.
        return goodsTypes.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The swap and the notified move agree only for neighbouring positions; for [A,B,C],
        // swapping 0 and 1 gives [B,A,C], exactly what notifyItemMoved(0, 1) shows. The list
        // object passed to setData is the one reordered.
        Collections.swap(goodsTypes, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Returning true reports the move as applied.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Holds one row's views, filled in by the generated ViewInjector. onItemSelected fades the
     * whole row to 70% opacity while it is picked up and onItemClear brings it back to full
     * opacity.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @InjectView(R.id.tv_type_title)
        TextView tvTypeTitle;
        @InjectView(R.id.tv_goods_sold_out)
        TextView tvGoodsSoldOut;
        @InjectView(R.id.tv_goods_edit)
        TextView tvGoodsEdit;
        @InjectView(R.id.iv_sort_move_handle)
        ImageView ivSortMoveHandle;
        @InjectView(R.id.ll_goods_type_root)
        RelativeLayout llGoodsTypeRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs after super so itemView is set; it fills the annotated fields or fails if one
            // of their ids is missing.
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void onItemSelected() {
            itemView.setAlpha(0.7F);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1.0F);
        }
    }
}
