/*
 * Lists Bluetooth printer devices in a BaseAdapter with no selection state. It keeps its own list,
 * which setData or addModel fill and clearData empties. getView recycles rows through a holder
 * stored in the view tag. A row click passes the device model itself, not its position, to
 * ItemClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;

import java.util.ArrayList;
import java.util.List;

public class PrinterBluetoothNewAdapter extends BaseAdapter {

    private Context context;

    private List<PrinterBluetoothModel> models = new ArrayList<>();

    private ItemClickListener itemClickListener;

    public PrinterBluetoothNewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PrinterBluetoothModel> models) {
        // Copies the elements into the adapter's own list, so later changes to the argument do not
        // show here. The argument must be non-null.
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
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

        // On first use this inflates and tags a holder; recycled views reuse it.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_bluetooth_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A position past the end returns the view as it is.
        if(models.size() <= position) {
            return convertView;
        }

        PrinterBluetoothModel deliveryModel = getItem(position);
        // The lambda captures the model bound here, so the listener gets the device object
        // directly and needs no index lookup.
        holder.llRootView.setOnClickListener(v -> {
            if(itemClickListener != null) {
                itemClickListener.onItemClick(deliveryModel);
            }
        });
        // The divider hides only under the last row, e.g. row 4 of 5.
        holder.linePrinterItem.setVisibility(position == models.size() -1 ? View.GONE : View.VISIBLE);

        // A null or empty name falls back to the generic Bluetooth label.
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

        public ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(PrinterBluetoothModel model);
    }
}
