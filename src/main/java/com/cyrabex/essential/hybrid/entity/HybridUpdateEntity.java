/*
 * Plain data holder for one request a web page sends to native code through the message bridge.
 * HybridUpdateEntityMapper fills it from the message JSON, and callers read the values back
 * through the getters. Nothing is validated here. The mapper always sets params to an empty object
 * when nothing usable is given, but it sets the string fields only when the JSON itself is
 * non-null, so a getter can still return null.
 */
package com.cyrabex.essential.hybrid.entity;

import org.json.JSONObject;

/**
 * 网页通过消息桥发给原生的一条请求。
 * scheme 区分请求类别，path / action 说明做什么，url、method、jsonParams 用于代发接口请求。
 */
public class HybridUpdateEntity {

    private String scheme;
    private String path;
    private String action;
    private String title;
    private String content;
    private String url;
    private String method;
    /**
     * Holds the object the mapper parsed, and getJsonParams hands out this same reference, so a
     * caller that edits it changes what every other holder of this entity sees.
     */
    private JSONObject jsonParams;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 接口请求方法，默认 GET
     */
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * 参数，没有时为空对象
     */
    public JSONObject getJsonParams() {
        return jsonParams;
    }

    public void setJsonParams(JSONObject jsonParams) {
        this.jsonParams = jsonParams;
    }
}
