/*
 * Process-wide WebSocket link to the push server, built on one OkHttp client with no read timeout
 * and 30-second pings. OkHttp's listener updates the connected flag and posts every message and
 * state change to the registered ImpsConnection callbacks on the main looper. The socket does not
 * reconnect by itself. Reconnection happens only through disConnect(true), which schedules connect
 * on the last URL after a delay that doubles each time until a successful open resets it.
 */
package in.fenmevan.nearbymerchant.push.proxy.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.push.request.ImpsConnection;
import in.fenmevan.nearbymerchant.push.request.TcpMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import timber.log.Timber;

/**
 * 基于 OkHttp WebSocket 的推送连接。连接失败或被动断开时按 5s、10s、20s…（最长 5 分钟）的间隔重连。
 */
public class OkHttpWebSocketConnection implements IConnection {

    /**
     * Delay ladder: 5s, 10s, 20s, 40s, 80s, 160s, then capped at 300s, since 320s exceeds the
     * maximum.
     */
    private static final long MIN_RECONNECT_DELAY = 5 * 1000L;
    private static final long MAX_RECONNECT_DELAY = 5 * 60 * 1000L;

    private static volatile OkHttpWebSocketConnection instance;

    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImpsConnection> impsConnections = new CopyOnWriteArrayList<>();

    private WebSocket webSocket;
    private volatile boolean connected;
    private String url;
    private long reconnectDelay = MIN_RECONNECT_DELAY;

    /**
     * Runs on the main looper. It does nothing if something else has already reconnected or if no
     * URL was ever given.
     */
    private final Runnable reconnectTask = () -> {
        if (!connected && !TextUtils.isEmpty(url)) {
            connect(url);
        }
    };

    private OkHttpWebSocketConnection(Context context) {
        client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpWebSocketConnection getInstance(Context context) {
        if (instance == null) {
            synchronized (OkHttpWebSocketConnection.class) {
                if (instance == null) {
                    instance = new OkHttpWebSocketConnection(context);
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void connect(String url) {
        // Any pending reconnect is dropped so that it cannot open a second socket after this one.
        handler.removeCallbacks(reconnectTask);
        this.url = url;
        if (webSocket != null) {
            // The old socket is cancelled before the field is replaced. Its later callbacks fail
            // the socket != webSocket check in Listener and are ignored.
            webSocket.cancel();
        }
        Timber.i("connect push server %s", url);
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    @Override
    public synchronized void disConnect(boolean autoConnect) {
        handler.removeCallbacks(reconnectTask);
        // connected is cleared first so that send refuses new packets at once.
        connected = false;
        if (webSocket != null) {
            WebSocket socket = webSocket;
            // The field is nulled before close, so the closing socket's onClosed is treated as
            // stale and ignored.
            webSocket = null;
            socket.close(1000, "disconnect");
        }
        if (autoConnect && !TextUtils.isEmpty(url)) {
            // The current delay is used and then doubled for the next attempt. Three failed
            // attempts in a row wait 5s, 10s and 20s.
            handler.postDelayed(reconnectTask, reconnectDelay);
            reconnectDelay = Math.min(reconnectDelay * 2, MAX_RECONNECT_DELAY);
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public synchronized boolean send(String message) {
        // Callbacks hear only about packets OkHttp accepted into its queue. A false return means
        // nothing was queued.
        boolean sent = connected && webSocket != null && webSocket.send(message);
        if (sent) {
            for (ImpsConnection connection : impsConnections) {
                connection.sentMessage(message);
            }
        }
        return sent;
    }

    @Override
    public void addImpsConnection(ImpsConnection connection) {
        // The contains check keeps each callback registered once, so it is never notified twice
        // for one event.
        if (!impsConnections.contains(connection)) {
            impsConnections.add(connection);
        }
    }

    @Override
    public void removeAllImpsConnection() {
        impsConnections.clear();
    }

    private void notifyConnected(boolean isConnected, boolean autoConnect) {
        // Posted to the main looper so that callbacks always run on that one thread, not on
        // OkHttp's thread.
        handler.post(() -> {
            for (ImpsConnection connection : impsConnections) {
                connection.connectedNotify(isConnected, autoConnect);
            }
        });
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            // Sockets from earlier connect calls are ignored so they cannot change the state of
            // the current one.
            if (socket != webSocket) {
                return;
            }
            Timber.i("push connection opened");
            connected = true;
            // A successful open resets the backoff ladder to 5s.
            reconnectDelay = MIN_RECONNECT_DELAY;
            notifyConnected(true, false);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (socket != webSocket) {
                return;
            }
            // The packet is parsed on the OkHttp thread; only delivery to the callbacks moves to
            // the main looper.
            TcpMessage message = TcpMessage.parse(text);
            handler.post(() -> {
                for (ImpsConnection connection : impsConnections) {
                    connection.receiveMsg(message);
                }
            });
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answers the server's close handshake so that onClosed follows.
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (socket != webSocket) {
                return;
            }
            Timber.w("push connection closed by server: %d %s", code, reason);
            connected = false;
            // autoConnect=true tells callbacks that this drop was not requested and that a
            // reconnect is wanted.
            notifyConnected(false, true);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (socket != webSocket) {
                return;
            }
            Timber.w(t, "push connection failed");
            connected = false;
            notifyConnected(false, true);
        }
    }
}
