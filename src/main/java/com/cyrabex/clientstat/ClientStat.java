/*
 * Builds StatEvent objects from app calls and hands each one through write to the shared
 * ClientStat2 instance. write drops any event whose context is null. Timed events and page stays
 * take two calls: the begin or resume call stores an elapsedRealtime stamp, keyed by event id or
 * by the context's class name. The matching end or pause call removes that stamp and records the
 * difference as the duration. Each map is locked on itself, so the two calls may come from
 * different threads. The time offset, location and user id calls only change state that
 * ClientStat2 adds to later events.
 */
package com.cyrabex.clientstat;

import android.content.Context;
import android.os.SystemClock;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.event.StatEvent;
import com.cyrabex.clientstat.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 自有统计的静态入口：自定义事件、数值事件、计时事件、页面停留
 */
public class ClientStat {

    private static final String TAG = "ClientStat";

    /**
     * Keyed by event id. A second onEventBegin for the same id before its end overwrites the
     * earlier start, so only the latest start is measured.
     */
    private static final Map<String, Long> eventBeginTimes = new HashMap<>();
    /**
     * Keyed by the page's class name, so two instances of the same Activity class share one entry.
     */
    private static final Map<String, Long> pageResumeTimes = new HashMap<>();

    public static void initWithConfig(StatConfig config) {
        // If an instance already exists, this keeps it and does not use this config. That includes
        // an instance created lazily with the default config by an earlier event.
        ClientStat2.init(config);
        Logger.i(TAG, "client stat init with %d upload strategies.", config.getUploadStrategies().size());
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        StatEvent event = new StatEvent(StatEvent.TYPE_EVENT, eventId);
        event.setParams(params);
        write(context, event);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        StatEvent event = new StatEvent(StatEvent.TYPE_VALUE, eventId);
        event.setParams(params);
        event.setValue(value);
        write(context, event);
    }

    /**
     * 计时事件开始，onEventEnd 时记录经过的时长
     */
    public static void onEventBegin(Context context, String eventId) {
        synchronized (eventBeginTimes) {
            // elapsedRealtime is used so that changes to the wall clock do not distort the
            // measured duration.
            eventBeginTimes.put(eventId, SystemClock.elapsedRealtime());
        }
    }

    public static void onEventEnd(Context context, String eventId) {
        onEventEnd(context, eventId, null);
    }

    /**
     * 计时事件结束；没有对应的 onEventBegin 时不记录
     */
    public static void onEventEnd(Context context, String eventId, Map<String, String> params) {
        Long begin;
        synchronized (eventBeginTimes) {
            // The stamp is removed rather than read, so each begin pairs with at most one end. A
            // second end for the same id finds nothing and is ignored.
            begin = eventBeginTimes.remove(eventId);
        }
        if (begin == null) {
            Logger.w(TAG, "onEventEnd(): event %s has no begin, ignored.", eventId);
            return;
        }
        StatEvent event = new StatEvent(StatEvent.TYPE_DURATION, eventId);
        event.setParams(params);
        // Example: a begin at 10000 ms and an end at 12500 ms give a duration of 2500 ms.
        event.setDuration(SystemClock.elapsedRealtime() - begin);
        write(context, event);
    }

    /**
     * 页面开始显示，context 为页面（Activity）
     */
    public static void onResume(Context context) {
        synchronized (pageResumeTimes) {
            pageResumeTimes.put(context.getClass().getName(), SystemClock.elapsedRealtime());
        }
    }

    /**
     * 页面离开，记录页面停留时长
     */
    public static void onPause(Context context) {
        String page = context.getClass().getName();
        Long resume;
        synchronized (pageResumeTimes) {
            resume = pageResumeTimes.remove(page);
        }
        if (resume == null) {
            // A pause with no matching resume records nothing.
            return;
        }
        StatEvent event = new StatEvent(StatEvent.TYPE_PAGE, page);
        event.setDuration(SystemClock.elapsedRealtime() - resume);
        write(context, event);
    }

    /**
     * 与服务器的时间差（秒）
     */
    public static void setTimeDiff(int timeDiff) {
        // The value is in seconds; ClientStat2 multiplies it by 1000 and adds it to the timestamp
        // of each later event. If no instance exists yet, this call creates one with the default
        // config.
        ClientStat2.getInstance().getConfig().setTimeDiff(timeDiff);
    }

    public static void setLocation(double lng, double lat) {
        ClientStat2.getInstance().setLocation(lng, lat);
    }

    /**
     * 用户登录，之后的事件带上用户 id
     */
    public static void onUserSignIn(String userId) {
        ClientStat2.getInstance().setUserId(userId);
    }

    private static void write(Context context, StatEvent event) {
        if (context == null) {
            // An event with a null context is only logged and discarded; it is not kept for a
            // later retry.
            Logger.e(TAG, "context is null, event %s dropped.", event.getEventId());
            return;
        }
        ClientStat2.getInstance().writeEvent(context, event);
    }
}
