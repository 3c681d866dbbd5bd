/*
 * Builds Bluetooth port parameters from the stored device address, then lets BaseExternalPrinter
 * open the connection under a fixed port id.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.Context;

import com.cyrabex.qfprinter.io.PortParameters;

/**
 * 蓝牙打印机
 */
public class BlueToothPrinter extends BaseExternalPrinter {

    private static final int PORT_TYPE_BLUETOOTH = 4;
    private static final int PORT_ID = 2;

    private String btPrinterAddress = "";

    public BlueToothPrinter(Context context) {
        super(context);
    }

    public void setBtPrinterAddress(String address) {
        // Null is stored as an empty string, so setBluetoothAddr never receives null.
        this.btPrinterAddress = address == null ? "" : address;
    }

    @Override
    public void connect(ConnectCallBack callBack) {
        PortParameters parameters = new PortParameters();
        parameters.setPortType(PORT_TYPE_BLUETOOTH);
        parameters.setBluetoothAddr(btPrinterAddress);
        connect(parameters, PORT_ID, callBack);
    }
}
