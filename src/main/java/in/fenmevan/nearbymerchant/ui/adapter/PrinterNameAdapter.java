/*
 * Adapter for a RecyclerView list of printers that shows each printer's name with a radio button
 * and keeps a single selection. setData replaces the list and picks its first row. A tap on a row
 * or its radio button calls setSelected, and the full rebind that follows checks only the selected
 * row's button. getCurrSelectPrinterModel reads the chosen printer back at that same index.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterIdModel;

import java.util.List;

public class PrinterNameAdapter extends RecyclerView.Adapter<PrinterNameAdapter.ViewHolder> {

    private Context context;
    private List<PrinterIdModel> printerModels;
    /**
     * Index into printerModels of the chosen printer, or -1 when nothing is chosen; only setData
     * and setSelected change it.
     */
    private int selectedPosition = -1;// 选中的位置


    public PrinterNameAdapter(Context context) {
        this.context = context;
    }

    /**
     * Changing the index calls notifyDataSetChanged, so every visible row is rebound and the
     * previously checked button is unchecked; passing the current index again does nothing.
     */
    public void setSelected(int pos) {
        if (selectedPosition != pos) {
            selectedPosition = pos;
            notifyDataSetChanged();
        }
    }

    /**
     * Example: after setData with three printers the index is 0, so the first printer is returned
     * until another row is tapped.
     */
    public PrinterIdModel getCurrSelectPrinterModel() {
        return selectedPosition == -1 ? null : printerModels.get(selectedPosition);
    }

    /**
     * A non-empty list selects its first row; a null or empty list clears the selection.
     */
    public void setData(List<PrinterIdModel> printerModels) {
        this.printerModels = printerModels;
        if (printerModels != null && printerModels.size() > 0) {
            selectedPosition = 0;
        } else {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_name, parent, false);
        ViewHolder viewHolder =  new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (printerModels.size() > position) {
            int pos = holder.getAdapterPosition();
            PrinterIdModel printerModel = printerModels.get(pos);
            holder.tvPrintName.setText(printerModel.getName());
            holder.itemView.setOnClickListener(v -> {
                setSelected(pos);
            });

            holder.rbSelect.setOnClickListener(v -> {
                // The button is checked at once, before the rebind that setSelected starts checks
                // it as well.
                holder.rbSelect.setChecked(true);
                setSelected(pos);
            });
            holder.rbSelect.setChecked(selectedPosition == position);
        }
    }

    @Override
    public int getItemCount() {
        return printerModels == null ? 0 : printerModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_print_name)
        TextView tvPrintName;
        @InjectView(R.id.line_printer_item)
        View linePrinterItem;
        @InjectView(R.id.item_view)
        LinearLayout itemView;
        @InjectView(R.id.rb_select)
        RadioButton rbSelect;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
