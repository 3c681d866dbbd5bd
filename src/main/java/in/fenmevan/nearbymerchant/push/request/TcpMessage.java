/*
 * Holds one received text packet, with its seq field pulled out so replies can be matched to
 * requests.
 */
package in.fenmevan.nearbymerchant.push.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送连接上的一个数据包（JSON 文本），seq 为请求序号，服务端的回复带回同一序号
 */
public class TcpMessage {

    private final String sequenceId;
    private final String body;

    public TcpMessage(String sequenceId, String body) {
        this.sequenceId = sequenceId;
        this.body = body;
    }

    public static TcpMessage parse(String text) {
        // Text that is not JSON, or JSON without a seq field, gets an empty sequence id. The full
        // text is always kept as the body.
        String seq = "";
        try {
            seq = new JSONObject(text).optString("seq", "");
        } catch (JSONException ignored) {
            // 非 JSON 的数据包没有序号，由接收方丢弃
        }
        return new TcpMessage(seq, text);
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public String getBody() {
        return body;
    }
}
