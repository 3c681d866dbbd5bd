/*
 * Per-activity Dagger component that fills the injected fields of the printer setup fragments.
 */
package in.fenmevan.nearbymerchant.di.components;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.PerActivity;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterBluetoothFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterEthernetSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterSunmiFragment;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface PrinterComponent {
    void inject(PrinterBluetoothFragment printerBluetoothFragment);
    void inject(PrinterChooseFragment printerChooseFragment);
    void inject(PrinterEthernetSetFragment printerEthernetSetFragment);
    void inject(PrinterSunmiFragment printerSunmiFragment);
}
