package com.cyrabex.essential.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Cookie;

/**
 * 网络相关的共享状态
 */
public class NetUtil {

    /**
     * OkHttp 收到的全部 cookie（OkHttpCookieJar 维护），WebView 同步登录态时使用
     */
    public static final List<Cookie> ALL_COOKIES = new CopyOnWriteArrayList<>();
}
