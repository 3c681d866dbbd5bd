/*
 * Shows TradeListPopModel entries as rows of a name and a logo image, coloring the title of
 * selected entries orange and all others black. getView reuses a recycled row through the
 * ViewHolder stored in its tag, so each row is inflated and bound to its views only once.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.TradeListPopModel;

import java.util.ArrayList;
import java.util.List;

public class TradeListPopAdapter extends BaseAdapter {

    /**
     * Holds the row's title and logo views; the constructor fills them through ButterKnife
     * injection.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.iv_logo)
        SimpleDraweeView ivLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    private Context context;
    private LayoutInflater inflater;
    private List<TradeListPopModel> models = new ArrayList<TradeListPopModel>();

    public TradeListPopAdapter(Context context, List<TradeListPopModel> mList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Keeps the caller's list itself, so later changes to that list show after
        // notifyDataSetChanged; the default empty list is replaced.
        this.models = mList;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public TradeListPopModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeListPopModel model = models.get(position);

        ViewHolder holder;
        // A new row is inflated and its holder tagged on it once; a recycled row hands back that
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.popwindow_trade_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(model.getPayTypeName());
        holder.ivLogo.setImageURI(model.getImageUri());
        if (model.isSelected()) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.palette_orange));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.palette_black));
        }

        return convertView;
    }
}
