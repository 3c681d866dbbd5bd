package in.fenmevan.nearbymerchant.print;

/**
 * 打印机种类
 */
public enum PrinterCategory {
    /**
     * 一体机（商米、A8）自带的打印机
     */
    PRINTER_TYPE_AIO,
    /**
     * 蓝牙打印机
     */
    PRINTER_TYPE_BT,
    /**
     * 网口打印机
     */
    PRINTER_TYPE_ETHERNET
}
