/*
 * Base class for printers that take batches of pushed orders. A single listener receives each
 * printed order, print errors and connection failures, and release ends the machine's use.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;

import java.util.List;

/**
 * 订单打印机：接收推送来的订单，挑出自己要打的并打印，结果通过 PrintListener 回调
 */
public abstract class OrderPrintMachine {

    protected PrintListener listener;

    public void setPrintListener(PrintListener listener) {
        this.listener = listener;
    }

    public abstract void printOrder(List<OrderPushDbEntity> orders);

    /**
     * 释放打印机连接，之后不能再使用
     */
    abstract void release();

    public interface PrintListener {

        void onPrintSuc(OrderPushDbEntity entity);

        void onPrintFailed(String errorMsg);

        void onConnectFailed(String errorMsg);
    }
}
