/*
 * Lists the specifications of one goods item, each with a name, prices, a delete action and a tap
 * action. onBindViewHolder reads the GoodsSpecificationModel at the holder's adapter position,
 * fills the name and price texts, and wires the delete icon and the root to SpecListener. The
 * positions passed to the listener are read at tap time, not at bind time.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecificationListAdapter extends RecyclerView.Adapter<GoodsSpecificationListAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before setData. setData replaces the list
     * by reference and makes no notify call.
     */
    private List<GoodsSpecificationModel>   specifications = new ArrayList<>(0);
    private Context                         context;
    private SpecListener                    listener;

    public GoodsSpecificationListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsSpecificationModel> specificationModelList) {
        this.specifications = specificationModelList;
    }

    public void setListener(SpecListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.viewholder_goods_edit_spec_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Reads the holder's adapter position rather than the position argument.
        GoodsSpecificationModel specificationModel = specifications.get(holder.getAdapterPosition());

        if (specificationModel != null) {

            // A null or empty title writes "", so a recycled holder doesn't keep an older name.
            if (!TextUtils.isEmpty(specificationModel.getTitle())) {
                holder.etSpecName.setText(specificationModel.getTitle());
            } else {
                holder.etSpecName.setText("");
            }

            String checkPrice = specificationModel.getCheapPrice();
            String originPrice = specificationModel.getOriginPrice();
            // Without a cheap price, the original price goes into the cheap-price view through the
            // money-sign format, and the original slot is blanked. For example, origin "12" with
            // cheap "" shows only the formatted 12. With both prices set, the original is shown
            // struck through beside the cheap one.
            if (TextUtils.isEmpty(checkPrice)) {
                holder.tvCheapPrice.setText(context.getString(R.string.common_money_sign_placeholder, originPrice));
                holder.tvOriginPrice.setText("");
            } else {
                holder.tvOriginPrice.setText(context.getString(R.string.common_money_sign_placeholder, specificationModel.getOriginPrice()));
                // setFlags replaces all paint flags with strike-through alone, which is why
                // anti-aliasing is turned back on in the next line.
                holder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvOriginPrice.getPaint().setAntiAlias(true);
                holder.tvCheapPrice.setText(context.getString(R.string.common_money_sign_placeholder, specificationModel.getCheapPrice()));
            }

            holder.ivSpecDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when tapped, so it reflects rows added or removed since
                    // binding. With no listener set, the tap does nothing.
                    if (listener != null)
                        listener.onDelete(holder.getAdapterPosition());
                }
            });

            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClickItem(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return specifications.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_spec_name)
        TextView        etSpecName;
        @InjectView(R.id.tv_origin_price)
        TextView        tvOriginPrice;
        @InjectView(R.id.tv_cheap_price)
        TextView        tvCheapPrice;
        @InjectView(R.id.iv_spec_del)
        ImageView       ivSpecDel;
        @InjectView(R.id.rl_root)
        RelativeLayout  rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }



    }

    /**
     * Both callbacks take the adapter position of the tapped row.
     */
    public interface SpecListener {
        void onDelete(int position);

        void onClickItem(int position);
    }

}
