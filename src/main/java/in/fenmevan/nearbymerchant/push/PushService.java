/*
 * Android service that runs only while at least one of the three printer order-push switches is
 * on; otherwise it stops itself at once. Each start command initialises the shared ServiceProxy
 * with this service. It then either rebuilds the printer connection or connects the WebSocket,
 * depending on the command. Destroying the service shuts the proxy down only if this service
 * started it.
 */
package in.fenmevan.nearbymerchant.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import in.fenmevan.nearbymerchant.push.common.Command;
import in.fenmevan.nearbymerchant.push.proxy.ServiceProxy;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import timber.log.Timber;

/**
 * 订单推送服务：保持与推送服务器的 WebSocket 连接，收到订单后交给打印机打印。
 * 只在打开了某种打印机的订单推送时运行，具体工作由 ServiceProxy 完成。
 */
public class PushService extends Service {

    public static final String EXTRA_COMMAND = "push_command";

    private boolean proxyStarted;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isOrderPushOpen()) {
            Timber.i("order push of every printer is closed, stop push service.");
            stopSelf();
            return START_NOT_STICKY;
        }
        // A null intent, as delivered when the system restarts a sticky service, is treated as a
        // plain start.
        int command = intent == null ? Command.COMMAND_START : intent.getIntExtra(EXTRA_COMMAND, Command.COMMAND_START);
        ServiceProxy proxy = ServiceProxy.getInstance();
        proxy.init(this);
        // Set here so that onDestroy shuts the proxy down only after it was initialised, not after
        // the early stop above.
        proxyStarted = true;
        if (command == Command.COMMAND_PRINTER_CHANGED) {
            proxy.initPrinterConnection(this, true);
        } else {
            proxy.connectWs();
        }
        // Returned as sticky, so the system recreates the service after killing it and calls this
        // method again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (proxyStarted) {
            ServiceProxy.getInstance().shutdown();
        }
    }

    private boolean isOrderPushOpen() {
        return SettingConfigUtils.isSunmiPrinterPushOpen(this)
                || SettingConfigUtils.isPrinterPushOpen(this)
                || SettingConfigUtils.isBluetoothPrinterPushOpen(this);
    }
}
