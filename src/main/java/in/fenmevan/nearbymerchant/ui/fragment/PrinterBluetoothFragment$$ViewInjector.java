package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollListView;

/**
 * Method for view injection in PrinterBluetoothFragment.
 * WARNING: Do not edit. This class is auto-generated.
 */
public class PrinterBluetoothFragment$$ViewInjector<T extends PrinterBluetoothFragment> extends BaseFragment$$ViewInjector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);


    View view;
    view = finder.findRequiredView(source, R.id.lv_paired_devices, "field 'lvPairedDevices'");
    target.lvPairedDevices = finder.castView(view, R.id.lv_paired_devices, "field 'lvPairedDevices'");
    view = finder.findRequiredView(source, R.id.lv_new_devices, "field 'lvNewDevices'");
    target.lvNewDevices = finder.castView(view, R.id.lv_new_devices, "field 'lvNewDevices'");
    view = finder.findRequiredView(source, R.id.tv_bluetooth_scan, "field 'tvBluetoothScan' and method 'clickScanDevice'");
    target.tvBluetoothScan = finder.castView(view, R.id.tv_bluetooth_scan, "field 'tvBluetoothScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickScanDevice();
      }
    });
    view = finder.findRequiredView(source, R.id.switch_printer_push, "field 'switchPrinterPush'");
    target.switchPrinterPush = finder.castView(view, R.id.switch_printer_push, "field 'switchPrinterPush'");
    view = finder.findRequiredView(source, R.id.tv_push_status, "field 'tvPushStatus'");
    target.tvPushStatus = finder.castView(view, R.id.tv_push_status, "field 'tvPushStatus'");
    view = finder.findRequiredView(source, R.id.ll_push_switch, "field 'llPushSwitch'");
    target.llPushSwitch = finder.castView(view, R.id.ll_push_switch, "field 'llPushSwitch'");
    view = finder.findRequiredView(source, R.id.tv_printer_name, "field 'tvPrinterName'");
    target.tvPrinterName = finder.castView(view, R.id.tv_printer_name, "field 'tvPrinterName'");
    view = finder.findRequiredView(source, R.id.btn_set_again, "field 'btnSetAgain' and method 'clickSetPrintAgain'");
    target.btnSetAgain = finder.castView(view, R.id.btn_set_again, "field 'btnSetAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickSetPrintAgain();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_print_test, "field 'btnPrintTest' and method 'clickPrintTest'");
    target.btnPrintTest = finder.castView(view, R.id.btn_print_test, "field 'btnPrintTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickPrintTest();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bluetooth_list, "field 'rlBluetoothList'");
    target.rlBluetoothList = finder.castView(view, R.id.rl_bluetooth_list, "field 'rlBluetoothList'");
    view = finder.findRequiredView(source, R.id.layout_bind_printer_view, "field 'layoutBindPrinterView'");
    target.layoutBindPrinterView = finder.castView(view, R.id.layout_bind_printer_view, "field 'layoutBindPrinterView'");
    view = finder.findRequiredView(source, R.id.switch_bluetooth, "field 'switchBluetooth'");
    target.switchBluetooth = finder.castView(view, R.id.switch_bluetooth, "field 'switchBluetooth'");
    view = finder.findRequiredView(source, R.id.bluetooth_progress_bar, "field 'bluetoothProgressBar'");
    target.bluetoothProgressBar = finder.castView(view, R.id.bluetooth_progress_bar, "field 'bluetoothProgressBar'");
    view = finder.findRequiredView(source, R.id.scan_progress_bar, "field 'scanProgressBar'");
    target.scanProgressBar = finder.castView(view, R.id.scan_progress_bar, "field 'scanProgressBar'");
    view = finder.findRequiredView(source, R.id.rl_new_devices, "field 'rlNewDevices'");
    target.rlNewDevices = finder.castView(view, R.id.rl_new_devices, "field 'rlNewDevices'");
    view = finder.findRequiredView(source, R.id.line_item, "field 'lineItem'");
    target.lineItem = view;
    view = finder.findRequiredView(source, R.id.btn_con_again, "method 'clickReConnect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickReConnect();
      }
    });
  }

  public void reset(T target) {
    super.reset(target);

    target.lvPairedDevices = null;
    target.lvNewDevices = null;
    target.tvBluetoothScan = null;
    target.switchPrinterPush = null;
    target.tvPushStatus = null;
    target.llPushSwitch = null;
    target.tvPrinterName = null;
    target.btnSetAgain = null;
    target.btnPrintTest = null;
    target.rlBluetoothList = null;
    target.layoutBindPrinterView = null;
    target.switchBluetooth = null;
    target.bluetoothProgressBar = null;
    target.scanProgressBar = null;
    target.rlNewDevices = null;
    target.lineItem = null;
  }
}
