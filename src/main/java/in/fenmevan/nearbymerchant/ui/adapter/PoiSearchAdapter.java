/*
 * Lists place search results in a RecyclerView. Each row shows an optional location icon, a shop
 * name, and an address joined from province, city and street address. setViewModels swaps in the
 * list and refreshes the view. onBindViewHolder hides rows whose model is null, fills all other
 * rows, and reports clicks by position to the OnRecycleViewListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;

import java.util.List;

public class PoiSearchAdapter extends RecyclerView.Adapter<PoiSearchAdapter.ViewHolder> {

    private Context context;

    private List<PoiSearchModel> viewModels;

    private OnRecycleViewListener listener;

    public PoiSearchAdapter(Context context) {
        this.context = context;
    }

    public void setOnRecycleViewListener(OnRecycleViewListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_poi_searchitem, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(position > getItemCount()){
            holder.rootView.setVisibility(View.GONE);
            return;
        }
        final PoiSearchModel viewModel = viewModels.get(position);
        // A null entry hides the whole row. A later bind of a non-null model makes the row visible
        // again.
        if(viewModel == null) {
            holder.rootView.setVisibility(View.GONE);
            return;
        }
        holder.rootView.setVisibility(View.VISIBLE);
        // Both branches set the visibility and the background, so a recycled row does not keep the
        // icon from an earlier result.
        if(viewModel.isLocation()) {
            holder.imgLocation.setVisibility(View.VISIBLE);
            holder.imgLocation.setBackgroundResource(R.drawable.icon_location_gray);
        } else {
            holder.imgLocation.setVisibility(View.GONE);
            holder.imgLocation.setBackgroundDrawable(null);
        }

        String tempName = viewModel.getShopName();
        // A null or empty name becomes "", which clears any text left from a recycled row.
        if(!TextUtils.isEmpty(tempName)) {
            holder.tvShopName.setText(tempName);
        } else {
            holder.tvShopName.setText("");
        }

        // Joins the non-empty parts with the separator. City is skipped when it equals the text
        // gathered so far, which at that point is the province alone or nothing. With separator S:
        // province P, city P and address A give "PSA"; province P, city C and an empty address
        // give "PSC"; all empty gives "".
        StringBuilder sbTemp = new StringBuilder("");
        String separator = context.getString(R.string.poi_address_separator);
        String province = viewModel.getProvince();
        if(!TextUtils.isEmpty(province)) {
            sbTemp.append(province);
        }
        String city = viewModel.getCity();
        if(!TextUtils.isEmpty(city) && !sbTemp.toString().equals(city)) {
            sbTemp.append(sbTemp.length() > 0 ? separator : "").append(city);
        }
        String address = viewModel.getShopAddress();
        if(!TextUtils.isEmpty(address)) {
            sbTemp.append(sbTemp.length() > 0 ? separator : "").append(address);
        }
        holder.tvShopAddress.setText(sbTemp.toString());

        // Captures the bind-time position parameter and passes it on only when a listener is set.
        holder.rootView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(position);
            }
        });
    }

    public void setViewModels(List<PoiSearchModel> viewModels) {
        this.viewModels = viewModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return viewModels == null ? 0 : viewModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img_location)
        ImageView imgLocation;

        @InjectView(R.id.tv_shop_name)
        TextView tvShopName;

        @InjectView(R.id.tv_shop_address)
        TextView tvShopAddress;

        @InjectView(R.id.v_divider)
        View vDivider;

        @InjectView(R.id.root_view)
        LinearLayout rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnRecycleViewListener {
        void onItemClicked(int position);
    }
}
