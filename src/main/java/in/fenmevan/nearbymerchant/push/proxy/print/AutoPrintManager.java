/*
 * A lazily created singleton that builds the print machines for the current print plan and sends
 * every pushed order to each of them. When an order prints, it saves the printed flag and sends
 * print receipts for all orders that still lack one. The constructor creates the machines and then
 * schedules a delayed reprint of orders the database still marks as unprinted. changePrintPlane
 * releases and rebuilds the machines. Connect failures are rebroadcast as an Intent that carries a
 * category chosen from the error text.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.iml.PrinterDataRepositoryIml;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.aio.AioPrinter;
import in.fenmevan.nearbymerchant.print.external.BlueToothPrinter;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;
import in.fenmevan.nearbymerchant.push.PrinterConfigUtils;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.push.db.OrderDbManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AutoPrintManager implements OrderPrintMachine.PrintListener {

    private List<OrderPrintMachine> printMachines = new ArrayList<>(2);
    /**
     * Double-checked locking in getInstance relies on this field being volatile.
     */
    public static volatile AutoPrintManager mInstance;

    private Context context;
    private OrderDbManager orderDbManager;
    private PrinterDataRepository printerDataRepository;

    /**
     * Static, so AioOrderPrintMachine can report it with each event. getInstance overwrites it on
     * every call, but only changePrintPlane rebuilds the machines, so a different plan passed to
     * getInstance changes the reported value without changing the machines.
     */
    private static int printPlan;

    public static AutoPrintManager getInstance(Context context, int printPlan) {
        AutoPrintManager.printPlan = printPlan;
        if (mInstance == null) {
            synchronized (AutoPrintManager.class) {
                if (mInstance == null) {
                    mInstance = new AutoPrintManager(context, printPlan);
                }
            }
        }
        return mInstance;
    }

    public static int getPrintPlan() {
        return AutoPrintManager.printPlan;
    }

    private AutoPrintManager(Context context, int printPlan) {
        this.context = context;
        orderDbManager = OrderDbManager.getInstance();
        printerDataRepository = new PrinterDataRepositoryIml(context);

        // Machines must exist before the reprint runs; printOrder sends only to the machines
        // present when the delayed task fires.
        createMachines(context, printPlan);
        printUnprintedOrders(context);
    }


    //////////// stand alone inner logic //////////////

    /**
     * 打印计划发生改变，重新创建打印机
     * @param printPlan 打印计划
     */
    public void changePrintPlane(int printPlan) {
        AutoPrintManager.printPlan = printPlan;
        //重新创建打印机之前，释放之前的打印机
        Timber.d("changePrintPlane...");
        releaseMachines(printMachines);
        printMachines.clear();
        createMachines(context, printPlan);
    }



    /**
     * 打印数据库中所有未打印的订单
     */
    private void printUnprintedOrders(Context context) {
        // print orders that were left unprinted last time
        List<OrderPushDbEntity> printingOrders = orderDbManager.queryNotPrintedOrder(context);
        if (printingOrders != null && printingOrders.size() > 0) {
            Timber.w("there are %d orders that has not be printed, when push service start!", printingOrders.size());
            // run print machines after 10 secs
            new Handler().postDelayed(() -> printOrder(printingOrders), 10 * 1000);
        }
    }

    /**
     * 根据打印计划创建需要的打印机
     * @param printPlan 打印计划
     */
    private void createMachines(Context context, int printPlan) {
        PrinterManager printerManager = PrinterManager.getInstance();
        // PLAN_NONE and any unmatched value add no machine, so printOrder then does nothing. Each
        // machine gets this manager as its listener so its results reach onPrintSuc, onPrintFailed
        // and onConnectFailed.
        switch (printPlan) {
            case PrinterPlan.PLAN_NONE:
                Timber.w("please set print plan first!");
                break;
            case PrinterPlan.PLAN_AIO:
                AioPrinter mAioPrinter = (AioPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
                AioOrderPrintMachine aioPrintMachine = new AioOrderPrintMachine(context, mAioPrinter);
                aioPrintMachine.setPrintListener(this);
                printMachines.add(aioPrintMachine);
                break;
            case PrinterPlan.PLAN_AIO_ETHERNET:
                AioPrinter mAioPrinter1 = (AioPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
                EthernetPrinter mEthernetPrinter = (EthernetPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_ETHERNET);
                // The IP and, in the Bluetooth cases, the MAC are read from config once, at
                // creation; a changed binding takes effect only after the machines are rebuilt.
                mEthernetPrinter.setEthernetPrinterIp(PrinterConfigUtils.getBindPrinterIp(context));
                AioOrderPrintMachine aioPrintMachine1 = new AioOrderPrintMachine(context, mAioPrinter1);
                aioPrintMachine1.setPrintListener(this);
                ExtOrderPrintMachine extPrintMachine = new ExtOrderPrintMachine(context, mEthernetPrinter);
                extPrintMachine.setPrintListener(this);
                printMachines.add(aioPrintMachine1);
                printMachines.add(extPrintMachine);
                break;
            case PrinterPlan.PLAN_BT:
                BlueToothPrinter mBtPrinter = (BlueToothPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_BT);
                mBtPrinter.setBtPrinterAddress(PrinterConfigUtils.getBluetoothPrinterMac(context));
                ExtOrderPrintMachine btPrintMachine = new ExtOrderPrintMachine(context, mBtPrinter);
                btPrintMachine.setPrintListener(this);
                printMachines.add(btPrintMachine);
                break;
            case PrinterPlan.PLAN_AIO_BT:
                AioPrinter mAioPrinter2 = (AioPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
                BlueToothPrinter mBtPrinter1 = (BlueToothPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_BT);
                mBtPrinter1.setBtPrinterAddress(PrinterConfigUtils.getBluetoothPrinterMac(context));
                AioOrderPrintMachine aioPrintMachine2 = new AioOrderPrintMachine(context, mAioPrinter2);
                aioPrintMachine2.setPrintListener(this);
                ExtOrderPrintMachine btPrintMachine2 = new ExtOrderPrintMachine(context, mBtPrinter1);
                btPrintMachine2.setPrintListener(this);
                printMachines.add(aioPrintMachine2);
                printMachines.add(btPrintMachine2);
                break;
        }
    }

    /**
     * 释放MACHINE
     */
    private void releaseMachines(List<OrderPrintMachine> printMachines) {
        if (printMachines != null) {
            for (OrderPrintMachine machine : printMachines) {
                machine.release();
            }
        }
    }

    /**
     * 退出调用
     */
    public void destroy() {
        releaseMachines(printMachines);
        printMachines.clear();
        // Uses the same lock as getInstance and clears the singleton only if it is this instance,
        // so destroying a stale instance leaves a newer one in place.
        synchronized (AutoPrintManager.class) {
            if (mInstance == this) {
                mInstance = null;
            }
        }
    }

    /**
     * 订单入口
     */
    public void printOrder(List<OrderPushDbEntity> orders) {
        // Every machine receives the full list; each machine chooses its own orders, as
        // AioOrderPrintMachine does in filterAioOrders.
        for (OrderPrintMachine machine : printMachines) {
            machine.printOrder(orders);
        }
    }

    /**
     * 订单回调接口
     */
    @Override
    public void onPrintSuc(OrderPushDbEntity entity) {
        // The printed flag is saved before receipts are sent, so the database records the print
        // even if every receipt attempt fails.
        entity.setPrinted(true);
        orderDbManager.updateOrder(context, entity);

        // since the order has been printed, try to send the pending printed receipts now.
        sendPendingReceipts(context);
    }

    /**
     * 发送打印回执
     */
    private void sendPendingReceipts(Context context) {
        // Queries every order without a receipt, not only the one just printed, so receipts that
        // failed earlier are retried on each later print success.
        List<OrderPushDbEntity> nonReceiptOrders = orderDbManager.queryNotReceiptOrder(context);
        if (nonReceiptOrders == null || nonReceiptOrders.size() <= 0) {
            return;
        }
        for (final OrderPushDbEntity entity : nonReceiptOrders) {
            String order_data = entity.getOrder_data();
            if (TextUtils.isEmpty(order_data)) {
                Timber.e("the order data is empty when sending receipt!");
                continue;
            }

            // retry(3) resubscribes up to three more times on error, so four attempts per order at
            // most; each order's request runs independently on the async scheduler.
            printerDataRepository.sendOrderPrintReceipt(order_data)
                    .retry(3)
                    .compose(ReactiveExecutor.asycTransformer())
                    .subscribe(new DefaultSubscriber<Boolean>(context) {
                        @Override
                        public void onNext(Boolean result) {
                            onReceiptResult(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        /**
                         * on receipt result.
                         * @param result true if send printed receipt successfully
                         */
                        public void onReceiptResult(Boolean result) {
                            // Only a true result saves is_receipt; a false one leaves the order
                            // for the next sendPendingReceipts pass.
                            super.onNext(result);
                            if (result) {
                                Timber.i("send receipt suc, order is %s", entity.getOrder_data());
                                NearStatistic.onSdkEvent(AutoPrintManager.this.context, "send_order_receipt_suc");
                                entity.setIs_receipt(true);
                                orderDbManager.updateOrder(context, entity);
                            }
                        }
                    });
        }
    }

    @Override
    public void onPrintFailed(String errorMsg) {
        Timber.e("print failed, the reason is %s", errorMsg);
    }

    @Override
    public void onConnectFailed(String errorMsg) {
        Timber.e("connectWs failed, the reason is %s", errorMsg);

        // A null message is only logged; no broadcast is sent.
        if (errorMsg != null) {
            Bundle bundle = new Bundle();
            bundle.putString("printer_connection_error_msg", errorMsg);

            // The category comes from suffix matching against the two localized strings. Only a
            // message ending in the no-paper string becomes printer_paper_out; every other
            // message, including one ending in neither string, becomes printer_error.
            if (errorMsg.endsWith(context.getString(R.string.printer_err))) {
                bundle.putString("printer_connection_error_category", "printer_error");
            } else if (errorMsg.endsWith(context.getString(R.string.printer_no_paper))) {
                bundle.putString("printer_connection_error_category", "printer_paper_out");
            } else {
                bundle.putString("printer_connection_error_category", "printer_error");
            }

            // Sent as a broadcast on the given context with the message and category as extras.
            Intent i = new Intent("in.fenmevan.nearbymerchant.ACTION_PRINTER_ERROR");
            i.putExtras(bundle);
            context.sendBroadcast(i);
        }
    }
}
