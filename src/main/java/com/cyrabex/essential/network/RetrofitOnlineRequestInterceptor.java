/*
 * Lazily created singleton Retrofit interceptor that adds one fixed sessionid header to every
 * request it sees.
 */
package com.cyrabex.essential.network;

import android.content.Context;

import retrofit.RequestInterceptor;

public class RetrofitOnlineRequestInterceptor implements RequestInterceptor {
    private static volatile RetrofitOnlineRequestInterceptor instance;

    private RetrofitOnlineRequestInterceptor() {
    }

    /**
     * Creation is double-checked on the volatile field, so every call after the first returns the
     * same object.
     */
    public static RetrofitOnlineRequestInterceptor getInstance(Context context) {
        if (instance == null) {
            synchronized (RetrofitOnlineRequestInterceptor.class) {
                if (instance == null) {
                    instance = new RetrofitOnlineRequestInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    public void intercept(RequestFacade request) {
        // The value is constant, so each request carries the same sessionid.
        request.addHeader("sessionid", "YOUR_SESSION_ID");
    }
}
