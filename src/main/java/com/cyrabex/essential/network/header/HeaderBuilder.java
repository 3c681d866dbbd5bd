/*
 * Builds a new header list on each build call: a sessionid header only when a non-empty session id
 * was set, followed by a lang header that always holds LanguageManager's current language.
 */
package com.cyrabex.essential.network.header;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.LanguageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 组装每个接口请求都带的公共请求头：会话 id 和当前语言
 */
public class HeaderBuilder {

    private Context context;
    private String sessionId = "";

    public HeaderBuilder(Context context) {
        this.context = context;
    }

    public HeaderBuilder sessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public List<RequestHeader> build() {
        List<RequestHeader> headers = new ArrayList<>();
        // TextUtils.isEmpty also treats null as empty, so sessionId(null) just drops the header.
        if (!TextUtils.isEmpty(sessionId)) {
            headers.add(new RequestHeader("sessionid", sessionId));
        }
        headers.add(new RequestHeader("lang", LanguageManager.getInstance(context).getCurLanguage()));
        return headers;
    }
}
