/*
 * Binds the four views of one printer-name row to the matching fields of
 * PrinterNameAdapter.ViewHolder, and reset sets each of them back to null. inject looks each view
 * up by its resource id in the source view, casting it where the field type is narrower than View.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class PrinterNameAdapter$ViewHolder$$ViewInjector<T extends PrinterNameAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_print_name, "field 'tvPrintName'");
    target.tvPrintName = (TextView) finder.castView(view, R.id.tv_print_name, "field 'tvPrintName'");
    // linePrinterItem is a plain View field, so the view is stored without a cast.
    view = finder.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
    target.linePrinterItem = view;
    view = finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemView = (LinearLayout) finder.castView(view, R.id.item_view, "field 'itemView'");
    view = finder.findRequiredView(source, R.id.rb_select, "field 'rbSelect'");
    target.rbSelect = (RadioButton) finder.castView(view, R.id.rb_select, "field 'rbSelect'");
  }

  @Override public void reset(T target) {
    target.tvPrintName = null;
    target.linePrinterItem = null;
    target.itemView = null;
    target.rbSelect = null;
  }
}
