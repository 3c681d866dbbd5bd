/*
 * Stand-in for in.joye.urlconnection's Response (a small HTTP client over
 * java.net.HttpURLConnection, not served by any registry): the server's answer.
 */
package in.joye.urlconnection.client;

import java.util.List;
import java.util.Map;

public final class Response {

    private final String url;
    private final int status;
    private final String reason;
    private final Map<String, List<String>> headers;
    private final String body;

    public Response(String url, int status, String reason, Map<String, List<String>> headers, String body) {
        this.url = url;
        this.status = status;
        this.reason = reason;
        this.headers = headers;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getBody() {
        return body;
    }

    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }
}
