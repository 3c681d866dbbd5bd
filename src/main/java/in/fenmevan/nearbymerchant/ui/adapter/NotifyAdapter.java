/*
 * Lists notification types in a RecyclerView and reports row clicks by position to an optional
 * OnItemClickListener. setData replaces the list and redraws every row. onBindViewHolder fills the
 * icon, title and description from a NotifyTypeModel, hooks the click and hides the divider under
 * the last row. The listener may be set or changed at any time, because each click reads the field
 * when it happens.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;

import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.ViewHolder> {
    private List<NotifyTypeModel> items = null;
    private Context context;
    private OnItemClickListener listener;

    public NotifyAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<NotifyTypeModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_notify, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int finalPosition) {
        // Positions at or past the list size leave the row untouched.
        if (finalPosition < items.size()) {
            NotifyTypeModel notifyTypeModel = items.get(finalPosition);
            holder.sdvIcon.setImageURI(notifyTypeModel.getIcon());
            holder.tvTitle.setText(notifyTypeModel.getTitle());
            holder.tvDes.setText(notifyTypeModel.getDes());
            // holder.itemView is the holder's own field bound to notify_v_item, so that view is
            // the click area. The position passed on is the one captured when the row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.clickItem(finalPosition);
                    }
                }
            });
            // Only the last row loses its divider. The else branch restores it because a recycled
            // holder may have been the last row before. For example, with 3 items position 2 hides
            // it and positions 0 and 1 show it.
            if (finalPosition == items.size() - 1){
                holder.ivDivide.setVisibility(View.GONE);
            } else {
                holder.ivDivide.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.member_notify_sdv_icon)
        SimpleDraweeView sdvIcon;
        @InjectView(R.id.notify_tv_title)
        TextView tvTitle;
        @InjectView(R.id.member_notify_tv_limitdes)
        TextView tvLimitDes;
        @InjectView(R.id.member_notify_tv_des)
        TextView tvDes;
        @InjectView(R.id.member_notify_iv_divide)
        ImageView ivDivide;
        /**
         * This field hides RecyclerView.ViewHolder.itemView, so the two names can refer to
         * different views.
         */
        @InjectView(R.id.notify_v_item)
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Receives the bound position of the clicked row.
     */
    public interface OnItemClickListener {
        void clickItem(int position);
    }

}
