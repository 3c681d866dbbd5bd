/*
 * Contract for Bluetooth printer setup: reports bind state, lists paired and newly discovered
 * devices, follows the adapter's on/off transitions and the end of discovery, and confirms a
 * printer connection.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;

import java.util.List;

public interface PrinterBluetoothView extends BaseLogicView {
    void showBindSuccessView();

    void showNotBindPrinterView();

    void showDialog(String string);

    void showGetDeviceIdError();

    void showRightView();

    void addNewDeviceModel(PrinterBluetoothModel model);

    void addPairedDevicesModel(List<PrinterBluetoothModel> models);

    void discoveryFinish();

    void bluetoothTurnOn();

    void bluetoothTurnOff();

    void bluetoothTurningOn();

    void bluetoothTurningOff();

    void notifyConnectPrinterSuccess(PrinterBluetoothModel model);

    void showNoPairedDevicesModel();
}
