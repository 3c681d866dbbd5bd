/*
 * Logs each OkHttp3 call through a pluggable Logger at one of four levels: NONE passes the request
 * straight through, BASIC adds request and response lines with timing, HEADERS adds every header,
 * and BODY also prints both bodies decoded with their declared charset or UTF-8. intercept logs
 * the request, proceeds down the chain, times it, then logs the response and returns it unchanged.
 */
package com.cyrabex.essential.network;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * OkHttp3 请求/响应日志拦截器，按 Level 输出到给定的 Logger
 */
public final class HttpLoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        /** 不输出 */
        NONE,
        /** 请求行和响应行 */
        BASIC,
        /** 加上请求头和响应头 */
        HEADERS,
        /** 加上请求体和响应体 */
        BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * volatile so a setLevel call from any thread is visible to later intercept calls.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once into a local so a concurrent setLevel cannot switch levels halfway through
        // logging one call.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        boolean logBody = level == Level.BODY;
        // BODY implies headers: at BODY both flags are true, at HEADERS only logHeaders is.
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        // Without headers the body size goes on the request line; contentLength is -1 when the
        // size is unknown.
        logger.log("--> " + request.method() + ' ' + request.url()
                + (!logHeaders && requestBody != null ? " (" + requestBody.contentLength() + "-byte body)" : ""));

        if (logHeaders) {
            logHeaders(request.headers());
            if (!logBody || requestBody == null) {
                logger.log("--> END " + request.method());
            } else {
                Buffer buffer = new Buffer();
                // Copies the body into a local buffer only for printing; proceed later writes the
                // body again for the real request.
                requestBody.writeTo(buffer);
                Charset charset = charsetOf(requestBody.contentType());
                logger.log("");
                logger.log(buffer.readString(charset));
                logger.log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
            }
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Failures are logged and rethrown, so callers still get the original IOException.
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        // Covers only the proceed call; for example 1,500,000,000 ns becomes 1500 ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        logger.log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");

        if (logHeaders) {
            logHeaders(response.headers());
            if (!logBody || responseBody == null) {
                logger.log("<-- END HTTP");
            } else {
                BufferedSource source = responseBody.source();
                // Buffers the whole response body in memory so it can be printed.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                logger.log("");
                // Reads a clone, leaving the buffered bytes in place for whoever consumes the
                // response body afterwards.
                logger.log(buffer.clone().readString(charsetOf(responseBody.contentType())));
                logger.log("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset charsetOf(MediaType contentType) {
        // A missing content type, or one without a charset parameter, falls back to UTF-8.
        Charset charset = contentType != null ? contentType.charset(UTF8) : null;
        return charset != null ? charset : UTF8;
    }
}
