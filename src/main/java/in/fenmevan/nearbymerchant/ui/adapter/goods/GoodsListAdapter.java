/*
 * Feeds a RecyclerView of goods rows and lets the rows be reordered by drag. onCreateViewHolder
 * inflates one row layout, and ViewHolder binds its widgets and currency labels. onBindViewHolder
 * then fills the image, name, prices, multi-spec badge and sold-out styling from the NewGoodsModel
 * at that position. The sortMode flag, set through renderAsSortTypeLayout, switches each row
 * between a drag handle and the edit and sold-out buttons. While a drag runs, onItemMove swaps
 * entries in the shared goodsList; taps go out through GoodsItemClickListener and drag starts
 * through OnStartDragListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperViewHolder;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.Collections;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> implements ItemTouchHelperListener {

    /**
     * The list handed in by setData is kept by reference, so swaps made by onItemMove change the
     * caller's list as well.
     */
    private List<NewGoodsModel>           goodsList;
    private Context                 context;
    private GoodsItemClickListener  itemClickListener;
    /**
     * Read only while binding, so a new value from renderAsSortTypeLayout affects only rows bound
     * afterwards; rows already on screen switch only once they are rebound.
     */
    private boolean sortMode = false;
    private OnStartDragListener dragListener;

    /**
     * Only stores the list and makes no notify call, so refreshing the view is left to the caller.
     */
    public void setData(List<NewGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(GoodsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDragListener(OnStartDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void renderAsSortTypeLayout(boolean sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.viewholder_goods_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each branch below sets visibility, colors and text in both directions, because holders are
     * reused and would otherwise keep the look of the row they showed before. A null entry leaves
     * the recycled holder exactly as it was.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        NewGoodsModel model = goodsList.get(position);
        if (model != null) {
            holder.dvGoodsImg.setImageURI(model.getImageUri());
            holder.tvGoodsName.setText(model.getGoodsName());

            // setFlags replaces the whole paint flag set with strike-through plus anti-aliasing,
            // so both original-price views are always drawn struck through, whether or not they
            // are shown.
            holder.tvGoodsOriginPriceLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tvGoodsOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // The struck-out original price appears only when a cheap price exists and differs
            // from the original as a string. For example, cheap "8" with origin "10" shows 10
            // struck out and 8 as the price. Cheap "" or "10" hides the original and puts 10 in
            // the cheap-price slot.
            if (!TextUtils.isEmpty(model.getCheapPrice()) &&  !model.getCheapPrice().equals(model.getOriginPrice())) {
                holder.tvGoodsOriginPrice.setVisibility(View.VISIBLE);
                holder.tvGoodsOriginPriceLabel.setVisibility(View.VISIBLE);
                holder.tvGoodsOriginPrice.setText(model.getOriginPrice());
                holder.tvGoodsCheapPrice.setText(model.getCheapPrice());
            } else {
                holder.tvGoodsOriginPrice.setVisibility(View.GONE);
                holder.tvGoodsOriginPriceLabel.setVisibility(View.GONE);
                holder.tvGoodsCheapPrice.setText(model.getOriginPrice());
            }

            // The multi-spec badge needs more than one specification; a null list or a single
            // entry hides it. Sort mode further down hides it again in every case.
            if (model.getSpecificationModels() != null && model.getSpecificationModels().size() > 1) {
                holder.tvGoodsMultiSpec.setVisibility(View.VISIBLE);
            } else {
                holder.tvGoodsMultiSpec.setVisibility(View.GONE);
            }

            // Sold-out rows get the cover layer, the sold-out mark and gray texts. Here the toggle
            // text uses the goods_available string, and the else branch uses goods_sold_out with
            // the opposite colors and background.
            if (model.isSoldOut()) {
                holder.ivGoodsSoldOut.setVisibility(View.VISIBLE);
                holder.ivGoodsImgCoverLayer.setVisibility(View.VISIBLE);
                holder.tvGoodsName.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsCheapPrice.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsCheapPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsOriginPrice.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsOriginPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsMultiSpec.setBackgroundResource(R.drawable.shape_gray_corner_solid);
                holder.tvGoodsSoldOut.setText(context.getString(R.string.goods_available));
                holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_white));
                holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_orange_solid_circle_half);
            } else {
                holder.ivGoodsSoldOut.setVisibility(View.GONE);
                holder.ivGoodsImgCoverLayer.setVisibility(View.GONE);
                holder.tvGoodsName.setTextColor(context.getResources().getColor(R.color.palette_black));
                holder.tvGoodsCheapPrice.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.tvGoodsCheapPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.tvGoodsOriginPrice.setTextColor(context.getResources().getColor(R.color.palette_gray));
                holder.tvGoodsOriginPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_gray));
                holder.tvGoodsMultiSpec.setBackgroundResource(R.drawable.shape_orange_corner_solid);
                holder.tvGoodsSoldOut.setText(context.getString(R.string.goods_sold_out));
                holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_gray_edge_circle_half);
            }

            // Sort mode shows only the drag handle. The edit and sold-out views are hidden rather
            // than stripped of their listeners, so listeners set in an earlier normal-mode bind
            // stay attached but can't be tapped.
            if (sortMode) {
                holder.tvGoodsMultiSpec.setVisibility(View.GONE);
                holder.ivSortMoveHandle.setVisibility(View.VISIBLE);
                holder.tvGoodsEdit.setVisibility(View.GONE);
                holder.tvGoodsSoldOut.setVisibility(View.GONE);
                // Touching the move handle starts a drag. Returning false lets the event keep
                // propagating.
                holder.ivSortMoveHandle.setOnTouchListener((v, event) -> {
                    // Only ACTION_DOWN starts the drag, passing this holder to
                    // OnStartDragListener. With no drag listener set, the touch does nothing here.
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        if (dragListener != null) {
                            dragListener.onStartDrag(holder);
                        }
                    }
                    return false;
                });
            } else {
                holder.ivSortMoveHandle.setVisibility(View.GONE);
                holder.tvGoodsEdit.setVisibility(View.VISIBLE);
                // itemClickListener is called without a null check, so setItemClickListener must
                // be called before anyone taps a row's edit or sold-out view in normal mode. The
                // position passed is the one captured when this row was bound.
                holder.tvGoodsEdit.setOnClickListener(view -> itemClickListener.onEdit(view, position));
                holder.tvGoodsSoldOut.setVisibility(View.VISIBLE);
                holder.tvGoodsSoldOut.setOnClickListener(view -> itemClickListener.onSoldOut(view, position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // goodsList starts null, so setData must be called before the RecyclerView asks for the
        // count.
        return goodsList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps just the two entries, for example swap(list, 1, 3) on [a, b, c, d] gives [a, d, c,
        // b]. notifyItemMoved then moves the row on screen to match, and returning true reports
        // the move as accepted.
        Collections.swap(goodsList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Holds one row's widgets and reacts to being picked up for a drag. The currency symbol labels
     * are set once here, because no bind step changes their text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @InjectView(R.id.dv_goods_img)
        SimpleDraweeView  dvGoodsImg;
        @InjectView(R.id.tv_goods_name)
        TextView          tvGoodsName;
        @InjectView(R.id.tv_goods_origin_price_label)
        TextView          tvGoodsOriginPriceLabel;
        @InjectView(R.id.tv_goods_origin_price)
        TextView          tvGoodsOriginPrice;
        @InjectView(R.id.tv_goods_cheap_price)
        TextView          tvGoodsCheapPrice;
        @InjectView(R.id.ll_goods_cheap_price)
        LinearLayout      llGoodsCheapPrice;
        @InjectView(R.id.tv_goods_sold_out)
        TextView          tvGoodsSoldOut;
        @InjectView(R.id.tv_goods_edit)
        TextView          tvGoodsEdit;
        @InjectView(R.id.iv_sort_move_handle)
        ImageView         ivSortMoveHandle;
        @InjectView(R.id.iv_goods_sold_out)
        ImageView         ivGoodsSoldOut;
        @InjectView(R.id.rl_activity_manage_item)
        RelativeLayout    rlActivityManageItem;
        @InjectView(R.id.tv_goods_multi_spec)
        TextView          tvGoodsMultiSpec;
        @InjectView(R.id.iv_goods_img_cover_layer)
        ImageView         ivGoodsImgCoverLayer;
        @InjectView(R.id.tv_goods_cheap_price_label)
        TextView          tvGoodsCheapPriceLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            Context context = itemView.getContext().getApplicationContext();
            tvGoodsCheapPriceLabel.setText(MoneyUtil.getCurrencySymbol(context));
            tvGoodsOriginPriceLabel.setText(MoneyUtil.getCurrencySymbol(context));
        }

        /**
         * Dims the row to 70% opacity while it is held; onItemClear restores full opacity when it
         * is released.
         */
        @Override
        public void onItemSelected() {
            itemView.setAlpha(0.7f);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1.0f);
        }
    }

    /**
     * Receives taps on a row's edit and sold-out views in normal mode, together with the row's
     * bound position.
     */
    public interface GoodsItemClickListener {
        void onEdit(View view, int position);

        void onSoldOut(View view, int position);
    }

}
