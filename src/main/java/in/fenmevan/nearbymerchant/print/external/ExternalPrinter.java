package in.fenmevan.nearbymerchant.print.external;

import in.fenmevan.nearbymerchant.print.Printer;

/**
 * 外接打印机（网口、蓝牙），经打印服务连接
 */
public interface ExternalPrinter extends Printer {

    /**
     * 不再接收连接结果的回调
     */
    void removeConnCallBack();
}
