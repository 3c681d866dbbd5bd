/*
 * Lists operators, each with a switch for its refund permission, and reports switch changes by
 * position through ClickListener. setData replaces the whole list. onBindViewHolder shows the
 * name, sets the switch from the operator's refund status, and picks the divider lines for the row
 * from its place in the list. The switch listener is removed before the switch is set and attached
 * again afterwards, so filling a row does not report a change.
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

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;

import java.util.List;

public class OpPermissionRefusedListAdapter extends RecyclerView.Adapter<OpPermissionRefusedListAdapter.OpPermissionRefusedListViewHolder> {

    public Context mContext;
    private List<OperatorModel> operators;

    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public OpPermissionRefusedListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<OperatorModel> operators) {
        this.operators = operators;
        notifyDataSetChanged();
    }

    @Override
    public OpPermissionRefusedListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_permission_refund, parent, false);
        return new OpPermissionRefusedListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OpPermissionRefusedListViewHolder holder, final int position) {
        // This uses the holder's adapter position rather than the position argument. That value is
        // negative (NO_POSITION) when the holder has no current position, and the guard below then
        // skips the bind.
        final int adapterPosition = holder.getAdapterPosition();

        if (adapterPosition < 0 || adapterPosition >= operators.size()) {
            return;
        }

        // The previous binding's listener is cleared first; otherwise setChecked below would
        // report the old row's position with the new row's status.
        holder.switchPermission.setOnCheckedChangeListener(null);

        OperatorModel currOp = operators.get(adapterPosition);
        holder.tvOperatorName.setText(currOp.getName());
        // Only a refund status of exactly 1 turns the switch on; any other value shows it off.
        holder.switchPermission.setChecked(currOp.getRefundStatus() == 1);
        holder.switchPermission.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(Switch view, boolean checked) {
                if (listener != null) {
                    // Reports the position captured at this bind, together with the new checked
                    // state.
                    listener.onChangePermissionStatus(adapterPosition, checked);
                }
            }
        });

        // Only the first row shows a top line, and the else branch hides it again on recycled
        // holders.
        if (adapterPosition == 0) {
            holder.lineTop.setVisibility(View.VISIBLE);
        } else {
            holder.lineTop.setVisibility(View.GONE);
        }

        // The last row gets the long bottom line and every other row the short one. For example,
        // with 3 operators, positions 0 and 1 show the short line and position 2 the long one.
        if (adapterPosition + 1 == operators.size()) {
            holder.lineBottomLong.setVisibility(View.VISIBLE);
            holder.lineBottomShort.setVisibility(View.GONE);
        } else {
            holder.lineBottomLong.setVisibility(View.GONE);
            holder.lineBottomShort.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return operators == null ? 0 : operators.size();
    }

    /**
     * Receives the row position and the switch's new state; the adapter itself never changes the
     * OperatorModel.
     */
    public interface ClickListener {
        void onChangePermissionStatus(int position, boolean switchStatus);
    }

    static class OpPermissionRefusedListViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_operator_name)
        TextView tvOperatorName;

        @InjectView(R.id.rb_permission_refund)
        Switch switchPermission;

        @InjectView(R.id.line_bottom_short)
        View lineBottomShort;

        @InjectView(R.id.line_bottom_long)
        View lineBottomLong;

        @InjectView(R.id.line_top)
        View lineTop;

        public OpPermissionRefusedListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
