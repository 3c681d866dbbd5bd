/*
 * Binds the five view fields of a PrinterBluetoothAdapter row holder to views found by resource
 * id, and nulls them in reset. linePrinterItem is a plain View and is assigned without castView.
 * The other four are cast to their field types, including the RadioButton that marks the selected
 * device.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class PrinterBluetoothAdapter$ViewHolder$$ViewInjector<T extends PrinterBluetoothAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for a missing id, with the field name in its message.
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_device_mac, "field 'tvDeviceMac'");
    target.tvDeviceMac = finder.castView(view, R.id.tv_device_mac, "field 'tvDeviceMac'");
    view = finder.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
    target.linePrinterItem = view;
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'llRootView'");
    target.llRootView = finder.castView(view, R.id.ll_root_view, "field 'llRootView'");
    view = finder.findRequiredView(source, R.id.rb_select, "field 'rbSelect'");
    target.rbSelect = finder.castView(view, R.id.rb_select, "field 'rbSelect'");
  }

  @Override public void reset(T target) {
    target.tvDeviceName = null;
    target.tvDeviceMac = null;
    target.linePrinterItem = null;
    target.llRootView = null;
    target.rbSelect = null;
  }
}
