/*
 * Gets the device library's printer instance and treats a non-null instance as connected. It hands
 * that instance to the callback wrapped in an A8posConnection; disconnecting only drops the
 * reference.
 */
package in.fenmevan.nearbymerchant.print.aio.a8pos;

import android.content.Context;

import com.landicorp.android.eptapi.device.Printer;

import in.fenmevan.nearbymerchant.print.aio.AioPrinter;

/**
 * A8 终端（联迪）的打印机
 */
public class A8posPrinter extends AioPrinter {

    private Printer printer;

    public A8posPrinter(Context context) {
        super(context);
    }

    @Override
    public void connect(ConnectCallBack callBack) {
        printer = Printer.getInstance();
        if (printer == null) {
            callBack.onConnectFail();
        } else {
            callBack.onConnectSuc(new A8posConnection(context, printer));
        }
    }

    @Override
    public void disConnect() {
        printer = null;
    }

    @Override
    public boolean isConnected() {
        return printer != null;
    }
}
