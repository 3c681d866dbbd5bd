/*
 * Builds Ethernet port parameters from the stored IP and the fixed port 9100. It then lets
 * BaseExternalPrinter open the connection under its own port id, which differs from the Bluetooth
 * printer's.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.Context;

import com.cyrabex.qfprinter.io.PortParameters;

/**
 * 网口打印机，端口固定为 9100
 */
public class EthernetPrinter extends BaseExternalPrinter {

    private static final int PORT_TYPE_ETHERNET = 3;
    private static final int PORT_ID = 1;
    private static final int PRINTER_PORT = 9100;

    private String ethernetPrinterIp = "";

    public EthernetPrinter(Context context) {
        super(context);
    }

    public void setEthernetPrinterIp(String ip) {
        // Null is stored as an empty string, so the IP passed to setIpAddr is never null.
        this.ethernetPrinterIp = ip == null ? "" : ip;
    }

    @Override
    public void connect(ConnectCallBack callBack) {
        PortParameters parameters = new PortParameters();
        parameters.setPortType(PORT_TYPE_ETHERNET);
        parameters.setIpAddr(ethernetPrinterIp);
        parameters.setPortNumber(PRINTER_PORT);
        connect(parameters, PORT_ID, callBack);
    }
}
