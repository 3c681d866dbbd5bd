/*
 * Stand-in for the platform's API servers, which can't be had here. One small HTTP server on a free
 * loopback port answers every path that the app's Retrofit service interfaces declare, from state
 * that it keeps in memory (seeded from seed.json beside this file), in the envelope that the app's
 * entities and NetMsgHandler read: respcd "0000" on success, or an error code of
 * ConstValue.RESPOND_CODE with a message. The app is pointed at it by the system property
 * "nearbymerchant.server" (read in MerchantEnvironment.initServerApiUrl). The pay services' answers
 * carry the entity's fields beside respcd, without the envelope (see unwrapped). The order push
 * (a WebSocket on the same address) is served by PushDoor.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ApiServer {

    /** The setting that points every server URL of the app at this server. */
    public static final String SERVER_PROPERTY = "nearbymerchant.server";

    static final String SUCCESS = "0000";
    static final String NO_LOGIN = "2002";
    static final String LOGIN_ERROR = "2100";
    static final String PARAM_ERROR = "1101";

    /** One call: its path, its query and form parameters, and the session that it carries. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String session;
        /** A session cookie that the answer sets (after a login), or "" to clear it. */
        String setSession;
        /** The files of a multipart form, by field name. */
        final Map<String, byte[]> files = new HashMap<>();
        /** The server's own base URL as the caller reached it, for the links that answers carry. */
        String base = "";

        Call(String method, String path, Map<String, String> params, String session) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.session = session;
        }

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String name, int fallback) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** Thrown by a route to answer with an error code and message. */
    public static class Failure extends RuntimeException {
        final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Route {
        /** Returns what goes under "data" of a successful answer. */
        Object answer(Call call, ServerState state);
    }

    private static ApiServer running;

    private final HttpServer server;
    /** The public port: the order push's WebSocket, and every other connection piped on to the HttpServer. */
    private final PushDoor door;
    private final ServerState state;
    private final Map<String, Route> routes = new HashMap<>();
    /** Paths whose answer is the entity itself, without the envelope (the pay services). */
    private final Set<String> unwrapped = new HashSet<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ApiServer(ServerState state) throws IOException {
        this.state = state;
        Routes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        door = new PushDoor(server.getAddress(), state);
    }

    /**
     * Starts the server once for this process, seeded from seed.json, and points the app at it
     * through the system property. Returns its base URL.
     */
    public static synchronized String startForApp() throws IOException {
        if (running == null) {
            running = new ApiServer(ServerState.seeded());
            System.setProperty(SERVER_PROPERTY, running.url());
        }
        return running.url();
    }

    public static synchronized void stopRunning() {
        if (running != null) {
            running.door.close();
            running.server.stop(0);
            running = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + door.port();
    }

    /** The running server's state, for a test that plays a customer's or the platform's part. */
    public static synchronized ServerState runningState() {
        return running == null ? null : running.state;
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A path whose route returns the whole answer (a map holding respcd and the entity's fields). */
    void unwrapped(String path, Route route) {
        routes.put(path, route);
        unwrapped.add(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, byte[]> files = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(raw, contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), params, files);
        } else if (contentType != null && contentType.startsWith("application/json") && !body.isEmpty()) {
            JsonObject json = gson.fromJson(body, JsonObject.class);
            json.entrySet().forEach(e -> params.put(e.getKey(),
                    e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else {
            parseForm(body, params);
        }
        Call call = new Call(exchange.getRequestMethod(), path, params, session(exchange));
        call.base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        call.files.putAll(files);

        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        Route route = routes.get(path);
        if (route == null) {
            status = 404;
            answer.put("respcd", "1404");
            answer.put("respmsg", "no such path: " + path);
            answer.put("resperr", "no such path: " + path);
        } else {
            try {
                Object data;
                synchronized (state) {
                    data = route.answer(call, state);
                }
                answer.put("respcd", SUCCESS);
                answer.put("respmsg", "");
                answer.put("resperr", "");
                if (unwrapped.contains(path)) {
                    answer.putAll(ServerState.map(data));
                } else {
                    answer.put("data", data);
                }
            } catch (Failure f) {
                answer.put("respcd", f.code);
                answer.put("respmsg", f.getMessage());
                answer.put("resperr", f.getMessage());
            } catch (RuntimeException e) {
                // a request that the routes can't read (a malformed date or number...): a server error
                e.printStackTrace();
                status = 500;
                answer.put("respcd", "1000");
                answer.put("respmsg", "Server error");
                answer.put("resperr", String.valueOf(e));
            }
        }
        if (Boolean.getBoolean("standin.server.log")) {
            System.out.println("[server] " + call.method + " " + path + " " + params + " -> " + answer.get("respcd"));
        }
        // a stored file (an uploaded picture) is answered as itself
        boolean file = answer.get("data") instanceof byte[];
        byte[] out = file ? (byte[]) answer.get("data") : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "image/jpeg" : "application/json; charset=utf-8");
        if (call.setSession != null) {
            exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + call.setSession + "; Path=/"
                    + (call.setSession.isEmpty() ? "; Max-Age=0" : ""));
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The session id, from the "sessionid" cookie or header, or a "sessionid" parameter. */
    private static String session(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("sessionid");
        if (header != null && !header.isEmpty()) {
            return header;
        }
        for (String cookies : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
            for (String cookie : cookies.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("sessionid") && !kv[1].isEmpty()) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            into.put(key, kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** The text fields of a multipart form go to the parameters (a file's name too), the files' bytes to files. */
    private static void parseMultipart(byte[] raw, String boundary, Map<String, String> into, Map<String, byte[]> files) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                into.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                into.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
