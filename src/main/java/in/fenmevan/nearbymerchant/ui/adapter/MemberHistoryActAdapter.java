/*
 * Shows a list of member activity history records, one row per record, each filled with the
 * record's duration, card, collect and exchange counts, point condition, gift, and an optional
 * multiple-points hint. setData swaps in the caller's list and redraws everything; getItemCount
 * reports 0 until then.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel;

import java.util.List;

public class MemberHistoryActAdapter extends RecyclerView.Adapter<MemberHistoryActAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference from setData; null until the first call.
     */
    private List<MemberActListHistoryModel.MemberActHistoryModel> data;

    public MemberHistoryActAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list rather than a copy and refreshes all rows.
     */
    public void setData(List<MemberActListHistoryModel.MemberActHistoryModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MemberHistoryActAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row layout's own layout parameters
        // apply while RecyclerView does the attaching.
        View root = LayoutInflater.from(context).inflate(R.layout.viewholder_member_setpoint,
                parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MemberHistoryActAdapter.ViewHolder holder, int position) {
        // Binding only runs while getItemCount is above 0, so data is set by then; a position at
        // or past the end leaves the holder as it was.
        if (data.size() > position) {
            MemberActListHistoryModel.MemberActHistoryModel actModel = data.get(position);
            holder.tvActDuration.setText(actModel.getActDuration());
            holder.tvActSendCardCount.setText(actModel.getSendCardCount());
            holder.tvMemberActCollectCount.setText(actModel.getCollectPointCount());
            holder.tvMemberActReachCount.setText(actModel.getExchangedCount());
            holder.tvCollectPointCondition.setText(actModel.getCollectPointCondition());
            holder.tvActRewardGift.setText(actModel.getActGift());
            // Both branches set visibility because holders are reused; otherwise a hint shown or
            // hidden for one record would carry over to another.
            if (actModel.isGatherMultiplePoints()) {
                holder.tvGatherMorePointsHint.setVisibility(View.VISIBLE);
            } else {
                holder.tvGatherMorePointsHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_act_duration)
        TextView tvActDuration;

        @InjectView(R.id.tv_act_send_card_count)
        TextView tvActSendCardCount;

        @InjectView(R.id.tv_member_act_collect_count)
        TextView tvMemberActCollectCount;

        @InjectView(R.id.tv_member_act_reach_count)
        TextView tvMemberActReachCount;

        @InjectView(R.id.tv_collect_point_condition)
        TextView tvCollectPointCondition;

        @InjectView(R.id.tv_act_reward_gift)
        TextView tvActRewardGift;

        @InjectView(R.id.tv_gather_more_points_hint)
        TextView tvGatherMorePointsHint;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
