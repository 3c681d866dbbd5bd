/*
 * Binds the four printer-choice rows of PrinterChooseFragment's layout to the fragment's fields
 * and sends each row's taps to the matching fragment method. inject first lets the base injector
 * bind its own views, then for each row looks up the required view, casts it into the field and
 * attaches a click listener. reset runs the base reset and then nulls the same four fields, so
 * both methods must list the same rows.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class PrinterChooseFragment$$ViewInjector<T extends PrinterChooseFragment> extends BaseFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails with an error when the id is not in the inflated layout; the
        // description string names the field and method in that error.
        view = finder.findRequiredView(source, R.id.ll_sunmi_printer, "field 'llSunmiPrinter' and method 'clickSunmiPrinter'");
        target.llSunmiPrinter = finder.castView(view, R.id.ll_sunmi_printer, "field 'llSunmiPrinter'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not start the
        // target activity twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.clickSunmiPrinter();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_other_printer, "field 'llOtherPrinter' and method 'clickOtherPrinter'");
        target.llOtherPrinter = finder.castView(view, R.id.ll_other_printer, "field 'llOtherPrinter'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.clickOtherPrinter();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_bluetooth_printer, "field 'llBluetoothPrinter' and method 'clickBluetoothPrinter'");
        target.llBluetoothPrinter = finder.castView(view, R.id.ll_bluetooth_printer, "field 'llBluetoothPrinter'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.clickBluetoothPrinter();
                    }
                });
        // ll_bt_printer is a separate row from ll_bluetooth_printer with its own handler; the
        // fragment shows only one of the two at a time.
        view = finder.findRequiredView(source, R.id.ll_bt_printer, "field 'llBtPrinter' and method 'onBluetoothPrinterClick'");
        target.llBtPrinter = finder.castView(view, R.id.ll_bt_printer, "field 'llBtPrinter'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onBluetoothPrinterClick();
                    }
                });
    }

    /**
     * Nulling the fields stops the fragment from holding views after its view hierarchy is
     * destroyed.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.llSunmiPrinter = null;
        target.llOtherPrinter = null;
        target.llBluetoothPrinter = null;
        target.llBtPrinter = null;
    }
}
