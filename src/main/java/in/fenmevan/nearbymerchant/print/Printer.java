/*
 * Defines the printer contract. connect reports through ConnectCallBack and hands over a
 * PrinterConnection on success, and PrintCallBack reports print results, with an error text on
 * failure.
 */
package in.fenmevan.nearbymerchant.print;

/**
 * 打印机：连接成功后通过 PrinterConnection 组织打印内容并打印
 */
public interface Printer {

    /**
     * 连接打印机，结果通过回调通知
     */
    void connect(ConnectCallBack callBack);

    void disConnect();

    boolean isConnected();

    interface ConnectCallBack {

        void onConnectSuc(PrinterConnection connection);

        void onConnectFail();
    }

    interface PrintCallBack {

        void onPrintSuc();

        void onPrintFail(String error);
    }
}
