/*
 * Lists Bluetooth printer devices in a BaseAdapter, with a single selected row marked by a radio
 * button. The adapter owns its list, which setData fills by copying and addModel grows. It tracks
 * the selection as an index, which setSelected and notifyModel change. getView recycles rows
 * through a holder stored in the view tag, and reports clicks by position to ItemClickListener.
 * Choosing what to select is left to the caller.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;

import java.util.ArrayList;
import java.util.List;

public class PrinterBluetoothAdapter extends BaseAdapter {
    private Context context;

    private List<PrinterBluetoothModel> models = new ArrayList<>();

    private ItemClickListener itemClickListener;

    /**
     * Index of the checked row, or -1 for none. addModel and clearData leave it unchanged.
     */
    private int selectedPosition = -1;

    public PrinterBluetoothAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PrinterBluetoothModel> models) {
        // The selection resets because indexes from the old list no longer apply. The argument
        // must be non-null, and its elements are copied into the adapter's own list.
        selectedPosition = -1;
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    public void notifyModel(PrinterBluetoothModel model) {
        // indexOf matches by equals. A device not in the list gives -1, which clears the
        // selection.
        int position = models.indexOf(model);
        setSelected(position);
    }

    public void setSelected(int position) {
        // Redraws only on a real change; selecting the same index twice does nothing the second
        // time.
        if( selectedPosition != position ) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void addModel(PrinterBluetoothModel model) {
        models.add(model);
        notifyDataSetChanged();
    }

    public void clearData() {
        models.clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public PrinterBluetoothModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // On first use this inflates a row and stores its holder as the tag; recycled views reuse
        // that holder.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_bluetooth, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A position past the end returns the view unchanged.
        if(models.size() <= position) {
            return convertView;
        }

        PrinterBluetoothModel deliveryModel = getItem(position);
        holder.llRootView.setOnClickListener(v -> {
            if(itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        // The divider hides only under the last row. With 3 devices, rows 0 and 1 show it and row
        // 2 does not.
        holder.linePrinterItem.setVisibility(position == models.size() -1 ? View.GONE : View.VISIBLE);
        // The checked state comes only from selectedPosition. A click changes it only if the
        // listener calls setSelected or notifyModel.
        holder.rbSelect.setChecked(selectedPosition == position);

        // A null or empty name shows the generic Bluetooth label instead.
        if(TextUtils.isEmpty(deliveryModel.getDeviceName())) {
            holder.tvDeviceName.setText(R.string.bluetooth_device);
        } else {
            holder.tvDeviceName.setText(deliveryModel.getDeviceName());
        }
        holder.tvDeviceMac.setText(deliveryModel.getDeviceMac());

        return convertView;
    }

    static public class ViewHolder {
        @InjectView(R.id.tv_device_name)
        TextView tvDeviceName;

        @InjectView(R.id.tv_device_mac)
        TextView tvDeviceMac;

        @InjectView(R.id.line_printer_item)
        View linePrinterItem;

        @InjectView(R.id.ll_root_view)
        LinearLayout llRootView;

        @InjectView(R.id.rb_select)
        RadioButton rbSelect;

        public ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
