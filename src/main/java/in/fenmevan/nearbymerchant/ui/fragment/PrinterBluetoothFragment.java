/*
 * Screen for binding a Bluetooth printer, and the view of a presenter that drives Bluetooth state,
 * device discovery and printer actions. On view creation the stored printer plan picks one of two
 * modes: a bound panel with a push switch and test and reset buttons, or a list of paired and
 * newly found devices. Clicks and switch touches go to the presenter, which calls back into the
 * show and bluetooth methods to update the layout. The two list adapters are created lazily by
 * showNotBindPrinterView, so callbacks that use them depend on that mode having been shown at
 * least once.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;
import in.fenmevan.nearbymerchant.presenter.PrinterBluetoothSetPresenter;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.adapter.PrinterBluetoothAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.PrinterBluetoothNewAdapter;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollListView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterBluetoothView;

import java.util.List;

public class PrinterBluetoothFragment extends BaseFragment<PrinterBluetoothSetPresenter>
        implements PrinterBluetoothView {

    @InjectView(R.id.lv_paired_devices) NoScrollListView lvPairedDevices;
    @InjectView(R.id.lv_new_devices)    NoScrollListView lvNewDevices;
    @InjectView(R.id.tv_bluetooth_scan) TextView         tvBluetoothScan;
    @InjectView(R.id.switch_printer_push) Switch         switchPrinterPush;
    @InjectView(R.id.tv_printer_name) TextView           tvPrinterName;
    @InjectView(R.id.btn_set_again)   TextView           btnSetAgain;
    @InjectView(R.id.btn_print_test)  TextView           btnPrintTest;
    @InjectView(R.id.switch_bluetooth) Switch            switchBluetooth;
    @InjectView(R.id.bluetooth_progress_bar) ProgressBar bluetoothProgressBar;
    @InjectView(R.id.scan_progress_bar) ProgressBar      scanProgressBar;
    @InjectView(R.id.rl_bluetooth_list) RelativeLayout   rlBluetoothList;
    @InjectView(R.id.layout_bind_printer_view) LinearLayout layoutBindPrinterView;
    @InjectView(R.id.rl_new_devices)  RelativeLayout    rlNewDevices;
    @InjectView(R.id.line_item)  View                    lineItem;
    @InjectView(R.id.tv_push_status) TextView            tvPushStatus;
    @InjectView(R.id.ll_push_switch) LinearLayout        llPushSwitch;

    private PrinterBluetoothAdapter      pairedAdapter;
    private PrinterBluetoothNewAdapter   newDevicesAdapter;

    public static PrinterBluetoothFragment createFragment() {
        return new PrinterBluetoothFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            ((PrinterComponent) getComponent(PrinterComponent.class)).inject(this);
            this.presenter.setView(this);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_printer_bluetooth, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int fetchStatus = SettingConfigUtils.getPrinterPlan(getContext());
        // Only the two Bluetooth plans count as an already bound printer; any other stored plan
        // value falls through to the binding list.
        boolean isNewPrinter = fetchStatus == PrinterPlan.PLAN_BT || fetchStatus == PrinterPlan.PLAN_AIO_BT;
        if (isNewPrinter) {
            showBindSuccessView();
        } else {
            showNotBindPrinterView();
        }
        // The listener returns true for every event, so the switch never toggles itself. Only a
        // finger lift asks the presenter to toggle, and the checked state changes later through
        // bluetoothTurnOn or bluetoothTurnOff.
        switchBluetooth.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                presenter.toggleBluetoothChanged();
            }
            return true;
        });
    }

    @OnClick(R.id.tv_bluetooth_scan)
    void clickScanDevice() {
        // The scan button stays hidden and the progress bar shown until discoveryFinish reverses
        // both; the new-device list is emptied first so results from an earlier scan do not
        // remain.
        tvBluetoothScan.setVisibility(View.GONE);
        newDevicesAdapter.clearData();
        rlNewDevices.setVisibility(View.VISIBLE);
        lvNewDevices.setVisibility(View.VISIBLE);
        scanProgressBar.setVisibility(View.VISIBLE);
        presenter.discoveryDevice();
    }

    @OnClick(R.id.btn_print_test)
    void clickPrintTest() {
        presenter.clickPrinterTestButton();
    }

    @OnClick(R.id.btn_set_again)
    void clickSetPrintAgain() {
        // The layout switches back to the device list before the presenter is told, so later
        // presenter callbacks find the adapters created.
        showNotBindPrinterView();
        presenter.clickSetPrinterButton();
    }

    @OnClick(R.id.btn_con_again)
    void clickReConnect() {
        presenter.clickReconnectPrinter();
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        bar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            getActivity().finish();
        });
        // Every touch on the app bar is handed to the presenter and consumed here.
        bar.setOnTouchListener((v, event) -> {
            presenter.clickAppBar(event);
            return true;
        });
        bar.setShowRight(false);
        bar.setTitle(R.string.title_bluetooth_printer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields that injection bound in onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public void showBindSuccessView() {
        rlBluetoothList.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.VISIBLE);
        // The stored push setting is applied before the listener is installed; the text and
        // presenter are then synced explicitly on the following lines with the current state.
        switchPrinterPush.setChecked(SettingConfigUtils.isBluetoothPrinterPushOpen(getActivity()));
        switchPrinterPush.setOnCheckedChangeListener((buttonView, isChecked)-> {
            tvPushStatus.setText(isChecked ? R.string.push_open : R.string.push_close);
            presenter.onPushCheckedChanged(isChecked);
        });
        tvPushStatus.setText(switchPrinterPush.isChecked() ? R.string.push_open : R.string.push_close);
        presenter.onPushCheckedChanged(switchPrinterPush.isChecked());

    }

    @Override
    public void showNotBindPrinterView() {
        initAdapter();
        presenter.initBluetoothAdapter();
        newDevicesAdapter.clearData();
        rlBluetoothList.setVisibility(View.VISIBLE);
        layoutBindPrinterView.setVisibility(View.GONE);
        rlNewDevices.setVisibility(View.GONE);
        lvNewDevices.setVisibility(View.GONE);
    }


    @Override
    public void showDialog(String string) {
        // A single-button dialog with an OK label shows whatever message the presenter passes.
        DialogFactory.getSingleBtnDialogBuilder()
                .setConfirmBtnText(getString(R.string.text_ok))
                .setMsg(string)
                .build(getActivity())
                .show();
    }

    @Override
    public void showGetDeviceIdError() {

    }

    @Override
    public void showRightView() {
        // The right icon opens the printer choice screen and finishes this one, so going back does
        // not return here.
        appBar.setRightNavigation(R.drawable.ic_change_profile, view -> {
            startActivity(PrinterChooseActivity.getCallingIntent(getActivity()));
            getActivity().finish();
        });
        appBar.setShowRight(true);

    }


    /**
     * 不管是否是已配对过的还是已配对的都加入到新泪表中,更新即可。
     *
     * @param model 模型
     */
    @Override
    public void addNewDeviceModel(PrinterBluetoothModel model) {
        newDevicesAdapter.addModel(model);
    }


    @Override
    public void addPairedDevicesModel(List<PrinterBluetoothModel> models) {
        // The divider line and the paired list are shown together and hidden together in
        // showNoPairedDevicesModel.
        lineItem.setVisibility(View.VISIBLE);
        lvPairedDevices.setVisibility(View.VISIBLE);
        pairedAdapter.setData(models);
    }

    @Override
    public void discoveryFinish() {
        scanProgressBar.setVisibility(View.GONE);
        tvBluetoothScan.setVisibility(View.VISIBLE);
    }

    @Override
    public void bluetoothTurnOn() {
        bluetoothProgressBar.setVisibility(View.GONE);
        switchBluetooth.setChecked(true);
        // Once Bluetooth is on, the bonded devices are requested again and the scan button becomes
        // available.
        presenter.getBonedDevices();
        tvBluetoothScan.setVisibility(View.VISIBLE);
    }

    @Override
    public void bluetoothTurnOff() {
        bluetoothProgressBar.setVisibility(View.GONE);
        switchBluetooth.setChecked(false);
        // Both lists are emptied and hidden, so turning Bluetooth back on starts from an empty
        // view.
        newDevicesAdapter.clearData();
        pairedAdapter.clearData();
        tvBluetoothScan.setVisibility(View.GONE);
        lvPairedDevices.setVisibility(View.GONE);
        rlNewDevices.setVisibility(View.GONE);
        lvNewDevices.setVisibility(View.GONE);

    }

    @Override
    public void bluetoothTurningOn() {
        // The progress bar shown here and in bluetoothTurningOff is hidden only by bluetoothTurnOn
        // or bluetoothTurnOff.
        bluetoothProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void bluetoothTurningOff() {
        bluetoothProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyConnectPrinterSuccess(PrinterBluetoothModel model) {
        // The paired adapter is given the connected model to update its row.
        pairedAdapter.notifyModel(model);
    }

    @Override
    public void showNoPairedDevicesModel() {
        lvPairedDevices.setVisibility(View.GONE);
        lineItem.setVisibility(View.GONE);
    }

    protected void initAdapter() {
        // Both adapters are created together, so one non-null check is enough, and repeated calls
        // from showNotBindPrinterView keep the existing adapters and their data.
        if (pairedAdapter != null) {return;}

        pairedAdapter = new PrinterBluetoothAdapter(getContext());
        newDevicesAdapter = new PrinterBluetoothNewAdapter(getContext());

        lvPairedDevices.setAdapter(pairedAdapter);
        pairedAdapter.setItemClickListener(position -> {
            PrinterBluetoothModel model = pairedAdapter.getItem(position);
            // The second argument is true for a paired-list tap and false for a new-device tap,
            // and the third is false in both.
            presenter.onItemClick(model,true, false);
        });

        lvNewDevices.setAdapter(newDevicesAdapter);
        newDevicesAdapter.setItemClickListener(model -> {
            presenter.onItemClick(model,false, false);
        });
    }

}
