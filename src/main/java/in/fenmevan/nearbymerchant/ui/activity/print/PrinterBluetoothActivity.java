/*
 * Hosts the Bluetooth printer settings page: onCreate turns the app bar on and builds the
 * fragment, onCreateFragment hands that same instance to the base class, and getComponent builds a
 * new PrinterComponent from the application component and this activity's module on every call.
 */
package in.fenmevan.nearbymerchant.ui.activity.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPrinterComponent;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterBluetoothFragment;

/**
 * 蓝牙打印机设置, 承载 PrinterBluetoothFragment
 */
public class PrinterBluetoothActivity extends BaseActivity implements HasComponent<PrinterComponent> {

    /**
     * Set in onCreate; onCreateFragment returns it as is, so it is null if asked for before
     * onCreate has assigned it.
     */
    private BaseFragment fragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PrinterBluetoothActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment fills in the bar in onInitAppBar.
        setHasAppBar(true);
        fragment = PrinterBluetoothFragment.createFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public PrinterComponent getComponent() {
        return DaggerPrinterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }
}
