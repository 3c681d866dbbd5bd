/*
 * Binds ActivityInfo.Info entries to rows of the shared letter-index layout. The title line shows
 * the name, and the content line shows a string formatted from price, start time and end time.
 * Clicks are reported by position through BaseRvAdapter's listener. The list belongs to the
 * caller, which must refresh the adapter after setData.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;

import java.util.List;

/**
 * 外卖菜品活动列表: 每行为活动名, 以及活动价和起止时间; 点击回调位置.
 */
public class ActivityManageListAdapter extends BaseRvAdapter<ActivityManageListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Null until setData is called. getItemCount then reports 0, so onBindViewHolder is never
     * asked for a row.
     */
    private List<ActivityInfo.Info> activities;

    public ActivityManageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 持有调用方的列表; 调用方随后 notifyDataSetChanged
     */
    public void setData(List<ActivityInfo.Info> activities) {
        // Keeps the caller's list reference without copying it. No notification is sent here.
        this.activities = activities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.viewholder_letter_index_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Items come from the list by adapter position, so the position must be below
        // getItemCount.
        ActivityInfo.Info info = activities.get(position);
        holder.title.setText(info.title);
        // The format arguments are passed in the order price, start time, end time, and the string
        // resource must accept three arguments.
        holder.detail.setText(context.getString(R.string.take_out_act_item_detail, info.price,
                info.start_time, info.end_time));
        // A new listener is set on each bind. It reads the holder's position when the click
        // happens rather than the bound position, so a row that has moved reports its current
        // index. NO_POSITION, seen while the row is being removed or rebound, is dropped.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                notifyItemClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return activities == null ? 0 : activities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            detail = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
