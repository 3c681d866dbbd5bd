/*
 * One statistics record. Its type and id are set at construction; params, value, duration, time,
 * user id and location are filled in by callers. toJson writes it as a single JSON object.
 * Optional fields are written only when they carry information, which keeps each stored line
 * short.
 */
package com.cyrabex.clientstat.event;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 一条统计事件，写入文件时为一行 JSON
 */
public class StatEvent {

    public static final String TYPE_EVENT = "event";
    public static final String TYPE_VALUE = "value";
    public static final String TYPE_DURATION = "duration";
    public static final String TYPE_PAGE = "page";
    public static final String TYPE_SIGN_IN = "signin";

    private String type;
    private String eventId;
    private Map<String, String> params;
    private int value;
    private long duration;
    private long time;
    private String userId;
    private double lng;
    private double lat;

    public StatEvent(String type, String eventId) {
        this.type = type;
        this.eventId = eventId;
    }

    public String getType() {
        return type;
    }

    public String getEventId() {
        return eventId;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLocation(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("id", eventId);
            json.put("time", time);
            // Null or empty params leave the kv key out.
            if (params != null && !params.isEmpty()) {
                json.put("kv", new JSONObject(params));
            }
            // value is written only for TYPE_VALUE events, and for those it is written even when
            // it is zero.
            if (TYPE_VALUE.equals(type)) {
                json.put("value", value);
            }
            // A zero duration is left out, so a timed event that ends within the same millisecond
            // has no duration key.
            if (duration > 0) {
                json.put("duration", duration);
            }
            if (userId != null) {
                json.put("uid", userId);
            }
            // A location of exactly 0,0 is treated as unset and left out.
            if (lng != 0 || lat != 0) {
                json.put("lng", lng);
                json.put("lat", lat);
            }
        } catch (JSONException e) {
            // 值都是合法的 JSON 类型
        }
        // JSONObject.toString emits no line breaks, so each event stays on one line. The
        // line-based writing and counting depend on that.
        return json.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
