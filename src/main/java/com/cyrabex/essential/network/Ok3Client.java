/*
 * Adapts Retrofit 1's Client interface to OkHttp3: execute converts the Retrofit request into an
 * OkHttp request, runs it synchronously on the calling thread, and converts the OkHttp response
 * back. Headers are copied in order both ways, and bodies are wrapped rather than copied,
 * streaming from the Retrofit TypedOutput on send and exposing the OkHttp ResponseBody's stream on
 * receive.
 */
package com.cyrabex.essential.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;
import okio.BufferedSink;
import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Retrofit 1 的 Client，用 OkHttp3 发请求
 */
public class Ok3Client implements Client {

    /**
     * Typed as Call.Factory since only newCall is needed; the constructor rejects null up front.
     */
    private final Call.Factory client;

    public Ok3Client(OkHttpClient client) {
        if (client == null) {
            throw new NullPointerException("client == null");
        }
        this.client = client;
    }

    @Override
    public Response execute(Request request) throws IOException {
        // Blocking call; the response body stays open for Retrofit to read through the returned
        // TypedInput.
        return parseResponse(client.newCall(createRequest(request)).execute());
    }

    static okhttp3.Request createRequest(Request request) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(request.getUrl())
                .method(request.getMethod(), createRequestBody(request.getMethod(), request.getBody()));

        List<Header> headers = request.getHeaders();
        for (int i = 0, size = headers.size(); i < size; i++) {
            Header header = headers.get(i);
            String value = header.getValue();
            // OkHttp rejects null header values, so a null from Retrofit is sent as an empty
            // value.
            if (value == null) {
                value = "";
            }
            // addHeader keeps duplicates, so repeated names from Retrofit are all sent.
            builder.addHeader(header.getName(), value);
        }
        return builder.build();
    }

    private static RequestBody createRequestBody(String method, final TypedOutput body) {
        if (body == null) {
            // OkHttp3 要求 POST/PUT/PATCH 必须有请求体
            return HttpMethod.requiresRequestBody(method) ? RequestBody.create(null, new byte[0]) : null;
        }
        // A null mime type yields a body with no Content-Type.
        final MediaType mediaType = body.mimeType() == null ? null : MediaType.parse(body.mimeType());
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return body.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The Retrofit body writes straight into OkHttp's sink rather than into an
                // intermediate array.
                body.writeTo(sink.outputStream());
            }
        };
    }

    static Response parseResponse(okhttp3.Response response) {
        // Uses the URL of the final request, which differs from the one sent when OkHttp followed
        // redirects.
        return new Response(response.request().url().toString(), response.code(), response.message(),
                createHeaders(response.headers()), createResponseBody(response.body()));
    }

    private static TypedInput createResponseBody(final ResponseBody body) {
        // A zero-length body becomes null; an unknown length of -1 is not zero, so such bodies are
        // still wrapped.
        if (body == null || body.contentLength() == 0) {
            return null;
        }
        return new TypedInput() {
            @Override
            public String mimeType() {
                MediaType mediaType = body.contentType();
                return mediaType == null ? null : mediaType.toString();
            }

            @Override
            public long length() {
                return body.contentLength();
            }

            @Override
            public InputStream in() throws IOException {
                // Streams straight from OkHttp, so the bytes are consumed as they are read.
                return body.byteStream();
            }
        };
    }

    private static List<Header> createHeaders(okhttp3.Headers headers) {
        int size = headers.size();
        List<Header> headerList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            headerList.add(new Header(headers.name(i), headers.value(i)));
        }
        return headerList;
    }
}
