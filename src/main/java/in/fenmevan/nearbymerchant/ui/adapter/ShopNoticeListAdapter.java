/*
 * Adapter for a RecyclerView list of shop notices. Each row shows a notice's create time, content,
 * validity period, three counts and a theme-dependent status label. setData replaces the list,
 * addData puts one notice at the top, and onBindViewHolder fills a row from the notice at its
 * position. When a notice's state is 1, its delete text is shown, and tapping it passes the row's
 * current adapter position to the OnItemClickListener set through setListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class ShopNoticeListAdapter extends RecyclerView.Adapter<ShopNoticeListAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener clickListener;
    /**
     * Stays null until setData is called; until then getItemCount reports 0.
     */
    private List<ShopNoticeItemModel> notices = null;

    public ShopNoticeListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ShopNoticeItemModel> notices) {
        this.notices = notices;
        notifyDataSetChanged();
    }

    /**
     * Expects setData to have supplied a list that allows adding at index 0; notifyItemInserted(0)
     * then animates only the new row and shifts the rest down by one.
     */
    public void addData(ShopNoticeItemModel item) {
        notices.add(0, item);
        notifyItemInserted(0);
    }

    public void setListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void clickDelete(int pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_shop_notice_list, parent, false);
        ViewHolder viewHolder =  new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < notices.size()) {
            ShopNoticeItemModel noticeItem = notices.get(position);
            holder.tvNotifyTime.setText(noticeItem.getCreateTime());
            holder.tvNotifyContent.setText(noticeItem.getNotifyContent());
            holder.tvValidTime.setText(noticeItem.getValidTime());
            ShopNoticeItemModel.ItemTheme itemTheme = noticeItem.getItemTheme();
            if (itemTheme != null) {
                final Resources resource = context.getResources();
                Drawable drawable = ResourceUtil.getDrawable(resource, itemTheme.getNotifyIconId());
                // Compound drawables are drawn at their bounds, so the icon is sized to its
                // minimum width and height before it is attached at the left of the time text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                holder.tvNotifyTime.setCompoundDrawables(drawable, null, null, null);
                holder.tvNotifyTime.setTextColor(ResourceUtil.getColor(resource, itemTheme.getNotifyTimeColorId()));
                holder.vTitle.setBackgroundResource(itemTheme.getNotifyTitleBgId());

                // The status label is shown only for a themed notice, with its text and background
                // both taken from the theme; without a theme it is hidden.
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(itemTheme.getStatusText());
                holder.tvStatus.setBackgroundResource(itemTheme.getNotifyStatusTextBgId());
            } else {
                holder.tvStatus.setVisibility(View.GONE);
            }

            holder.tvMemberCount.setText(noticeItem.getMemberCount());
            holder.tvTradeCount.setText(noticeItem.getTradeCount());
            holder.tvPayCount.setText(noticeItem.getPayCount());

            // Only notices with state 1 get a visible delete action; any other state hides it.
            if (noticeItem.getState() == 1) {
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvDelete.setOnClickListener(v -> {
                    if (clickListener != null) {
                        // The position is read at click time, not bind time, so it stays correct
                        // after addData shifts rows down.
                        int pos = holder.getAdapterPosition();
                        clickListener.clickDelete(pos);
                    }
                });
            } else {
                holder.tvDelete.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return notices == null ? 0 : notices.size();
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.market_tv_notify_time)
        TextView tvNotifyTime;
        @InjectView(R.id.market_tv_notify_status)
        TextView tvStatus;
        @InjectView(R.id.market_tv_notify_content)
        TextView tvNotifyContent;
        @InjectView(R.id.market_tv_valid_time)
        TextView tvValidTime;
        @InjectView(R.id.market_tv_member_count)
        TextView tvMemberCount;
        @InjectView(R.id.market_tv_trade_count)
        TextView tvTradeCount;
        @InjectView(R.id.market_tv_pay_count)
        TextView tvPayCount;
        @InjectView(R.id.market_tv_delete)
        TextView tvDelete;
        @InjectView(R.id.market_rl_title)
        View vTitle;
        @InjectView(R.id.notify_v_item)
        View itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }


    }
}
