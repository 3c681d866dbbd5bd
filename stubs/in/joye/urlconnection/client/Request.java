/*
 * Stand-in for in.joye.urlconnection's Request (a small HTTP client over
 * java.net.HttpURLConnection, not served by any registry): a built request.
 */
package in.joye.urlconnection.client;

import in.joye.urlconnection.mime.TypedOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    public static final class Part {
        public final String name;
        public final TypedOutput body;

        Part(String name, TypedOutput body) {
            this.name = name;
            this.body = body;
        }
    }

    private final String url;
    private final String method;
    private final RequestType type;
    private final Map<String, String> headers;
    private final Map<String, String> fields;
    private final List<Part> parts;

    Request(String url, String method, RequestType type, Map<String, String> headers, Map<String, String> fields,
            List<Part> parts) {
        this.url = url;
        this.method = method;
        this.type = type;
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
        this.parts = Collections.unmodifiableList(new ArrayList<>(parts));
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public RequestType getType() {
        return type;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getFields() {
        return fields;
    }

    public List<Part> getParts() {
        return parts;
    }
}
