/*
 * Chooses and builds the concrete printer for a category, and releases a printer by disconnecting
 * it. Built-in device printers are chosen by checking the device, while Bluetooth and Ethernet
 * printers are built without any check. The manager keeps no state of its own.
 */
package in.fenmevan.nearbymerchant.print;

import android.content.Context;

import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.print.aio.a8pos.A8posPrinter;
import in.fenmevan.nearbymerchant.print.aio.sumi.SumiPrinter;
import in.fenmevan.nearbymerchant.print.external.BlueToothPrinter;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;

public class PrinterManager {

    private PrinterManager() {

    }

    public static PrinterManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder-class idiom: the single instance is created on the first getInstance call, and class
     * initialisation guards it across threads.
     */
    static class InstanceHolder {
        private static final PrinterManager instance = new PrinterManager();
    }

    public Printer createPrinter(Context context, PrinterCategory printerCategory) throws IllegalArgumentException {
        Printer printer = null;
        // A null category throws NullPointerException at the switch. For AIO the A8pos check runs
        // first, so a device matching both checks gets the A8pos printer. A device matching
        // neither returns null rather than throwing.
        switch (printerCategory) {
            case PRINTER_TYPE_AIO:
                if (isA8posPrinter()) {
                    printer = new A8posPrinter(context);
                } else if (isSumiPrinter()) {
                    printer = new SumiPrinter(context);
                }
                break;
            case PRINTER_TYPE_BT:
                printer = new BlueToothPrinter(context);
                break;
            case PRINTER_TYPE_ETHERNET:
                printer = new EthernetPrinter(context);
                break;
            // Only reached for categories not listed above.
            default:
                throw new IllegalArgumentException("unknown printer category : " + printerCategory);
        }
        return printer;
    }

    /**
     * Null is ignored, so passing a null result from createPrinter does nothing.
     */
    public void releasePrinter(Printer printer) {
        if (printer != null) {
            printer.disConnect();
        }
    }

    public boolean isSumiPrinter() {
        return DeviceUtil.isSummiDevice();
    }

    public boolean isA8posPrinter() {
        return DeviceUtil.isA8posDevice();
    }

    public boolean isAioPrinter() {
        return isSumiPrinter() || isA8posPrinter();
    }

}
