/*
 * Shows a history of coupon notifications in a RecyclerView, one card per CouponNotifyItemModel
 * with its time, status, member and usage counts, and a link to details. Each item's CouponTheme
 * picks the status text, the icon left of the time, the time color, and the backgrounds of the
 * title bar and the status label. These are resource ids resolved through ResourceUtil. setData
 * replaces the list and addItem inserts into it with a single-item change. Clicks on the details
 * link go by adapter position to an optional OnItemClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class NotifyCouponsAdapter extends RecyclerView.Adapter<NotifyCouponsAdapter.ViewHolder> {
    /**
     * Held by reference from setData, and addItem changes this same list, so setData must first be
     * given a modifiable list.
     */
    private List<CouponNotifyItemModel> items = null;
    private Context context;
    private OnItemClickListener listener;

    public NotifyCouponsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CouponNotifyItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * position must lie between 0 and the list size inclusive, as List.add requires.
     * notifyItemInserted then shifts the later rows down by one instead of redrawing them all. For
     * example, on a list of 3, addItem(x, 0) makes x row 0, and the old rows 0 to 2 become rows 1
     * to 3.
     */
    public void addItem(CouponNotifyItemModel item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_member_notify_coupon_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int finalPosition) {
        // Positions at or past the list size leave the recycled card as it was.
        if (finalPosition < items.size()) {
            final CouponNotifyItemModel notifyCoupon = items.get(finalPosition);
            holder.tvNotifyTime.setText(notifyCoupon.getNotifyTime());
            holder.tvNotifiedMemberCount.setText(notifyCoupon.getNotifyMemberCount());
            holder.tvCouponUsedCount.setText(notifyCoupon.getCouponUsedCount());
            holder.tvStimulateConsumer.setText(notifyCoupon.getStimulateConsume());
            holder.tvReturnMemberCount.setText(notifyCoupon.getReturnMemberCount());
            CouponNotifyItemModel.CouponTheme singleCouponTheme = notifyCoupon.getCouponTheme();
            Resources resources = context.getResources();
            holder.tvStatus.setText(singleCouponTheme.getStatusText());
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's own minimum size before it is placed left of the time.
            Drawable icon = ResourceUtil.getDrawable(resources, singleCouponTheme.getNotifyIconId());
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            holder.tvNotifyTime.setCompoundDrawables(icon, null, null, null);
            holder.tvNotifyTime.setTextColor(ResourceUtil.getColor(resources, singleCouponTheme.getNotifyTimeColorId()));
            // Every themed property is set on each bind, so a recycled card never keeps the theme
            // of the item it showed before.
            holder.rlCouponItemTitle.setBackgroundResource(singleCouponTheme.getNotifyTitleBgId());
            holder.tvStatus.setBackgroundResource(singleCouponTheme.getNotifyStatusTextBgId());
            // The holder's current adapter position goes to clickCheckDetail, so rows shifted by
            // addItem report their new position.
            holder.tvCheckCouponDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.clickCheckDetail(position);
                    }
                }
            });
        }
    }

    /**
     * Row 0 reports type 0 and every other row type 1, so RecyclerView recycles holders for the
     * first row apart from the rest. onCreateViewHolder inflates the same layout for both types.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_notify_time)
        TextView tvNotifyTime;

        @InjectView(R.id.tv_status)
        TextView tvStatus;

        @InjectView(R.id.tv_notified_member_count)
        TextView tvNotifiedMemberCount;

        @InjectView(R.id.tv_coupon_used_count)
        TextView tvCouponUsedCount;

        @InjectView(R.id.tv_stimulate_consumer)
        TextView tvStimulateConsumer;

        @InjectView(R.id.tv_return_member_count)
        TextView tvReturnMemberCount;

        @InjectView(R.id.tv_check_coupon_detail)
        TextView tvCheckCouponDetail;

        @InjectView(R.id.rl_coupon_item_title)
        RelativeLayout rlCouponItemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Receives the current adapter position of the card whose details link was clicked.
     */
    public interface OnItemClickListener {
        void clickCheckDetail(int position);
    }
}
