/*
 * Queues pushed orders and prints them one at a time on an external printer. printOrder appends to
 * the queue and, when no print run is active, connects and starts printNextOrder. printNextOrder
 * decodes each order, strips the all-in-one marker, prints, cuts the paper and moves to the next
 * order on success. An order stays at the head of the queue until it prints, so a failure halts
 * the run and the same order is tried first the next time printOrder is called.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.external.ExternalPrinter;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import timber.log.Timber;

/**
 * 外接打印机（网口、蓝牙）的订单打印：订单排队，连上打印机后逐个打印，队列打完后保持连接。
 * 订单内容中一体机专用的标记会被去掉。
 */
public class ExtOrderPrintMachine extends OrderPrintMachine {

    private static final String AIO_PRINTER_MARKER = "nearmcht:sunmi-printer";

    private final Context context;
    private ExternalPrinter printer;
    private LinkedBlockingQueue<OrderPushDbEntity> orderQueue = new LinkedBlockingQueue<>();
    /**
     * printing marks an active run. While it is set, new orders are only queued, and the running
     * chain picks them up.
     */
    private volatile boolean printing;

    public ExtOrderPrintMachine(Context context, ExternalPrinter printer) {
        this.context = context;
        this.printer = printer;
    }

    @Override
    public void printOrder(List<OrderPushDbEntity> orders) {
        // A null queue means release has run, so any orders arriving afterwards are dropped.
        if (orders == null || orders.isEmpty() || orderQueue == null) {
            return;
        }
        orderQueue.addAll(orders);
        if (printing) {
            return;
        }
        printing = true;
        printer.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                printNextOrder(connection);
            }

            @Override
            public void onConnectFail() {
                printing = false;
                if (listener != null) {
                    listener.onConnectFailed("cannot connect to the external printer, please check!");
                }
            }
        });
    }

    private void printNextOrder(PrinterConnection connection) {
        // peek rather than poll: an order leaves the queue only after it prints, or when it
        // decodes to nothing.
        final OrderPushDbEntity entity = orderQueue == null ? null : orderQueue.peek();
        if (entity == null) {
            printing = false;
            return;
        }
        // Orders are stored as BASE64 of GBK-encoded text.
        String order = SecurityUtil.decryptBASE64(entity.getOrder(), "GBK");
        // An order that decodes to nothing is discarded and the next one is tried, so one bad
        // entry does not block the queue.
        if (TextUtils.isEmpty(order)) {
            orderQueue.poll();
            printNextOrder(connection);
            return;
        }
        // Clears any commands left over from the previous order, so each print job holds exactly
        // one order.
        connection.clearPrintCommand();
        connection.printString(order.replace(AIO_PRINTER_MARKER, ""));
        connection.cutePaper();
        connection.startPrint(new Printer.PrintCallBack() {
            @Override
            public void onPrintSuc() {
                Timber.i("external order print suc, order is %s", entity.getOrder_data());
                if (orderQueue != null) {
                    orderQueue.poll();
                }
                if (listener != null) {
                    listener.onPrintSuc(entity);
                }
                // The chain continues from the print callback. It ends when peek finds the queue
                // empty and clears printing.
                printNextOrder(connection);
            }

            @Override
            public void onPrintFail(String error) {
                // 失败的订单留在队首，下次有订单时重试
                printing = false;
                if (listener != null) {
                    listener.onPrintFailed(error);
                }
            }
        });
    }

    @Override
    void release() {
        if (orderQueue != null) {
            orderQueue.clear();
            orderQueue = null;
        }
        if (printer != null) {
            printer.disConnect();
            printer = null;
        }
    }
}
