/*
 * Builds an OkHttp request from a HybridUpdateEntity and sends it synchronously with the client
 * from OkHttp3Creator. It returns the response body as a string. Because execute blocks until the
 * response arrives, doRequest must run off the main thread. Parse failures and non-2xx responses
 * are thrown as IOException.
 */
package com.cyrabex.essential.hybrid;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;
import com.cyrabex.essential.network.OkHttp3Creator;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 代网页发接口请求（带上应用的 cookie），返回响应的原文
 */
public class HybridOkHttpManager {

    /**
     * GET 时参数加在链接上，其他方法以表单提交
     */
    public static String doRequest(Context context, HybridUpdateEntity entity) throws IOException {
        // url takes priority when it is non-empty; otherwise path is used. Whichever is chosen
        // must parse as a full http or https URL, or an IOException is thrown.
        String url = TextUtils.isEmpty(entity.getUrl()) ? entity.getPath() : entity.getUrl();
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("invalid request url: " + url);
        }
        // A missing method defaults to GET. Upper-casing lets get and GET both take the query
        // branch.
        String method = TextUtils.isEmpty(entity.getMethod()) ? "GET" : entity.getMethod().toUpperCase(Locale.US);
        // Null params behave as an empty object, giving no query parameters or an empty form.
        JSONObject params = entity.getJsonParams() == null ? new JSONObject() : entity.getJsonParams();

        Request.Builder builder = new Request.Builder();
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                String key = it.next();
                // optString sends numbers, booleans and nested objects as their text form.
                urlBuilder.addQueryParameter(key, params.optString(key));
            }
            builder.url(urlBuilder.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                String key = it.next();
                form.add(key, params.optString(key));
            }
            // Every method other than GET sends a form body, even an empty one.
            builder.url(httpUrl).method(method, form.build());
        }
        // try-with-resources closes the response on every path, including the throw for a non-2xx
        // status.
        try (Response response = OkHttp3Creator.instance(context).getOkHttp3Client()
                .newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("request failed, http " + response.code());
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }
}
