/*
 * Stand-in for Umeng's MobclickAgent (the Umeng analytics SDK, a service not served by any
 * registry). It keeps the configuration, the page sessions and every event the app reports in
 * memory instead of sending them to Umeng.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    private static UMAnalyticsConfig config;
    private static boolean debugMode;
    private static int resumedPages;
    /**
     * Events only pile up in this in-memory list and are never uploaded, unlike the Umeng SDK,
     * which sends them to its servers.
     */
    private static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    /**
     * 统计的配置：应用 key 与渠道
     */
    public static class UMAnalyticsConfig {
        public final Context context;
        public final String appKey;
        public final String channelId;

        public UMAnalyticsConfig(Context context, String appKey, String channelId) {
            this.context = context;
            this.appKey = appKey;
            this.channelId = channelId;
        }
    }

    /**
     * 一条已记录的事件
     */
    public static class Event {
        public final String eventId;
        public final Map<String, String> attributes;
        public final int value;

        Event(String eventId, Map<String, String> attributes, int value) {
            this.eventId = eventId;
            this.attributes = attributes;
            this.value = value;
        }

        @Override
        public String toString() {
            return eventId + attributes + (value != 0 ? "=" + value : "");
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig analyticsConfig) {
        config = analyticsConfig;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only counts resumed pages here; the Umeng SDK also records each page session for upload.
     */
    public static void onResume(Context context) {
        resumedPages++;
    }

    public static void onPause(Context context) {
        resumedPages--;
    }

    public static void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, new HashMap<String, String>(), 0));
    }

    public static void onEvent(Context context, String eventId, String label) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("label", label);
        events.add(new Event(eventId, attributes, 0));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add(new Event(eventId, map == null ? new HashMap<String, String>() : new HashMap<>(map), 0));
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        events.add(new Event(eventId, map == null ? new HashMap<String, String>() : new HashMap<>(map), value));
    }
}
