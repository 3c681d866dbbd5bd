/*
 * Declares printer calls as RxJava 1 Observables: listing printers, binding by printer number or
 * by serial or MAC address with a device type, and requesting an order receipt.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.common.PrinterDeviceType;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;

import java.util.List;

import rx.Observable;

/**
 * 云打印机的绑定和订单小票打印
 */
public interface PrinterDataRepository {

    /**
     * Despite the singular name, this emits a List of PrinterEntity.
     */
    Observable<List<PrinterEntity>> getPrinterId();

    Observable<BindPrinterResponse> bindPrinter(String printerNo);

    /**
     * 绑定一台打印机：一体机为设备序列号和店名，蓝牙打印机为其 MAC 地址和设备名
     */
    Observable<BindPrinterResponse> bindSunmiAndBtPrinter(String sn, String name,
                                                          @PrinterDeviceType.PrinterDeviceTypeDef String deviceType);

    /**
     * 请求服务器为该订单打印小票，成功时发出 true
     */
    Observable<Boolean> sendOrderPrintReceipt(String orderId);
}
