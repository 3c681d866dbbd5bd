/*
 * Binds four view fields of a PrinterBluetoothNewAdapter row holder by resource id and nulls them
 * in reset. linePrinterItem is kept as a plain View without castView. The name, MAC and root views
 * are cast to their field types.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class PrinterBluetoothNewAdapter$ViewHolder$$ViewInjector<T extends PrinterBluetoothNewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field in its error.
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
    target.linePrinterItem = view;
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'llRootView'");
    target.llRootView = finder.castView(view, R.id.ll_root_view, "field 'llRootView'");
    view = finder.findRequiredView(source, R.id.tv_device_mac, "field 'tvDeviceMac'");
    target.tvDeviceMac = finder.castView(view, R.id.tv_device_mac, "field 'tvDeviceMac'");
  }

  @Override public void reset(T target) {
    target.tvDeviceName = null;
    target.linePrinterItem = null;
    target.llRootView = null;
    target.tvDeviceMac = null;
  }
}
