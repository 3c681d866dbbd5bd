/*
 * Extends the bridge client with three behaviours. Bridge messages without a handler name are
 * turned into a JSONObject, from either an object or a JSON string, and passed to onH5Data. Links
 * with schemes other than http, https, file, about and javascript are opened by the system with an
 * ACTION_VIEW intent instead of inside the page. Web requests whose URL path matches a regular
 * file in the offline component directory are answered from that file rather than the network.
 */
package com.cyrabex.essential.hybrid;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

/**
 * 应用网页的 WebViewClient：
 * 网页请求的文件在离线网页组件目录中有同路径的文件时用本地文件；
 * http、https、file 之外的链接（如拨号、其他应用）交给系统打开；
 * 网页经消息桥发来的 JSON 消息交给 onH5Data。
 */
public class QFHybridWebViewClient extends WVJBWebViewClient {

    private final Context context;

    public QFHybridWebViewClient(WebView webView) {
        super(webView);
        this.context = webView.getContext();
        // Only messages without a handler name reach this default handler. Data that cannot be
        // turned into JSON is dropped with no reply, so a JS callback waiting on it never fires.
        setMessageHandler((data, callback) -> {
            JSONObject json = toJson(data);
            if (json != null) {
                onH5Data(json, callback);
            }
        });
    }

    private static JSONObject toJson(Object data) {
        if (data instanceof JSONObject) {
            return (JSONObject) data;
        }
        if (data instanceof String) {
            try {
                return new JSONObject((String) data);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 网页发来的 JSON 消息；子类处理，需要回复时调用 callback
     */
    protected void onH5Data(JSONObject data, WVJBResponseCallback callback) {
        // By default the reply is null, so a waiting JS callback still completes. A subclass that
        // overrides this decides whether to reply.
        if (callback != null) {
            callback.callback(null);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase(Locale.US);
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://")
                || lower.startsWith("about:") || lower.startsWith("javascript:")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed when the WebView's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有能打开的应用，忽略
        }
        // true is returned even when no app could open the link, so the WebView never tries to
        // load such a scheme itself.
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        File local = findLocalFile(url);
        if (local != null) {
            try {
                String extension = MimeTypeMap.getFileExtensionFromUrl(local.getName());
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                return new WebResourceResponse(mime == null ? "application/octet-stream" : mime,
                        "UTF-8", new FileInputStream(local));
            } catch (FileNotFoundException e) {
                // If the file vanishes between the check and opening it, the request falls through
                // to normal loading.
                return super.shouldInterceptRequest(view, url);
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * 离线组件中与链接路径相同的文件
     */
    private File findLocalFile(String url) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        if (TextUtils.isEmpty(path) || path.endsWith("/")) {
            return null;
        }
        File dir = HybridUpdateValue.getWebComponentDir(context);
        File file = new File(dir, path);
        try {
            // Canonical paths resolve .. segments, so a path that climbs out of dir is rejected.
            // The trailing separator also stops a sibling directory whose name starts with dir's
            // name from matching.
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.isFile() ? file : null;
    }
}
