/*
 * Listens for the system connectivity broadcast. On each change it refreshes the cached active
 * network info and sends each registered handler the message code it registered with.
 * startListening and stopListening check a flag, so repeated calls have no further effect.
 * Handlers may be registered before or after listening starts.
 */
package in.fenmevan.nearbymerchant.push.proxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * 监听网络连接变化，变化时向登记的 Handler 发送对应的消息
 */
public class NetworkConnectivityListener {

    private Context context;
    private final Map<Handler, Integer> handlers = new HashMap<>();
    private NetworkInfo networkInfo;
    private boolean listening;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive after stopListening are ignored. The cache is refreshed
            // before handlers are messaged, so getNetworkInfo already returns the new state when
            // they run.
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || !listening) {
                return;
            }
            networkInfo = readNetworkInfo(context);
            for (Map.Entry<Handler, Integer> entry : handlers.entrySet()) {
                // Each handler gets a fresh message carrying its own code. For example,
                // registerHandler(h, 3) makes every change deliver what=3 to h.
                entry.getKey().sendMessage(entry.getKey().obtainMessage(entry.getValue()));
            }
        }
    };

    public synchronized void startListening(Context context) {
        if (!listening) {
            // The application context is kept so that the registered receiver is not tied to the
            // caller's lifetime.
            this.context = context.getApplicationContext();
            networkInfo = readNetworkInfo(this.context);
            this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            listening = true;
        }
    }

    public synchronized void stopListening() {
        if (listening) {
            context.unregisterReceiver(receiver);
            context = null;
            networkInfo = null;
            listening = false;
        }
    }

    public void registerHandler(Handler target, int what) {
        // A handler registered twice keeps only its latest code, because the map key is the
        // handler.
        handlers.put(target, what);
    }

    public void unregisterHandler(Handler target) {
        handlers.remove(target);
    }

    /**
     * 最近一次网络变化时的网络信息
     */
    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    private static NetworkInfo readNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
