/*
 * Shows goods types as a single-choice list: the row at currentChoosedPosition is drawn with an
 * orange title on white, and other rows get a black or gray title by availability on the common
 * background. Tapping a row reports it to GoodsTypeListener and records it as the choice.
 * Recording the choice does not redraw any row, so the highlight changes only on rows bound
 * afterwards. setData must be called before the list is shown, and setCurrentChoosedPositon sets
 * the starting choice.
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

public class GoodsTypeSimpleListAdapter extends RecyclerView.Adapter<GoodsTypeSimpleListAdapter.ViewHolder> {
    private Context context;
    private List<GoodsTypeModel> goodsTypes;
    /**
     * Defaults to 0, so the first row is highlighted until another position is set or tapped.
     */
    private int currentChoosedPosition = 0;
    private GoodsTypeListener goodsTypeListener;

    public GoodsTypeSimpleListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsTypeModel> list) {
        goodsTypes = list;
    }

    public void setGoodsTypeListener(GoodsTypeListener listener) {
        goodsTypeListener = listener;
    }

    public void setCurrentChoosedPositon(int currentChoosedPositon) {
        this.currentChoosedPosition = currentChoosedPositon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_type_simple_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The final copy is what the click lambda below captures.
        final int positionF = holder.getAdapterPosition();
        GoodsTypeModel model = goodsTypes.get(positionF);
        if (model != null) {
            holder.tvTypeTitle.setText(model.getTypeName());
            // The listener runs before the choice is stored, so during onClickItem
            // currentChoosedPosition still holds the previous choice.
            holder.llGoodsTypeRoot.setOnClickListener(v -> {
                goodsTypeListener.onClickItem(v, positionF);
                currentChoosedPosition = positionF;
            });
            // Selection wins over availability: a chosen unavailable type still gets the orange
            // title.
            if (currentChoosedPosition == positionF) {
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
        // Throws if setData was never called.
        return goodsTypes.size();
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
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
        void onClickItem(View v, int position);
    }
}
