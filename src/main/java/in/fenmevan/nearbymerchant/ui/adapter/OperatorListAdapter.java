/*
 * Shows operators in a RecyclerView, one row per OperatorModel, with a name, a serial number line
 * and a switch for the active status. The caller hands the list to setData and registers a
 * ClickListener. Each bind writes the model into the row, colors the row through updateStatusView,
 * and wires the detail area and the switch to report the row index back to the listener. The list
 * is kept by reference, and no method here writes to it.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;

import java.util.List;

public class OperatorListAdapter extends RecyclerView.Adapter<OperatorListAdapter.OpListViewHolder> {

    /**
     * Null until setData is called; getItemCount counts null as zero rows.
     */
    private List<OperatorModel> operators;

    private Context context;

    private ClickListener clickListener;

    public OperatorListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OperatorModel> operators) {
        this.operators = operators;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public OpListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_operator_list_item, parent, false);
        return new OpListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OpListViewHolder holder, int position) {
        // Uses the holder's current position, not the parameter. Any value outside the list, such
        // as RecyclerView's NO_POSITION of -1, skips the bind.
        final int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition < 0 || adapterPosition >= operators.size()) {
            return;
        }

        // 先移除监听，避免下面的 setChecked 触发回调
        holder.rbOpStatus.setOnCheckedChangeListener(null);

        OperatorModel model = operators.get(adapterPosition);
        holder.tvOpName.setText(model.getName());
        // The id is appended straight after the localized label, e.g. label L and id 12 give
        // "L12".
        String opNum = context.getString(R.string.serial_number_with_colon) + model.getId();
        holder.tvOpNum.setText(opNum);

        // 状态
        holder.rbOpStatus.setChecked(model.isActive());
        // Colors are set here because setChecked ran with no listener attached, so
        // updateStatusView was not called through it.
        updateStatusView(model.isActive(), holder);

        holder.layoutCheckDetail.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(adapterPosition);
            }
        });

        // Attached only after setChecked, so only later toggles reach it. The row is recolored at
        // once, and the listener gets the bind-time index and the new state. The model's own
        // active flag is not changed here.
        holder.rbOpStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateStatusView(isChecked, holder);
            if(clickListener != null) {
                clickListener.onChangeOpStatus(adapterPosition, isChecked);
            }
        });
    }

    /**
     * Active rows get an orange hint with black and light-black text, and inactive rows turn the
     * hint and all three texts gray. Every call sets all four colors, so a recycled row keeps none
     * from its previous model.
     */
    private void updateStatusView(boolean isActive, OpListViewHolder holder) {
        if (isActive) {
            holder.tvStatusHint.setText(R.string.open_cash_permission);
            holder.tvStatusHint.setTextColor(context.getResources().getColor(R.color.palette_orange));
            holder.tvOpName.setTextColor(context.getResources().getColor(R.color.palette_black));
            holder.tvOpNum.setTextColor(context.getResources().getColor(R.color.palette_black_light));
            holder.tvCheckInfo.setTextColor(context.getResources().getColor(R.color.palette_black_light));
        } else {
            holder.tvStatusHint.setText(R.string.close_cash_permission);
            holder.tvStatusHint.setTextColor(context.getResources().getColor(R.color.palette_gray));
            holder.tvOpName.setTextColor(context.getResources().getColor(R.color.palette_gray));
            holder.tvOpNum.setTextColor(context.getResources().getColor(R.color.palette_gray));
            holder.tvCheckInfo.setTextColor(context.getResources().getColor(R.color.palette_gray));
        }
    }

    @Override
    public int getItemCount() {
        return operators == null ? 0 : operators.size();
    }

    public static class OpListViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.layout_check_detail)
        LinearLayout layoutCheckDetail;

        @InjectView(R.id.tv_op_name)
        TextView tvOpName;

        @InjectView(R.id.tv_op_num)
        TextView tvOpNum;

        @InjectView(R.id.rb_op_status)
        Switch rbOpStatus;

        @InjectView(R.id.tv_status_hint)
        TextView tvStatusHint;

        @InjectView(R.id.tv_check_info)
        TextView tvCheckInfo;

        OpListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * Row callbacks: onClick for the detail area, and onChangeOpStatus for a switch toggle with
     * the new checked state.
     */
    public interface ClickListener {
        void onClick(int position);
        void onChangeOpStatus(int position, boolean checked);
    }
}
