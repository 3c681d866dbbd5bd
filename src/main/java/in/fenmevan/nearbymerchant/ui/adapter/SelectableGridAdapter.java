/*
 * Base adapter for the filter grids: subclasses say what text each item shows and whether it is
 * selected, the cells come from SelectableCellFactory, and a tap reports the cell's current
 * position to a single listener. The list passed to setData is kept, not copied, so a selection
 * changed inside it shows only after another setData or a notify call.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 筛选页的可选格子网格, 选中项高亮; 点击回调位置. 子类给出每项的文字和选中状态.
 */
public abstract class SelectableGridAdapter<T> extends RecyclerView.Adapter<SelectableGridAdapter.ViewHolder> {

    private final Context context;
    /**
     * Null until setData is called; getItemCount treats null as empty.
     */
    private List<T> data;
    private ClickListener clickListener;

    SelectableGridAdapter(Context context) {
        this.context = context;
    }

    protected abstract String label(T item);

    protected abstract boolean isSelected(T item);

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 持有调用方的列表并刷新; 选中状态取自各项
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(SelectableCellFactory.create(context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = data.get(position);
        holder.cell.setText(label(item));
        holder.cell.setSelected(isSelected(item));
        // A new click listener is set on each bind. It reads the holder's position when tapped,
        // not the bound one, so it stays right after items move, and it drops taps on a holder
        // that has no position.
        holder.cell.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (clickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                clickListener.onClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface ClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView cell;

        ViewHolder(TextView cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
