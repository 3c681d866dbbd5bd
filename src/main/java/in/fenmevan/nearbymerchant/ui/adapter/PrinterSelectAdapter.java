/*
 * Adapter for a RecyclerView list of found printers that shows each printer's IP with a radio
 * button and a test-print action. setData replaces the list and clears the selection. Taps on the
 * radio button or the IP area call setSelected, and getCurrSelectPrinterModel returns the chosen
 * printer. A tap on the test-print text hands that row's model to the registered
 * PrintTestClickListener, if one is set.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterSearchModel;

import java.util.List;

public class PrinterSelectAdapter extends RecyclerView.Adapter<PrinterSelectAdapter.ViewHolder> {

    private Context context;
    private List<PrinterSearchModel> printers;
    /**
     * Index of the chosen printer in printers, or -1 for none; each new list starts with nothing
     * chosen.
     */
    private int selectedPosition = -1;// 选中的位置
    private PrintTestClickListener printTestListener;


    public PrinterSelectAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PrinterSearchModel> printers) {
        this.printers = printers;
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setPrintTestListener(PrintTestClickListener printTestListener) {
        this.printTestListener = printTestListener;
    }

    /**
     * Rebinds every row from 0 to the item count, so the old row's radio button is unchecked and
     * the new one is checked; passing the current index again does nothing.
     */
    public void setSelected(int pos) {
        if (selectedPosition != pos) {
            selectedPosition = pos;
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    public PrinterSearchModel getCurrSelectPrinterModel() {
        return selectedPosition == -1 ? null : printers.get(selectedPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_select, parent, false);
        ViewHolder viewHolder =  new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int dataSize = printers.size();
        if (dataSize > position) {
            int pos = holder.getAdapterPosition();
            PrinterSearchModel printerSearchModel = printers.get(pos);
            holder.rbSelect.setOnClickListener(v -> {
                holder.rbSelect.setChecked(true);
                setSelected(pos);
            });
            holder.layoutIp.setOnClickListener(v -> {
                setSelected(pos);
            });
            holder.tvIp.setText(printerSearchModel.getIp());
            // The listener field is read at click time, so a listener set after binding still
            // receives the click.
            holder.tvPrintTest.setOnClickListener(v -> {
                if (printTestListener != null)
                    printTestListener.onPrintTestClick(printerSearchModel);
            });
            holder.rbSelect.setChecked(selectedPosition == position);
            // The divider below a row is hidden only on the last row: with three printers,
            // position 2 hides it and positions 0 and 1 show it.
            holder.linePrinterItem.setVisibility(position == dataSize - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return printers == null ? 0 : printers.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.rb_select)
        RadioButton rbSelect;
        @InjectView(R.id.tv_ip)
        TextView tvIp;
        @InjectView(R.id.tv_print_test)
        TextView tvPrintTest;
        @InjectView(R.id.layout_ip)
        View layoutIp;
        @InjectView(R.id.line_printer_item)
        View linePrinterItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public interface PrintTestClickListener {
        void onPrintTestClick(PrinterSearchModel searchModel);
    }

}
