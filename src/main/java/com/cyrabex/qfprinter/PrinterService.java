/*
 * Binder interface for a printer service, written in the AIDL pattern. Clients get a
 * PrinterService from Stub.asInterface and call openPort, sendEscCommand, queryPrinterStatus and
 * closePort on it. A service implements the four methods by extending Stub, whose onTransact
 * unpacks each incoming Parcel and calls them. Across processes, Proxy packs the arguments into a
 * Parcel, sends it with the matching transaction code and reads back the int result. The codes,
 * the argument order and the descriptor string must match on both sides.
 */
package com.cyrabex.qfprinter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 打印服务的接口（AIDL 形式），由 QfPrinterService 提供。
 * 返回值为 Common.ERROR_CODE 的 ordinal；queryPrinterStatus 返回打印机状态位。
 */
public interface PrinterService extends IInterface {

    /**
     * 打开端口，连接结果用广播 "action.connect.status" 通知
     *
     * @param portType 2 USB，3 以太网，4 蓝牙
     * @param address  IP、蓝牙地址或 USB 设备名
     * @param port     以太网端口号
     */
    int openPort(int portId, int portType, String address, int port) throws RemoteException;

    void closePort(int portId) throws RemoteException;

    /**
     * 发送 Base64 编码的 ESC 指令
     */
    int sendEscCommand(int portId, String base64Command) throws RemoteException;

    /**
     * 查询打印机状态：0 正常，1 脱机/未连接，2 缺纸，4 开盖，16 超时未应答
     */
    int queryPrinterStatus(int portId, int timeout) throws RemoteException;

    abstract class Stub extends Binder implements PrinterService {

        private static final String DESCRIPTOR = "com.cyrabex.qfprinter.PrinterService";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order, and Proxy and
         * onTransact share these constants. Reordering them changes which method each code calls.
         */
        static final int TRANSACTION_openPort = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_closePort = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_sendEscCommand = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_queryPrinterStatus = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process returns
            // it directly instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out; a binder without a local PrinterService, such as one from
         * another process, is wrapped in a Proxy.
         */
        public static PrinterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PrinterService) {
                return (PrinterService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query without checking an interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_openPort: {
                    // enforceInterface checks the token Proxy writes first. The arguments are then
                    // read in exactly the order Proxy wrote them: portId, portType, address, port.
                    data.enforceInterface(DESCRIPTOR);
                    int result = openPort(data.readInt(), data.readInt(), data.readString(), data.readInt());
                    // writeNoException comes before the result because Proxy calls readException
                    // before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_closePort:
                    data.enforceInterface(DESCRIPTOR);
                    // The reply carries no int here, which matches Proxy's special case for
                    // closePort.
                    closePort(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendEscCommand: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = sendEscCommand(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_queryPrinterStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = queryPrinterStatus(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements PrinterService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Each argument is written by its runtime type: a boxed int goes through writeInt, and
             * anything else is cast to String, so a null address is written as a null string. For
             * example, sendEscCommand(1, cmd) writes the token, then int 1, then cmd.
             */
            private int call(int code, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        if (arg instanceof Integer) {
                            data.writeInt((Integer) arg);
                        } else {
                            data.writeString((String) arg);
                        }
                    }
                    // Flags 0 makes the call wait for the service's reply; readException then
                    // rethrows any exception the service reported.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    // closePort's reply holds no return value, so 0 is returned instead of reading
                    // one.
                    return code == TRANSACTION_closePort ? 0 : reply.readInt();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int openPort(int portId, int portType, String address, int port) throws RemoteException {
                return call(TRANSACTION_openPort, portId, portType, address, port);
            }

            @Override
            public void closePort(int portId) throws RemoteException {
                call(TRANSACTION_closePort, portId);
            }

            @Override
            public int sendEscCommand(int portId, String base64Command) throws RemoteException {
                return call(TRANSACTION_sendEscCommand, portId, base64Command);
            }

            @Override
            public int queryPrinterStatus(int portId, int timeout) throws RemoteException {
                return call(TRANSACTION_queryPrinterStatus, portId, timeout);
            }
        }
    }
}
