/*
 * Binds to QfPrinterService and opens printer ports through it, tracking one port id and one
 * connect callback at a time. The constructor starts the binding and registers a receiver for
 * connection-status broadcasts. If the service is already bound, connect opens the port at once;
 * otherwise it stores the parameters for onServiceConnected to replay. Status broadcasts for the
 * tracked port go to handlers that set or clear the connecting flag, call the callback and
 * republish a simpler status through LocalBroadcastManager. A successful connection gives the
 * callback a BaseExternalConnection for the same service and port.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.qfprinter.PrinterService;
import com.cyrabex.qfprinter.command.Common;
import com.cyrabex.qfprinter.io.PortParameters;
import com.cyrabex.qfprinter.service.QfPrinterService;

import in.fenmevan.nearbymerchant.print.Printer;

import timber.log.Timber;

/**
 * 打印机服务连接与断开 操作  并且处理相关的回调 提供统一接口给外界调用
 */

@SuppressWarnings("Duplicates")
public abstract class BaseExternalPrinter implements ExternalPrinter {
    /**
     * Republished action; onConnecting, onConnectFailed, onConnectSucceeded and onDisconnected
     * send it with ARG_STATUS 1, 2, 4 and 5.
     */
    public static final String ACTION_EXTERNAL_PRINTER_STATUS_CHANGED = "in.fenmevan.nearbymerchant.ACTION_PRINTER_STATUS_CHANGED";
    public static final String ARG_STATUS = "status";
    public static final String ARG_PRINTER_ID = "printer_id";

    private PrinterService printerService = null;
    private PrinterServiceConnection serviceConnection = null;
    private Context context = null;
    /**
     * Set only when the service broadcasts the connecting status and cleared on success or
     * failure; while it is set, connect ignores new requests.
     */
    private volatile boolean connecting = false;
    private Printer.ConnectCallBack connectCallBack = null;
    /**
     * The port whose broadcasts are handled; it is -1 until connect is first called.
     */
    private int portId = -1;
    /**
     * Parameters held while the service is unbound; onServiceConnected replays them once.
     */
    private PortParameters pendingParameters = null;
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

        @Override
        public void binderDied() {
            // Unlinks from the dead binder and binds again with the stored context; printerService
            // is replaced when the new binding connects. After disConnect the context is null, so
            // bindPrinterService only logs.
            if (printerService != null) {
                printerService.asBinder().unlinkToDeath(deathRecipient, 0);
            }
            bindPrinterService(context);
        }
    };

    private LocalBroadcastManager broadcastManager;

    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the connect-status action is handled, and only for the tracked port id.
            if ("action.connect.status".equals(action)) {
                int portId = intent.getIntExtra("printer.id", -1);
                if (portId != BaseExternalPrinter.this.portId) {
                    return; // 别的打印机端口的状态
                }
                // A missing status extra defaults to 0, which is only logged.
                int printerStatus = intent.getIntExtra("connect.status", 0);

                Timber.i("printer connect status is " + printerStatus);
                // Only codes 2, 3, 6 and 7 change state or notify anyone; codes 0, 4 and 8 are
                // only logged.
                switch (printerStatus) {
                    case 0:
                        Timber.d("打印机连接重置！");
                        break;
                    case 2:
                        Timber.d("正在连接打印机");
                        onConnecting(portId);
                        break;
                    case 3:
                        Timber.d("连接打印机成功！");
                        onConnectSucceeded(portId);
                        break;
                    case 4:
                        Timber.d("非佳博打印机");
                        break;
                    case 6:
                        Timber.d("连接打印机失败");
                        onConnectFailed(portId);
                        break;
                    case 7:
                        Timber.d("打印机断开连接");
                        onDisconnected(portId);
                        break;
                    case 8:
                        Timber.d("关闭端口失败");
                        break;
                    default:
                        Timber.e("unknown printer status: %s", printerStatus);
                        break;
                }
            }

        }
    };

    BaseExternalPrinter(Context context) {
        this.context = context;
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        // Binding and receiver registration both start here, so the service may still be unbound
        // when connect is first called.
        bindPrinterService(context);
        registerStatusReceiver(context);
    }

    private void bindPrinterService(Context context) {
        if (context == null) {
            Timber.e("can't start QfPrinterService, because the context is null.");

        } else {
            Intent i = new Intent();
            i.setClass(context, QfPrinterService.class);
            // The same ServiceConnection is reused across rebinds; a new one is created only after
            // unbindPrinterService has cleared it.
            if (serviceConnection == null) {
                serviceConnection = new PrinterServiceConnection();
            }

            context.bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void registerStatusReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.connect.status");
        // Registered through the context; LocalBroadcastManager is used only to send the
        // republished status.
        context.registerReceiver(statusReceiver, filter);
    }

    private void unbindPrinterService(Context context) {
        context.unbindService(serviceConnection);
        serviceConnection = null;
    }

    private void unregisterStatusReceiver(Context context) {
        if (null == context) {
            return;
        }
        context.unregisterReceiver(statusReceiver);
    }

    @Override
    public boolean isConnected() {

        // Connected here means the service binder is held, not that a port is open.
        return printerService != null;
    }

    @Override
    public void disConnect() {
        // Nothing is released while the service is unbound. Afterwards context, callback and
        // broadcast manager are null, so later handlers neither call back nor broadcast.
        if (isConnected()) {
            unbindPrinterService(context);
            unregisterStatusReceiver(context);
            context = null;
            connectCallBack = null;
            broadcastManager = null;
        }
    }

    @Override
    public void removeConnCallBack() {

        connectCallBack = null;
    }

    void connect(PortParameters parameters, int portId, Printer.ConnectCallBack connectCallBack) {
        // portId and the callback are stored before any check because the deferred replay in
        // onServiceConnected reads them back from these fields; a rejected call still overwrites
        // them.
        this.connectCallBack = connectCallBack;
        this.portId = portId;
        int resultCode = -1;
        // Checks run in this order: a connection already in progress, then invalid parameters,
        // then an unbound service. The first two only log and never call the callback.
        if (connecting) {
            Timber.d("There already have a printer connecting, just return!");
        } else if (!isValidParameters(parameters)) {
            Timber.e("the printer connect parameter has error, please fix.");
        } else if (printerService == null) {
            // 打印服务还未绑定，绑定后（onServiceConnected）再连接
            pendingParameters = parameters;
        } else {
            try {
                // Port type 4 opens by Bluetooth address, 3 by IP address and port number, and 2
                // by USB device name. isValidParameters allows only these three types, so a call
                // here always sets resultCode.
                switch (parameters.getPortType()) {
                    case 4:
                        resultCode = printerService.openPort(portId, parameters.getPortType(), parameters.getBluetoothAddr(), 0);
                        break;
                    case 3:
                        resultCode = printerService.openPort(portId, parameters.getPortType(), parameters.getIpAddr(), parameters.getPortNumber());
                        break;
                    case 2:
                        resultCode = printerService.openPort(portId, parameters.getPortType(), parameters.getUsbDeviceName(), 0);
                        break;
                }
            } catch (RemoteException e) {
                ThrowableExtension.printStackTrace(e);
                onConnectFailed(portId);
                return;
            }
            Timber.d("create new printer connection result code is %d, result msg is %s", resultCode, Common.ERROR_CODE.values()[resultCode]);
            // An already open port counts as success at once. SUCCESS does nothing more here,
            // because the success callback then comes from the status broadcast with code 3.
            if (resultCode == Common.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal()) {
                Timber.w("the printer connection is ok, just return.");
                onConnectSucceeded(portId);
            } else if (resultCode != Common.ERROR_CODE.SUCCESS.ordinal()) {
                onConnectFailed(portId);
            }
        }
    }

    void closePort(int portId) {
        try {
            // Does nothing while the service is unbound; a RemoteException is only logged.
            if (printerService != null) {
                printerService.closePort(portId);
            }
        } catch (RemoteException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private boolean isValidParameters(PortParameters portParameter) {
        boolean isValid = false;
        if (portParameter != null) {
            isValid = true;
            // Each type needs its own address fields; for example, type 3 with port number 0 is
            // rejected even when an IP is set. Null parameters and any other type are invalid.
            switch (portParameter.getPortType()) {
                case 4:
                    if (TextUtils.isEmpty(portParameter.getBluetoothAddr())) {
                        isValid = false;
                    }
                    break;
                case 3:
                    if (portParameter.getIpAddr().equals("") || portParameter.getPortNumber() == 0) {
                        isValid = false;
                    }
                    break;
                case 2:
                    if (portParameter.getUsbDeviceName().equals("")) {
                        isValid = false;
                    }
                    break;
                default:
                    isValid = false;
                    break;
            }

        }
        return isValid;
    }

    private void onDisconnected(int portId) {
        sendStatusBroadcast(5, portId);
    }

    private void onConnectFailed(int portId) {
        // Clearing the flag lets the next connect call through.
        connecting = false;
        if (connectCallBack != null) {
            connectCallBack.onConnectFail();
        }
        sendStatusBroadcast(2, portId);
    }

    private void onConnectSucceeded(int portId) {
        connecting = false;
        if (connectCallBack != null) {
            // The connection gets the service held now and the port id from the broadcast or from
            // connect.
            connectCallBack.onConnectSuc(new BaseExternalConnection(context, printerService, portId));
        }
        sendStatusBroadcast(4, portId);
    }

    private void onConnecting(int portId) {
        connecting = true;

        sendStatusBroadcast(1, portId);
    }

    private void sendStatusBroadcast(int status, int printerId) {
        if (broadcastManager == null) {
            return; // 回调里已断开（disConnect）
        }
        Intent intent = new Intent(ACTION_EXTERNAL_PRINTER_STATUS_CHANGED);
        intent.putExtra(ARG_STATUS, status);
        intent.putExtra(ARG_PRINTER_ID, printerId);
        broadcastManager.sendBroadcast(intent);
    }


    class PrinterServiceConnection implements ServiceConnection {

        private PrinterServiceConnection() {}

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Timber.d("onServiceDisconnected() called");
            // Nulling the service makes isConnected false and sends later connect calls down the
            // pending path.
            printerService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Timber.d("printer service connected...");
            printerService = PrinterService.Stub.asInterface(service);
            try {
                // If linking fails, the exception is logged and the service is still used, only
                // without the rebind on death.
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                ThrowableExtension.printStackTrace(e);
            }
            if (pendingParameters != null) {
                // Cleared before the replay, so each stored request is replayed only once.
                PortParameters parameters = pendingParameters;
                pendingParameters = null;
                connect(parameters, portId, connectCallBack);
            }
        }
    }
}
