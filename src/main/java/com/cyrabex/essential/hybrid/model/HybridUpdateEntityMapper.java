/*
 * Turns one bridge message into a HybridUpdateEntity. Each text field is read with a fallback:
 * empty strings, and "GET" when the method key is absent. params is accepted either as a nested
 * object or as JSON text, and ends up as an empty object whenever it is missing or unreadable.
 */
package com.cyrabex.essential.hybrid.model;

import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把网页发来的 JSON 消息转成 HybridUpdateEntity。
 * 字段：scheme、path、action、title、content、url、method、params（对象或 JSON 字符串）
 */
public class HybridUpdateEntityMapper {

    public static HybridUpdateEntity transfer(JSONObject json) {
        HybridUpdateEntity entity = new HybridUpdateEntity();
        // A null message still yields non-null params, but the string fields stay null rather than
        // empty.
        if (json == null) {
            entity.setJsonParams(new JSONObject());
            return entity;
        }
        entity.setScheme(json.optString("scheme", ""));
        entity.setPath(json.optString("path", ""));
        entity.setAction(json.optString("action", ""));
        entity.setTitle(json.optString("title", ""));
        entity.setContent(json.optString("content", ""));
        entity.setUrl(json.optString("url", ""));
        // The "GET" fallback applies only when the key is absent; a message carrying "method": ""
        // yields an empty method.
        entity.setMethod(json.optString("method", "GET"));
        // Returns null when params is missing or is not an object, for example the string
        // "{\"id\":1}", which the fallback below parses into an object.
        JSONObject params = json.optJSONObject("params");
        if (params == null) {
            String paramsStr = json.optString("params", "");
            try {
                params = paramsStr.isEmpty() ? new JSONObject() : new JSONObject(paramsStr);
            } catch (JSONException e) {
                // Unparseable text such as "abc" becomes an empty object instead of failing the
                // whole message.
                params = new JSONObject();
            }
        }
        entity.setJsonParams(params);
        return entity;
    }
}
