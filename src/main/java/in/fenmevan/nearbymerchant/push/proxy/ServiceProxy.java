/*
 * Coordinates the push channel as a singleton. init wires the printer manager, scheduled tasks,
 * the socket connection and WSClient, then listens for network changes. A network change arrives
 * as message 200 on ServiceHandler and leads to connectWs when the network is up, or to a full
 * disconnect when it is down. The connection calls back through ImpsConnection: connectedNotify
 * starts client binding, and receiveMsg routes each body by pkg_type. An order push is
 * acknowledged, checked for duplicates in OrderDbManager, saved and printed. shutdown clears the
 * context, so a later init runs its setup again.
 */
package in.fenmevan.nearbymerchant.push.proxy;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.push.PrinterConfigUtils;
import in.fenmevan.nearbymerchant.push.common.Constant;
import in.fenmevan.nearbymerchant.push.db.OrderDbManager;
import in.fenmevan.nearbymerchant.push.entity.PrintOrderEntity;
import in.fenmevan.nearbymerchant.push.proxy.connection.IConnection;
import in.fenmevan.nearbymerchant.push.proxy.connection.OkHttpWebSocketConnection;
import in.fenmevan.nearbymerchant.push.proxy.print.AutoPrintManager;
import in.fenmevan.nearbymerchant.push.request.ImpsConnection;
import in.fenmevan.nearbymerchant.push.request.SocketRequest;
import in.fenmevan.nearbymerchant.push.request.TcpMessage;
import in.fenmevan.nearbymerchant.push.request.WSClient;
import in.fenmevan.nearbymerchant.push.scheduletask.ScheduleTaskService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 充当Service的代理类，service 与 activity的交互都有代理类作为接口提供
 */
public class ServiceProxy implements ImpsConnection {
    /**
     * Non-null only between registerNetworkListener and unregisterNetworkListener;
     * handleNetworkState does nothing while it is null.
     */
    private NetworkConnectivityListener networkListener;
    /**
     * Holds the application context. A null value marks that init has not run yet, or that
     * shutdown has run since.
     */
    private Context context;
    private OrderDbManager orderDbManager;
    private AutoPrintManager autoPrintManager;
    private WSClient wsClient;
    private IConnection connection;
    /**
     * Sent as the print_plan value of the order-receive statistics event.
     */
    private int printPlan = 0;

    public WSClient getWsClient() {
        return wsClient;
    }

    /**
     * Setup runs only while context is null. connection must exist before WSClient.create and
     * before registerNetworkListener adds this proxy to it. Because initPrinterConnection runs
     * before connection exists, it must be called here with isReset false.
     */
    public void init(Context context) {
        if (this.context == null) {
            Timber.i("-------init Service Proxy------");
            this.context = context.getApplicationContext();
            initPrinterConnection(context, false);
            if (orderDbManager == null) {
                orderDbManager = OrderDbManager.getInstance();
            }
            ScheduleTaskService.getInstance().init(this.context);
            if (connection == null){
                connection = OkHttpWebSocketConnection.getInstance(this.context);
            }
            if (wsClient == null){
                wsClient = WSClient.create(this.context, connection);
            }
            registerNetworkListener(this.context);
        }
    }

    /**
     * Reloads the saved printer plan into AutoPrintManager. With isReset true it also applies the
     * plan and drops the connection with true, the flag disconnect uses to keep scheduled tasks
     * running. That path needs init to have created connection.
     */
    public void initPrinterConnection(Context context, boolean isReset){
        int plan = PrinterConfigUtils.getPrinterPlan(context);
        autoPrintManager = AutoPrintManager.getInstance(context, plan);
        if (isReset){
            autoPrintManager.changePrintPlane(plan);
            connection.disConnect(true);
        }
    }

    private ServiceProxy() {
        // Created in the constructor, so the handler exists before registerNetworkListener hands
        // it to the listener.
        serviceHandler = new ServiceHandler(this);
    }


    private static ServiceProxy instance;

    /**
     * 使用双重加锁机制创建单例
     */
    public static ServiceProxy getInstance() {
        if (instance == null) {
            synchronized (ServiceProxy.class) {
                if (instance == null) {
                    instance = new ServiceProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Delegates to connection, so it must be called only after init.
     */
    public boolean isConnected() {
        return connection.isConnected();
    }

    private void registerNetworkListener(Context context) {
        // Register for connectivity change broadcast
        if (networkListener == null) {
            networkListener = new NetworkConnectivityListener();
            networkListener.registerHandler(serviceHandler, 200);
            networkListener.startListening(context);
            connection.addImpsConnection(this);
        }
    }

    private ServiceHandler serviceHandler;

    public ServiceHandler getServiceHandler() {
        return serviceHandler;
    }

    private void handleNetworkState() {
        if (networkListener == null) {
            Timber.d("networkStateChanged: return");
            return;
        }

        NetworkInfo info = networkListener.getNetworkInfo();
        if (info == null) {
            Timber.d("networkInfo = null");
            return;
        }
        NetworkInfo.State state = info.getState();
        // CONNECTED starts connectWs. DISCONNECTED and SUSPENDED go through connectedNotify(false,
        // false), a full disconnect that also stops scheduled tasks. Any other state is ignored.
        switch (state) {
            case CONNECTED:
                Timber.d("CONNECTED");
                connectWs();
                break;
            case DISCONNECTED:
            case SUSPENDED:
                Timber.d("DISCONNECTED");
                connectedNotify(false, false);
                break;
            default:
                break;
        }

    }

    @Override
    public void receiveMsg(TcpMessage msg) {
        // If WSClient still tracks a request with this message's sequence id, that request's
        // getHttp() handle is cancelled. The body is dispatched whether or not a request matched.
        SocketRequest request = wsClient.getSocketRequest(msg.getSequenceId());
        if (request != null){
            request.getHttp().cancel();
        }
        dispatchPackage(msg.getBody());
    }

    @Override
    public void connectedNotify(boolean isConnected, boolean autoConnect) {
        Timber.d("connectedNotify:ConnectStatus:" + isConnected);
        // On false, autoConnect is passed through to disconnect, where it decides whether
        // scheduled tasks survive.
        if (isConnected) {
            bindWsClient();
        } else {
            disconnect(autoConnect);
        }
    }

    private void bindWsClient() {
        wsClient.startBindClient();
    }

    @Override
    public void sentMessage(String pktMessage) {

    }

    /**
     * Pending WSClient requests are cancelled in both cases. ScheduleTaskService is shut down only
     * when autoConnect is false.
     */
    private void disconnect(boolean autoConnect){
        connection.disConnect(autoConnect);
        if (!autoConnect){
            ScheduleTaskService.getInstance().shutdown();
        }
        wsClient.cancelAllRequest();
    }

    public void connectWs() {
        String userId = PrinterConfigUtils.getUserId(context);
        Timber.d("userId = " + userId);
        // Without a stored user id no push connection is attempted, and any existing one is closed
        // with false.
        if(TextUtils.isEmpty(userId)){
            connection.disConnect(false);
        } else {
            connectPushServer();
        }
    }

    private void connectPushServer(){
        // Overwrites the shared Constant fields from manifest meta-data integers on every attempt,
        // before connecting.
        Constant.app_type = ""+ApkUtil.getMetaValueInt(context, "DIANCAN_APP_TYPE");
        Constant.secret_key = ""+ApkUtil.getMetaValueInt(context, "DIANCAN_SECRET_KEY");
        if (TextUtils.isEmpty(Constant.app_type) || TextUtils.isEmpty(Constant.secret_key)){
            ToastUtil.showLong(context, context.getString(R.string.check_manifest));
            connection.disConnect(false);
        } else {
            // Returns early when already connected, so repeated CONNECTED broadcasts do not call
            // connect a second time.
            if (isConnected()){
                return;
            }

            String url = PrinterConfigUtils.getPushUrl(context);

            Timber.d("startConnect pushUrl --------> " + url);

            connection.connect(url);

        }
    }

    public void shutdown() {
        // releaseResources needs wsClient and the network listener, so it runs first. Callbacks
        // are detached before the final disConnect(false). autoPrintManager is destroyed only if
        // initPrinterConnection created one.
        releaseResources();
        connection.removeAllImpsConnection();
        connection.disConnect(false);
        context = null;
        if (autoPrintManager != null){
            autoPrintManager.destroy();
        }
    }


    private void releaseResources() {
        wsClient.cancelAllRequest();
        ScheduleTaskService.getInstance().shutdown();
        unregisterNetworkListener();
    }


    private void unregisterNetworkListener() {
        if (networkListener != null) {
            Timber.d("unregisterHandler mNetworkConnectivityListener");
            networkListener.unregisterHandler(serviceHandler);
            networkListener.stopListening();
            networkListener = null;
        }
    }

    /**
     * "04" starts rebinding. "05" carrying respcd stops rebinding and starts the heartbeat. "06"
     * is an order push. Other types, and bodies without pkg_type, are ignored. Malformed JSON is
     * caught and logged here, including a JSONException thrown out of handleOrderPush.
     */
    private void dispatchPackage(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (!jsonObject.has("pkg_type")) {
                return;
            }
            String pkgType  = jsonObject.getString("pkg_type");
            switch (pkgType){
                case "04":
                    wsClient.startReBindClient();
                    break;
                case "05":
                    if (jsonObject.has("respcd")) {
                        wsClient.stopReBindClient();
                        wsClient.startHeartBeat();
                    }
                    break;
                case "06":
                    handleOrderPush(jsonObject);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-empty msg_id and msg. Nothing is saved or printed unless sendPushResponse
     * returns true.
     */
    private void handleOrderPush(JSONObject jsonObject) throws JSONException {
        String msgId = getMsgId(jsonObject);
        if (TextUtils.isEmpty(msgId)){
            Timber.d("-------> 数据无效！");
            return;
        }
        String msgContent = getMsgContent(jsonObject);
        if (TextUtils.isEmpty(msgContent)){
            return;
        }
        try {
            OrderPushDbEntity entity = null;
            Timber.i("receive msg id is %s", msgId);
            if (wsClient.sendPushResponse(jsonObject)) {
                Timber.i("send_order_confirm_suc_%s", msgId);
                try {
                    //新接口
                    PrintOrderEntity printOrderEntity = new Gson()
                            .fromJson(msgContent, PrintOrderEntity.class);
                    entity = new OrderPushDbEntity(msgId, printOrderEntity.body,
                            printOrderEntity.order_data, false, System.currentTimeMillis(), false);
                } catch (JsonSyntaxException ignored) {
                    //旧接口
                    entity = new OrderPushDbEntity(msgId, msgContent, false,
                            System.currentTimeMillis());
                }
                // An id already stored within the last two hours is logged and skipped, with no
                // statistics, save or print.
                boolean isExisted = orderDbManager.checkOrderExisted(context, entity);
                if (isExisted) {
                    Timber.e("This order has printed, just ignore. The msg id is %s", msgId);
                } else {
                    Timber.i("This order does not printed yet!");
                    Map<String, String> printPlanMap = new HashMap<>();
                    printPlanMap.put("print_plan", "" + printPlan);
                    NearStatistic.onSdkEvent(context,
                            "ws_push_receive_order", printPlanMap);
                    // The insert result is not checked. An exception from the insert is caught by
                    // the outer handler, which skips the print.
                    orderDbManager.saveNewOrder2Db(context, entity);
                    autoPrintManager.printOrder(Collections.singletonList(entity));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when msg_id is absent or cannot be read, which handleOrderPush treats as invalid
     * data.
     */
    private String getMsgId(JSONObject jsonObject){

        String msgId = "";
        if (jsonObject.has("msg_id")) {
            try {
                msgId = jsonObject.getString("msg_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return msgId;
    }


    /**
     * Returns "" when msg is absent or cannot be read, so handleOrderPush stops after
     * acknowledging nothing.
     */
    private String getMsgContent(JSONObject jsonObject){
        String msgContent = "";
        if (jsonObject.has("msg")) {
            try {
                msgContent = jsonObject.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return msgContent;
    }


    /**
     * Only what == 200 reaches the proxy, through handleNetworkState; other codes are ignored.
     */
    public static final class ServiceHandler extends BaseHandler<ServiceProxy> {

        private ServiceHandler(ServiceProxy reference) {
            super(reference);
        }

        @Override
        public void onHandleMessage(Message msg, ServiceProxy reference) {
            switch (msg.what) {
                case 200:
                    reference.handleNetworkState();
                    break;
                default:
                    break;
            }
        }
    }
}
