/*
 * A WebView that turns on JavaScript, DOM storage and wide-viewport layout when it is built. It
 * can also write a list of name=value cookies for one domain into the shared CookieManager.
 */
package com.cyrabex.essential.hybrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.List;

/**
 * 应用网页用的 WebView：开启 JS、DOM 存储，可为域名写入 cookie
 */
public class HybridWebView extends WebView {

    public HybridWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * 为 domain 写入 cookie，每项形如 "name=value"
     */
    public void setCookie(String domain, List<String> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (cookies != null) {
            for (String cookie : cookies) {
                // Each entry is sent with domain and path=/ attributes, so a cookie such as
                // token=1 applies to every path of that domain.
                cookieManager.setCookie(domain, cookie + "; domain=" + domain + "; path=/");
            }
        }
        // flush writes the cookies to persistent storage now instead of at some later point.
        cookieManager.flush();
    }
}
