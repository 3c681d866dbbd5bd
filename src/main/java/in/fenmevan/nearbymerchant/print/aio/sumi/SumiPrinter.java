/*
 * Connects by binding to an external Android print service, found by package and action, and
 * passes a SumiConnection built on that service to the callback. The bound service object is
 * cached, so later connect calls answer without binding again. disConnect unbinds and clears both
 * the cache and the ServiceConnection.
 */
package in.fenmevan.nearbymerchant.print.aio.sumi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import in.fenmevan.nearbymerchant.print.aio.AioPrinter;

import timber.log.Timber;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * 商米一体机的打印机：绑定商米的打印服务后得到连接
 */
public class SumiPrinter extends AioPrinter {

    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    private IWoyouService woyouService;
    private ServiceConnection serviceConnection;

    public SumiPrinter(Context context) {
        super(context);
    }

    @Override
    public void connect(final ConnectCallBack callBack) {
        // When the binder is already cached, the callback fires synchronously here. A fresh bind
        // reports success later, from onServiceConnected on the main thread.
        if (woyouService != null) {
            callBack.onConnectSuc(new SumiConnection(context, woyouService));
            return;
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                woyouService = IWoyouService.Stub.asInterface(service);
                callBack.onConnectSuc(new SumiConnection(context, woyouService));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the binder is cleared here. serviceConnection stays registered, so
                // disConnect can still unbind it.
                woyouService = null;
            }
        };
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        boolean bound;
        try {
            // If bindService returns false or throws SecurityException, onServiceConnected will
            // never run, so the failure must be reported below instead.
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            Timber.e(e, "bind sunmi printer service fail");
            bound = false;
        }
        if (!bound) {
            // Cleared so that disConnect does not try to unbind a connection that was never bound.
            serviceConnection = null;
            callBack.onConnectFail();
        }
    }

    @Override
    public void disConnect() {
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
        woyouService = null;
    }

    @Override
    public boolean isConnected() {
        return woyouService != null;
    }
}
