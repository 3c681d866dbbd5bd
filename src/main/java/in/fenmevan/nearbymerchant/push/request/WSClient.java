/*
 * Builds the push protocol packets and sends them over an IConnection, giving each packet a new
 * sequence number from one counter. Heartbeat and rebind run as named repeating tasks on
 * ScheduleTaskService, and cancelAllRequest stops both by name. Order acknowledgements are
 * remembered by sequence number. getSocketRequest takes a request out when its reply arrives, and
 * a timer resends over HTTP any request still waiting after 10 seconds.
 */
package in.fenmevan.nearbymerchant.push.request;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.push.PrinterConfigUtils;
import in.fenmevan.nearbymerchant.push.common.Constant;
import in.fenmevan.nearbymerchant.push.proxy.connection.IConnection;
import in.fenmevan.nearbymerchant.push.scheduletask.ScheduleTaskService;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 推送协议的客户端。数据包为 JSON，以 pkg_type 区分：
 * 01 绑定（userid、app_type、secret_key），02 心跳，03 订单确认（msg_id）；
 * 服务端发来 04 要求重新绑定，05 绑定结果（respcd），06 订单推送（msg_id、msg）。
 * 订单确认若 10s 内没有同序号的回复，改用 HTTP 补发。
 */
public class WSClient {

    /**
     * Heartbeat every 60s, a rebind attempt every 30s, and 10s to wait for a reply to an
     * acknowledgement.
     */
    private static final long HEART_BEAT_PERIOD = 60 * 1000L;
    private static final long REBIND_PERIOD = 30 * 1000L;
    private static final long REQUEST_TIMEOUT = 10 * 1000L;
    private static final String TASK_HEART_BEAT = "heart_beat";
    private static final String TASK_REBIND = "rebind";
    /**
     * 订单确认的 HTTP 补发地址
     */
    private static final String PUSH_ACK_PATH = "/mchnt/push/ack";

    private final Context context;
    private final IConnection connection;
    private final OkHttpClient httpClient = new OkHttpClient();
    private final AtomicLong sequence = new AtomicLong();
    /**
     * Holds acknowledgements sent over the socket that still await a reply, keyed by sequence
     * number. Each entry leaves either through getSocketRequest or through the timeout in
     * sendByHttp, whichever comes first.
     */
    private final Map<String, SocketRequest> pendingRequests = new ConcurrentHashMap<>();

    private WSClient(Context context, IConnection connection) {
        this.context = context;
        this.connection = connection;
    }

    public static WSClient create(Context context, IConnection connection) {
        // Only the application context is kept, so the client does not hold on to the caller's
        // context.
        return new WSClient(context.getApplicationContext(), connection);
    }

    public void startBindClient() {
        // A single bind attempt whose result is ignored. Nothing goes out if the socket is down.
        connection.send(buildBindPacket());
    }

    /**
     * 服务端要求重新绑定：每 30s 发一次绑定，直到收到绑定结果
     */
    public void startReBindClient() {
        ScheduleTaskService.getInstance().scheduleAtFixedRate(TASK_REBIND,
                () -> connection.send(buildBindPacket()), REBIND_PERIOD);
    }

    public void stopReBindClient() {
        ScheduleTaskService.getInstance().cancel(TASK_REBIND);
    }

    public void startHeartBeat() {
        ScheduleTaskService.getInstance().scheduleAtFixedRate(TASK_HEART_BEAT, () -> {
            JSONObject packet = newPacket("02");
            // A heartbeat carries only pkg_type and seq.
            connection.send(packet.toString());
        }, HEART_BEAT_PERIOD);
    }

    /**
     * 确认收到一条订单推送
     *
     * @return 确认已发出（经推送连接）时为 true
     */
    public boolean sendPushResponse(JSONObject pushPacket) {
        JSONObject packet = newPacket("03");
        // A push without msg_id is acknowledged with an empty id.
        String msgId = pushPacket.optString("msg_id", "");
        try {
            packet.put("msg_id", msgId);
        } catch (JSONException e) {
            return false;
        }
        String seq = packet.optString("seq");
        String body = packet.toString();
        // The HTTP fallback is prepared before sending but is enqueued only if the timeout fires.
        Call http = httpClient.newCall(new Request.Builder()
                .url(ConstValue.SERVER_BY_FENMEVAN_URL + PUSH_ACK_PATH)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .build());
        SocketRequest request = new SocketRequest(seq, body, http);
        // If the socket refuses the packet, nothing is tracked and no HTTP resend is scheduled;
        // the caller learns of this from the false return.
        if (!connection.send(body)) {
            return false;
        }
        // Tracked only after a successful send. A reply with this seq removes the entry through
        // getSocketRequest, and the timeout task then finds nothing and stops.
        pendingRequests.put(seq, request);
        ScheduleTaskService.getInstance().schedule(() -> sendByHttp(request), REQUEST_TIMEOUT);
        return true;
    }

    /**
     * 取出并移除等待回复的请求，没有时返回 null
     */
    public SocketRequest getSocketRequest(String sequenceId) {
        if (sequenceId == null) {
            return null;
        }
        // remove rather than get: a reply claims the request once, and that removal is what keeps
        // sendByHttp from resending it.
        return pendingRequests.remove(sequenceId);
    }

    public void cancelAllRequest() {
        for (SocketRequest request : pendingRequests.values()) {
            // After the map is cleared, timeout tasks that are already scheduled find nothing in
            // sendByHttp and do nothing.
            request.getHttp().cancel();
        }
        pendingRequests.clear();
        ScheduleTaskService.getInstance().cancel(TASK_HEART_BEAT);
        ScheduleTaskService.getInstance().cancel(TASK_REBIND);
    }

    private void sendByHttp(SocketRequest request) {
        // Resends only if no reply has claimed the request and its call was not cancelled.
        // Removing it here also stops a late reply from finding it.
        if (pendingRequests.remove(request.getSequenceId()) == null || request.getHttp().isCanceled()) {
            return;
        }
        Timber.w("no response of request %s, send it by http.", request.getSequenceId());
        request.getHttp().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e(e, "send request by http fail");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed to release the connection; the server's answer is not
                // read.
                response.close();
            }
        });
    }

    private String buildBindPacket() {
        JSONObject packet = newPacket("01");
        try {
            packet.put("userid", PrinterConfigUtils.getUserId(context));
            packet.put("app_type", Constant.app_type);
            packet.put("secret_key", Constant.secret_key);
        } catch (JSONException e) {
            Timber.e(e, "build bind packet fail");
        }
        return packet.toString();
    }

    private JSONObject newPacket(String pkgType) {
        JSONObject packet = new JSONObject();
        try {
            packet.put("pkg_type", pkgType);
            // incrementAndGet makes sequence numbers start at 1 and stay unique within this
            // client, as decimal strings: the first packet gets "1", the next "2".
            packet.put("seq", String.valueOf(sequence.incrementAndGet()));
        } catch (JSONException e) {
            Timber.e(e, "build packet fail");
        }
        return packet;
    }
}
