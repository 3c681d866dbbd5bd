/*
 * Lists goods attributes in a RecyclerView, each row showing the attribute name and its available
 * values joined by a full-width comma. Row taps and delete-icon taps go to an AttrListener as the
 * row's current adapter position, and the owner handles the change. setData swaps the backing list
 * without notifying, so the caller must refresh the view.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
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
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttrListAdapter extends RecyclerView.Adapter<GoodsAttrListAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_attr_name)
        TextView tvAttrName;
        @InjectView(R.id.tv_attr_values)
        TextView tvAttrValues;
        @InjectView(R.id.iv_attr_del)
        ImageView ivAttrDel;
        @InjectView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    private Context context;
    /**
     * Starts empty so getItemCount is zero before setData; setData keeps the given list rather
     * than copying it.
     */
    private List<GoodsAttrModel> attrs = new ArrayList<GoodsAttrModel>(0);

    public GoodsAttrListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsAttrModel> attrs) {
        this.attrs = attrs;
    }

    private AttrListener listener;

    public void setListener(AttrListener listener) {
        this.listener = listener;
    }

    @Override
    public GoodsAttrListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_edit_attr_new, parent, false);
        return new GoodsAttrListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsAttrListAdapter.ViewHolder holder, int p) {
        // A null model leaves the row's text and click listeners as they were from the last item
        // bound to this holder.
        GoodsAttrModel model = attrs.get(holder.getAdapterPosition());
        if (model != null) {
            if (!TextUtils.isEmpty(model.getName())) {
                holder.tvAttrName.setText(model.getName());
            } else {
                holder.tvAttrName.setText("");
            }

            // Only values with text and available equal to "1", ignoring case, are joined; for A
            // (available "1"), B ("0") and C ("1") the text becomes "A，C".
            StringBuilder sb = new StringBuilder();
            for (GoodsAttrModel.AttrValueModel value : model.getValues()) {
                String available = value.getAvailable();
                if (!TextUtils.isEmpty(value.getValue()) && !TextUtils.isEmpty(available) && available.equalsIgnoreCase("1")) {
                    sb.append(value.getValue()).append("，");
                }
            }

            // drop the trailing separator
            String values = sb.toString();
            holder.tvAttrValues.setText(values.isEmpty() ? "" : values.substring(0, values.length() - 1));
            // The listeners look up the position when clicked, so they report the row's place
            // after earlier inserts or removals; a removed row reports RecyclerView.NO_POSITION,
            // which is -1.
            holder.ivAttrDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDelete(holder.getAdapterPosition());
                    }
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
        return attrs.size();
    }

    /**
     * Callbacks get an adapter position; the adapter itself never changes attrs, so the listener
     * must update the list and notify.
     */
    public interface AttrListener {
        void onDelete(int p);

        void onClickItem(int p);
    }
}
