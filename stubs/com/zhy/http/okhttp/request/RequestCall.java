/*
 * Stand-in for okhttputils' RequestCall (com.zhy:okhttputils, not served by any registry): runs
 * one request on the OkHttp 3 client that OkHttpUtils holds, and can be cancelled.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        // Always uses the shared client as it is; okhttputils' RequestCall can instead build a
        // copy of it with per-call timeouts.
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        callback.onBefore(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(delivery, call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(delivery, call, new IOException("Canceled!"), callback);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFail(delivery, call, new IOException("request failed, response's code is : "
                                + response.code()), callback);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response);
                    delivery.post(() -> {
                        callback.onResponse(result);
                        callback.onAfter();
                    });
                } catch (Exception e) {
                    sendFail(delivery, call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendFail(Handler delivery, final Call call, final Exception e, final Callback<?> callback) {
        delivery.post(() -> {
            callback.onError(call, e);
            callback.onAfter();
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
