/*
 * Holds bound printer numbers and printed order ids in memory and serves the printer repository
 * calls from them through answer. Binding records a printer number, and listing turns each
 * recorded number into a PrinterEntity through Gson. Sending a receipt records the order id so it
 * prints only once.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import com.google.gson.reflect.TypeToken;

import in.fenmevan.nearbymerchant.data.common.PrinterDeviceType;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Printer repository test double (see BaseRepoMock for the modes). Printers bound through it are
 * kept in memory and listed by getPrinterId.
 */
public class PrinterDataRepositoryMock extends BaseRepoMock implements PrinterDataRepository {

    /**
     * Printer numbers in bind order, with no duplicates because binding removes a number before
     * adding it.
     */
    private final List<String> boundPrinters = new ArrayList<>();
    private final List<String> printedOrders = new ArrayList<>();

    @Override
    public Observable<List<PrinterEntity>> getPrinterId() {
        return answer(() -> {
            // JSON objects are collected first and then converted with a TypeToken, so Gson can
            // build a List of PrinterEntity despite type erasure. Every listed printer has status
            // 1.
            List<Object> printers = new ArrayList<>();
            for (String printerNo : boundPrinters) {
                printers.add(json("printer_no", printerNo, "name", "打印机" + printerNo, "status", 1));
            }
            return gson.<List<PrinterEntity>>fromJson(gson.toJsonTree(printers),
                    new TypeToken<List<PrinterEntity>>(){}.getType());
        });
    }

    @Override
    public Observable<BindPrinterResponse> bindPrinter(String printerNo) {
        return answer(() -> {
            // Removing first keeps one entry per number and moves a rebound printer to the end.
            boundPrinters.remove(printerNo);
            boundPrinters.add(printerNo);
            return entity(BindPrinterResponse.class, "printer_no", printerNo, "device_type", "");
        });
    }

    @Override
    public Observable<BindPrinterResponse> bindSunmiAndBtPrinter(String sunmiSn, String btAddress,
                                                                 @PrinterDeviceType.PrinterDeviceTypeDef String deviceType) {
        return answer(() -> {
            // These printers are listed under sunmiSn; btAddress is not stored.
            boundPrinters.remove(sunmiSn);
            boundPrinters.add(sunmiSn);
            return entity(BindPrinterResponse.class, "printer_no", sunmiSn, "device_type", deviceType);
        });
    }

    @Override
    public Observable<Boolean> sendOrderPrintReceipt(String orderId) {
        return answer(() -> {
            // Each order id prints once: a repeated or null id answers false.
            if (orderId == null || printedOrders.contains(orderId)) {
                return false;
            }
            printedOrders.add(orderId);
            return true;
        });
    }
}
