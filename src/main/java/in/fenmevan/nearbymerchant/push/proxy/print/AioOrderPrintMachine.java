/*
 * Queues incoming orders for the AioPrinter and prints them one at a time over a single
 * connection. printOrder filters the list through filterAioOrders, appends the result to the queue
 * and opens a connection only when no print run is active. On connect success, printQueuedOrders
 * moves the work to a background scheduler, where printNextOrder prints the queue head. Each
 * success callback removes that head and prints the next, until the queue is empty and the printer
 * is disconnected. release clears the queue and printer fields, so the callbacks copy them to
 * locals and null-check them before use.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.aio.AioPrinter;
import in.fenmevan.nearbymerchant.push.PrinterConfigUtils;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class AioOrderPrintMachine extends OrderPrintMachine {

    private AioPrinter printer;
    private Context context;

    /**
     * Marks an active connect-and-print run so that later printOrder calls only enqueue. It is set
     * before connecting and cleared on connect failure, print failure or an empty queue; it is
     * volatile because callbacks and the background scheduler write it.
     */
    private volatile boolean printing;
    /**
     * Set to null by release, which is why readers copy it to a local first.
     */
    private LinkedBlockingQueue<OrderPushDbEntity> orderQueue = null;

    public AioOrderPrintMachine(Context context, AioPrinter printer) {
        this.context = context;
        orderQueue = new LinkedBlockingQueue<>();
        this.printer = printer;
    }

    @Override
    public void printOrder(List<OrderPushDbEntity> orders) {
        if (orders == null) {
            Timber.e("printOrder: order list is null, just return.");
            return;
        }

        // keep only the orders meant for the aio printer
        List<OrderPushDbEntity> aioOrders = filterAioOrders(orders);
        if (null == aioOrders || aioOrders.size() == 0) {
            Timber.d("printOrder: no aio order to print, just return.");
            return;
        }
        // Orders are enqueued even while a run is active; the running loop picks them up because
        // it re-checks the queue size after each successful print.
        orderQueue.addAll(aioOrders);

        if (orderQueue.size() > 0) {
            Timber.i("prepare print aio order, isPrinting = %s", printing);
            if (!printing) {
                printing = true;
                reportEvent("sm_printer_connect");
                Timber.i("sm_printer_connect");
                printer.connect(new Printer.ConnectCallBack() {
                    @Override
                    public void onConnectSuc(final PrinterConnection connection) {
                        reportEvent("sm_printer_connect_suc");
                        Timber.i("sm_printer_connect_suc");
                        printQueuedOrders(connection);
                    }

                    @Override
                    public void onConnectFail() {
                        printing = false;
                        reportEvent("sm_printer_connect_fail");
                        Timber.e("sm_printer_connect_fail");
                        if (listener != null) {
                            listener.onConnectFailed("cannot connect to the aio printer, please check!");
                        }
                    }
                });
            }
        }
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

    //////////// stand alone inner logic //////////////

    private void printQueuedOrders(final PrinterConnection connection) {
        // Runs printNextOrder on the scheduler chosen by ReactiveExecutor.asycTransformer.
        // onCompleted fires as soon as printNextOrder returns, and later orders continue from the
        // print callbacks, so onFinally does not mark the end of the queue.
        Observable.create((Subscriber<? super Object> subscriber) -> {
            printNextOrder(connection);
            subscriber.onCompleted();
        }).compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<Object>(context) {

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        Timber.i("Aio order queue print completely.");
                    }
                });
    }

    private void printNextOrder(PrinterConnection connection) {
        Timber.d("current thread name is %s when printing aio order!", Thread.currentThread().getName());
        printing = true;

        final LinkedBlockingQueue<OrderPushDbEntity> queue = orderQueue;
        // peek rather than poll keeps the order at the head until its print succeeds. A failed
        // order therefore stays queued and is printed first on the next printOrder run.
        final OrderPushDbEntity entity = queue == null ? null : queue.peek();
        if (entity == null) {
            Timber.e("mAioPrinterOrderQueue is empty, just return.");
            printing = false;
            return;
        }

        String order = SecurityUtil.decryptBASE64(entity.getOrder(), "GBK");
        Timber.i("aio printer print order is %s", order);

        String printerPlugin = "nearmcht:sunmi-printer";
        // Removes the routing marker that filterAioOrders matched on, so it does not appear on the
        // printed slip.
        order = order.replace(printerPlugin, "");

        // Clears commands left from the previous order so that only this order's text is sent.
        connection.clearPrintCommand();
        connection.printString(order);
        reportEvent("sm_printer_print");
        connection.startPrint(new Printer.PrintCallBack() {
            @Override
            public void onPrintSuc() {
                Timber.i("aio order print suc, order is %s", entity.getOrder_data());

                reportEvent("sm_printer_print_suc");
                if (listener != null) {
                    listener.onPrintSuc(entity);
                }

                // print orders in queue one by one
                LinkedBlockingQueue<OrderPushDbEntity> queue = orderQueue;
                AioPrinter aioPrinter = printer;
                if (queue != null) {
                    queue.poll();
                }
                if (queue != null && queue.size() > 0) {
                    printNextOrder(connection);
                } else {
                    Timber.i("Aio order queue is empty.");
                    printing = false;
                    if (aioPrinter != null) {
                        aioPrinter.disConnect();
                    }
                }
            }

            @Override
            public void onPrintFail(String error) {
                Timber.i("aio order print fail, error is %s", error);

                reportEvent("sm_printer_print_fail");
                // The failed order is not polled, so it stays at the head; the connection is
                // closed and the next printOrder reconnects.
                printing = false;
                if (listener != null) {
                    listener.onPrintFailed(error);
                }

                AioPrinter aioPrinter = printer;
                if (aioPrinter != null) {
                    aioPrinter.disConnect();
                }
            }
        });
    }

    /**
     * Keeps only the orders marked for the aio printer, unless the print plan is the aio-only plan.
     */
    private List<OrderPushDbEntity> filterAioOrders(List<OrderPushDbEntity> orders) {
        // For every other plan, each order is decoded and kept only if its text is non-empty and
        // contains the marker. Example: under a combined plan, of two orders where only one
        // contains the marker, that one is kept.
        if (PrinterConfigUtils.getPrinterPlan(context) != PrinterPlan.PLAN_AIO) {
            List<OrderPushDbEntity> aioOrders = new ArrayList<>(0);
            for (OrderPushDbEntity order : orders) {
                String msg = SecurityUtil.decryptBASE64(order.getOrder(), "GBK");
                if (!TextUtils.isEmpty(msg) && msg.contains("nearmcht:sunmi-printer")) {
                    Timber.d("\u4e00\u4f53\u673a\u6dfb\u52a0\u8ba2\u5355\u5185\u5bb9\uff1a%s", msg);
                    aioOrders.add(order);
                }
            }
            orders = aioOrders;
        }
        return orders;
    }

    private void reportEvent(String printerConnect) {
        Map<String, String> map = new HashMap<>();
        // Tags every event with the static plan held by AutoPrintManager, not a value of this
        // machine.
        map.put("print_plan", String.valueOf(AutoPrintManager.getPrintPlan()));
        NearStatistic.onSdkEvent(ApplicationAgency.getInstance().getApplicationContext(), printerConnect, map);
    }
}
