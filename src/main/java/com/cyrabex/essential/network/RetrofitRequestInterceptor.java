/*
 * Lazily created singleton Retrofit interceptor that copies a replaceable list of RequestHeader
 * entries onto each outgoing request. setHeader swaps the whole list, and intercept reads it again
 * for every request.
 */
package com.cyrabex.essential.network;

import android.content.Context;

import com.cyrabex.essential.network.header.RequestHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit.RequestInterceptor;

public class RetrofitRequestInterceptor implements RequestInterceptor {
    private static volatile RetrofitRequestInterceptor instance;
    /**
     * Replaces all stored headers with the given entries. The caller's entries are copied in, so
     * later edits to that list have no effect, and an empty list leaves requests without these
     * headers.
     */
    public synchronized void setHeader(List<RequestHeader> headers) {
        this.headers.clear();
        this.headers.addAll(headers);
    }

    private List<RequestHeader> headers;


    private RetrofitRequestInterceptor() {
        // The list starts empty, so requests get no extra headers until setHeader is called.
        headers = new ArrayList<>(0);
    }

    public static RetrofitRequestInterceptor getInstance(Context context) {
        if (instance == null) {
            synchronized (RetrofitRequestInterceptor.class) {
                if (instance == null) {
                    instance = new RetrofitRequestInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    public void intercept(RequestFacade request) {
        // Loops over a copy of the list. Headers are added in list order, and a repeated key is
        // added once for each entry.
        List<RequestHeader> ss = new ArrayList<RequestHeader>(headers);
        for (int i = 0; i < ss.size(); i++) {
            RequestHeader h = ss.get(i);
            request.addHeader(h.key(), h.value());
        }
    }
}
