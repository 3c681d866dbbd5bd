/*
 * Stand-in for in.joye.urlconnection's UrlConnectionWrapper (a small HTTP client, not served by
 * any registry): sends a Request through java.net.HttpURLConnection (form, multipart or plain
 * body) and turns a successful JSON answer into the requested type with Gson. Callbacks come on
 * the main thread.
 */
package in.joye.urlconnection;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import in.joye.urlconnection.client.Call;
import in.joye.urlconnection.client.Callback;
import in.joye.urlconnection.client.Request;
import in.joye.urlconnection.client.RequestType;
import in.joye.urlconnection.client.Response;
import in.joye.urlconnection.client.ResponseWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UrlConnectionWrapper {

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;
    private static volatile UrlConnectionWrapper instance;

    private final Gson gson = new Gson();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UrlConnectionWrapper getInstance() {
        if (instance == null) {
            synchronized (UrlConnectionWrapper.class) {
                if (instance == null) {
                    instance = new UrlConnectionWrapper();
                }
            }
        }
        return instance;
    }

    public Call create(final Request request, final Type type) {
        return new Call() {
            @Override
            public ResponseWrapper execute() throws IOException {
                Response response = send(request);
                if (!response.isSuccessful()) {
                    return new ResponseWrapper(response, null);
                }
                return new ResponseWrapper(response, parse(response, type));
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> void enqueue(final Callback<T> callback) {
                executor.execute(() -> {
                    try {
                        final Response response = send(request);
                        if (!response.isSuccessful()) {
                            mainHandler.post(() -> callback.failure(response.getStatus(), response.getReason()));
                            return;
                        }
                        final T result = (T) parse(response, type);
                        mainHandler.post(() -> callback.success(result, response));
                    } catch (final IOException e) {
                        mainHandler.post(() -> callback.failure(-1, e.getMessage()));
                    }
                });
            }
        };
    }

    private Object parse(Response response, Type type) throws IOException {
        try {
            return gson.fromJson(response.getBody(), type);
        } catch (JsonParseException e) {
            throw new IOException("cannot read the response as " + type, e);
        }
    }

    private Response send(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            boolean hasBody = !"GET".equalsIgnoreCase(request.getMethod())
                    && !"HEAD".equalsIgnoreCase(request.getMethod());
            if (hasBody) {
                connection.setDoOutput(true);
                writeBody(connection, request);
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : readAll(in);
            return new Response(request.getUrl(), status, connection.getResponseMessage(),
                    connection.getHeaderFields(), body);
        } finally {
            connection.disconnect();
        }
    }

    private void writeBody(HttpURLConnection connection, Request request) throws IOException {
        if (request.getType() == RequestType.MULTIPART) {
            String boundary = UUID.randomUUID().toString();
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream()) {
                for (Map.Entry<String, String> field : request.getFields().entrySet()) {
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                            + "\"\r\n\r\n" + field.getValue() + "\r\n");
                }
                for (Request.Part part : request.getParts()) {
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.name
                            + "\"; filename=\"" + part.body.fileName() + "\"\r\nContent-Type: "
                            + part.body.mimeType() + "\r\n\r\n");
                    part.body.writeTo(out);
                    write(out, "\r\n");
                }
                write(out, "--" + boundary + "--\r\n");
            }
        } else {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> field : request.getFields().entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                write(out, form.toString());
            }
        }
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toString("UTF-8");
        }
    }
}
