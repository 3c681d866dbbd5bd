/*
 * Binds the five views of one printer-search row to the matching fields of
 * PrinterSelectAdapter.ViewHolder, and reset clears those fields. Each view is looked up by its
 * resource id in the source view; the radio button and both text views are cast to their field
 * types.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class PrinterSelectAdapter$ViewHolder$$ViewInjector<T extends PrinterSelectAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_select, "field 'rbSelect'");
    target.rbSelect = (RadioButton) finder.castView(view, R.id.rb_select, "field 'rbSelect'");
    view = finder.findRequiredView(source, R.id.tv_ip, "field 'tvIp'");
    target.tvIp = (TextView) finder.castView(view, R.id.tv_ip, "field 'tvIp'");
    view = finder.findRequiredView(source, R.id.tv_print_test, "field 'tvPrintTest'");
    target.tvPrintTest = (TextView) finder.castView(view, R.id.tv_print_test, "field 'tvPrintTest'");
    // layoutIp and linePrinterItem are plain View fields, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.layout_ip, "field 'layoutIp'");
    target.layoutIp = view;
    view = finder.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
    target.linePrinterItem = view;
  }

  @Override public void reset(T target) {
    target.rbSelect = null;
    target.tvIp = null;
    target.tvPrintTest = null;
    target.layoutIp = null;
    target.linePrinterItem = null;
  }
}
