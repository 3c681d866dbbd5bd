/*
 * Shows service entries as rows with an icon, a name and an optional tip label. notifyDataChanged
 * swaps in a new list and redraws every row. onBindViewHolder fills each row from its
 * MchtServiceModel. On a tap, it hides the row's tip and then passes the tap to
 * MchtServiceClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;

import java.util.List;

public class MchtServiceAdapter extends RecyclerView.Adapter<MchtServiceAdapter
        .ServiceViewHolder> {

    private Context context;

    private List<MchtServiceModel> services;

    private MchtServiceClickListener clickListener;

    public MchtServiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference; a null list gives zero rows through getItemCount.
     */
    public void notifyDataChanged(List<MchtServiceModel> services) {
        this.services = services;
        notifyDataSetChanged();
    }

    public void setClickListener(MchtServiceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface MchtServiceClickListener {
        void onItemClick(int pos, View v);
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_service, parent,
                false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ServiceViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        // The model is looked up by getAdapterPosition, while the click below reports the position
        // from bind time; the annotation on the parameter silences the lint check against keeping
        // that position.
        if (position < services.size()) {
            final MchtServiceModel model = services.get(holder.getAdapterPosition());
            holder.dvServiceIcon.setImageURI(Uri.parse(model.getIcon()));
            holder.tvServiceName.setText(model.getName());

            // The tip shows only when the model asks for a recommend view and its text is not
            // empty; for example, hasRecommendView true with empty text keeps the tip GONE.
            if (model.isHasRecommendView()) {
                String tips = model.getRecommendText();
                if (!TextUtils.isEmpty(tips)) {
                    holder.tvTip.setText(tips);
                    holder.tvTip.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTip.setVisibility(View.GONE);
                }
            } else {
                holder.tvTip.setVisibility(View.GONE);
            }

            holder.llRoot.setOnClickListener(v -> {
                // Only this view's tip is hidden; the model is unchanged, so a later rebind shows
                // the tip again.
                holder.tvTip.setVisibility(View.GONE);
                if (clickListener != null) {
                    clickListener.onItemClick(position, v);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    /**
     * ButterKnife.inject fills these four fields from the inflated viewholder_service layout.
     */
    public static class ServiceViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.dv_service_icon)
        SimpleDraweeView dvServiceIcon;
        @InjectView(R.id.tv_service_name)
        TextView tvServiceName;
        @InjectView(R.id.tv_tip)
        TextView tvTip;
        @InjectView(R.id.ll_root)
        RelativeLayout llRoot;

        ServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
