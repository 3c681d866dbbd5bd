/*
 * Wraps one Retrofit 1 RestAdapter per endpoint, each built on the OkHttpClient from
 * OkHttp3Creator with logging routed to NearLogger. The static state set by init and setDebug must
 * exist before any constructor runs, since build reads it; the two constructors differ only in
 * argument order, which picks the app-server or the outside-server interceptor.
 */
package com.cyrabex.essential.network;

import android.content.Context;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.network.header.RequestHeader;

import java.util.List;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Retrofit 1 的 RestAdapter 创建者：一个实例对应一个服务器地址，
 * 共用 OkHttp3Creator 的 OkHttpClient、公共请求头和错误处理。
 * 使用前需在 Application 中调用 init。
 */
public class HRetrofitCreator {

    /**
     * Stored as the application context so this static field does not hold on to an activity.
     */
    private static Context context;
    private static HErrorHandler errorHandler;
    /**
     * Read only inside build, so changing it affects adapters created afterwards, not existing
     * ones.
     */
    private static boolean debug = false;

    private RestAdapter restAdapter;

    public static void init(Context context, HErrorHandler errorHandler) {
        HRetrofitCreator.context = context.getApplicationContext();
        HRetrofitCreator.errorHandler = errorHandler;
    }

    /**
     * debug 时输出完整的请求和响应
     */
    public static void setDebug(boolean debug) {
        HRetrofitCreator.debug = debug;
    }

    /**
     * 设置之后每个请求都带的请求头，替换之前的全部请求头
     */
    public static void setHeaders(List<RequestHeader> headers) {
        RetrofitRequestInterceptor.getInstance(context).setHeader(headers);
    }

    public static HErrorHandler getErrorHandler() {
        return errorHandler;
    }

    /**
     * 本应用服务器：带 setHeaders 设置的公共请求头
     */
    public HRetrofitCreator(String endpoint, ErrorHandler errorHandler) {
        this.restAdapter = build(endpoint, errorHandler, RetrofitRequestInterceptor.getInstance(context));
    }

    /**
     * 外部服务器：带 RetrofitOnlineRequestInterceptor 的请求头
     */
    public HRetrofitCreator(ErrorHandler errorHandler, String endpoint) {
        this.restAdapter = build(endpoint, errorHandler, RetrofitOnlineRequestInterceptor.getInstance(context));
    }

    private static RestAdapter build(String endpoint, ErrorHandler errorHandler, RequestInterceptor interceptor) {
        // Fails fast when init was not called, instead of passing a null context on to the
        // interceptor and client factories.
        if (context == null) {
            throw new IllegalStateException("call HRetrofitCreator.init() in Application onCreate first");
        }
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setClient(new Ok3Client(OkHttp3Creator.instance(context).getOkHttp3Client()))
                .setRequestInterceptor(interceptor)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String message) {
                        NearLogger.print(message);
                    }
                })
                .setLogLevel(debug ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);
        // A null handler leaves Retrofit's default error handling in place.
        if (errorHandler != null) {
            builder.setErrorHandler(errorHandler);
        }
        return builder.build();
    }

    public <T> T getService(Class<T> service) {
        return restAdapter.create(service);
    }
}
