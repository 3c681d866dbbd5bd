/*
 * Lists one attribute's values as editable text rows, each with a delete icon whose taps reach an
 * AttrValueListener as the row's current adapter position. setData swaps the backing list without
 * notifying, and the listener must change the list and refresh the view itself.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttrValuesListAdapter extends RecyclerView.Adapter<GoodsAttrValuesListAdapter.ViewHolder> {

    private Context context;
    /**
     * Empty until setData, which keeps the given list itself.
     */
    private List<GoodsAttrModel.AttrValueModel> values = new ArrayList<GoodsAttrModel.AttrValueModel>(0);

    public GoodsAttrValuesListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsAttrModel.AttrValueModel> values) {
        this.values = values;
    }

    private AttrValueListener listener;

    public void setListener(AttrValueListener listener) {
        this.listener = listener;
    }

    @Override
    public GoodsAttrValuesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_manager_attr_value, parent, false);
        return new GoodsAttrValuesListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsAttrValuesListAdapter.ViewHolder holder, int p) {
        GoodsAttrModel.AttrValueModel model = values.get(holder.getAdapterPosition());
        // Text is set only for values with available "1"; other rows are shown empty.
        // getAvailable must not be null here.
        if (model != null && model.getAvailable().equalsIgnoreCase("1")) {
            holder.etAttrValue.setText(model.getValue());
        } else {
            holder.etAttrValue.setText("");
        }

        // The lambda reads the position at click time, so deletions above the row do not make it
        // report a stale index; a detached row gives -1.
        holder.ivDel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Typed text is not written back to the model, so it lives only in etAttrValue, which is
     * public for code outside the adapter to read.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.et_attr_value)
        public EditText etAttrValue;
        @InjectView(R.id.iv_del)
        ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Receives the position to delete; the adapter neither removes the value nor notifies.
     */
    public interface AttrValueListener {
        void onDelete(int p);
    }
}
