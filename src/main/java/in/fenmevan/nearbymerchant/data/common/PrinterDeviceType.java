package in.fenmevan.nearbymerchant.data.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The device kinds sent when a printer is bound. The empty value leaves the kind to the server.
 */
public class PrinterDeviceType {
    public final static String PRINTER_DEVICE_DEFAULT = "";//由服务端判断
    public final static String PRINTER_DEVICE_SUNMI = "sunmi";//商米内置打印机
    public final static String PRINTER_DEVICE_BLUETOOTH = "bluetooth";//蓝牙打印机

    /**
     * The StringDef lets lint check that only these strings are passed where PrinterDeviceTypeDef
     * is used. The strings are sent to the server, so they must not change.
     */
    @StringDef({PRINTER_DEVICE_DEFAULT, PRINTER_DEVICE_SUNMI, PRINTER_DEVICE_BLUETOOTH})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PrinterDeviceTypeDef {
    }
}
