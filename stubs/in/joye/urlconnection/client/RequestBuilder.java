/*
 * Stand-in for in.joye.urlconnection's RequestBuilder (a small HTTP client over
 * java.net.HttpURLConnection, not served by any registry).
 */
package in.joye.urlconnection.client;

import in.joye.urlconnection.mime.TypedOutput;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestBuilder {

    private final String url;
    private final String method;
    private final RequestType type;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final List<Request.Part> parts = new ArrayList<>();

    public RequestBuilder(String url, String method, RequestType type) {
        this.url = url;
        this.method = method;
        this.type = type;
    }

    public RequestBuilder addMultiPart(String name, TypedOutput body) {
        parts.add(new Request.Part(name, body));
        return this;
    }

    public Request build() {
        return new Request(url, method, type, headers, fields, parts);
    }
}
