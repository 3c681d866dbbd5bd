/*
 * Shows the screen where a merchant picks a printer type and opens the settings activity for that
 * choice. onAttach injects the presenter through PrinterComponent and registers this view with it.
 * onCreateView inflates and binds the rows, and onViewCreated chooses which rows to show from
 * SettingConfigUtils.isSupportPrint. Each click handler starts one settings activity, and both
 * Bluetooth handlers first check device support and show a toast when it is missing. Back presses
 * go through the presenter; the app bar arrow finishes the activity directly.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ToastUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.PrinterChoosePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.print.BluetoothManager;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterBluetoothActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterEthernetSetActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterSunmiActivity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterChooseView;

public class PrinterChooseFragment extends BaseFragment<PrinterChoosePresenter> implements PrinterChooseView {

    /**
     * The four rows are bound by the generated injector and are null before onCreateView and after
     * onDestroyView.
     */
    @InjectView(R.id.ll_sunmi_printer)
    LinearLayout llSunmiPrinter;
    @InjectView(R.id.ll_other_printer)
    RelativeLayout llOtherPrinter;
    @InjectView(R.id.ll_bluetooth_printer)
    RelativeLayout llBluetoothPrinter;
    @InjectView(R.id.ll_bt_printer)
    LinearLayout llBtPrinter;

    public static PrinterChooseFragment createFragment() {
        return new PrinterChooseFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The arrow finishes the host activity without calling onFragmentBackPressed, so
        // presenter.handleBack is not run on this path.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            getActivity().finish();
        });
        appBar.setShowRight(false);
        appBar.setTitle(R.string.printer_setting_fragment_title);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The presenter is told about the back press before the base class decides whether the
        // press was consumed.
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and presenter registration happen only when a host activity exists, because
        // the component is obtained from it; the presenter needs the view before any callbacks.
        if (getActivity() != null) {
            getComponent(PrinterComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_printer_choose, container, false);
        // Binding happens right after inflation so the fields are set before onViewCreated uses
        // them.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Records one page-view statistics event each time the view is created.
        NearStatistic.onSdkEventWithAccountRole(getContext(), "DIANCAN_PRINT_PAGE");

        // With print support, the Sunmi, Ethernet and Bluetooth rows are shown and ll_bt_printer
        // is hidden; without it, only ll_bt_printer is shown. Either way, exactly one Bluetooth
        // entry is visible.
        if (SettingConfigUtils.isSupportPrint(getContext())) {
            llSunmiPrinter.setVisibility(View.VISIBLE);
            llOtherPrinter.setVisibility(View.VISIBLE);
            llBluetoothPrinter.setVisibility(View.VISIBLE);
            llBtPrinter.setVisibility(View.GONE);
        } else {
            llSunmiPrinter.setVisibility(View.GONE);
            llOtherPrinter.setVisibility(View.GONE);
            llBluetoothPrinter.setVisibility(View.GONE);
            llBtPrinter.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_sunmi_printer})
    void clickSunmiPrinter() {
        startActivity(PrinterSunmiActivity.getCallingIntent(getContext()));
    }

    @OnClick({R.id.ll_other_printer})
    void clickOtherPrinter() {
        startActivity(PrinterEthernetSetActivity.getCallingIntent(getContext()));
    }

    @OnClick({R.id.ll_bluetooth_printer})
    void clickBluetoothPrinter() {
        // On a device without Bluetooth, a long toast replaces the navigation, so the Bluetooth
        // activity is never opened there.
        if(BluetoothManager.isBluetoothSupported()) {
            startActivity(PrinterBluetoothActivity.getCallingIntent(getContext()));
        } else {
            ToastUtil.showLong(getContext(), getString(R.string.device_not_support_bluetooth));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view goes away while the fragment instance itself may
        // live on.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.ll_bt_printer})
    public void onBluetoothPrinterClick() {
        // Same check and result as clickBluetoothPrinter, reached from the single row shown when
        // printing is not supported.
        if(BluetoothManager.isBluetoothSupported()) {
            startActivity(PrinterBluetoothActivity.getCallingIntent(getContext()));
        } else {
            ToastUtil.showLong(getContext(), getString(R.string.device_not_support_bluetooth));
        }
    }
}
