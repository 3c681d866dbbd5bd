/*
 * Keeps cookies in the shared list NetUtil.ALL_COOKIES: saveFromResponse replaces any stored
 * cookie with the same name, domain and path, and loadForRequest returns the unexpired cookies
 * whose domain and path match the URL. Both methods are synchronized on the jar.
 */
package com.cyrabex.essential.network.header;

import com.cyrabex.essential.utils.NetUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 内存中的 cookie 存储：服务端下发的 cookie 存进 NetUtil.ALL_COOKIES，之后的请求按域名和路径带上
 */
public class OkHttpCookieJar implements CookieJar {

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> store = NetUtil.ALL_COOKIES;
        for (Cookie cookie : cookies) {
            // 同名、同域、同路径的 cookie 以新的为准
            List<Cookie> replaced = new ArrayList<>();
            for (Cookie old : store) {
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    replaced.add(old);
                }
            }
            // Removal happens after the scan because removing inside the for-each would throw
            // ConcurrentModificationException.
            store.removeAll(replaced);
            // An already-expired cookie is not stored, so resending a cookie with a past expiry
            // deletes the stored one.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                store.add(cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> expired = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = NetUtil.ALL_COOKIES.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expired cookies are pruned here on each read, and the same deferred removal avoids
            // modifying the list mid-iteration.
            if (cookie.expiresAt() <= now) {
                expired.add(cookie);
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        NetUtil.ALL_COOKIES.removeAll(expired);
        return result;
    }
}
