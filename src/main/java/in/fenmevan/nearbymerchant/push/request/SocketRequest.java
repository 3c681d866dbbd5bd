/*
 * Immutable record that ties a packet's sequence number and JSON text to a prepared HTTP call, so
 * the same packet can be resent over HTTP if no reply with that number arrives.
 */
package in.fenmevan.nearbymerchant.push.request;

import okhttp3.Call;

/**
 * 经推送连接发出、等待服务端回复的请求；超时未收到回复时改由 HTTP 请求补发
 */
public class SocketRequest {

    private final String sequenceId;
    private final String body;
    private final Call http;

    public SocketRequest(String sequenceId, String body, Call http) {
        this.sequenceId = sequenceId;
        this.body = body;
        this.http = http;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public String getBody() {
        return body;
    }

    /**
     * 补发用的 HTTP 请求，收到回复后取消它
     */
    public Call getHttp() {
        return http;
    }
}
