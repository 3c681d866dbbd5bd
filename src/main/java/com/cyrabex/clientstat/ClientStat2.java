/*
 * Holds the single statistics instance: its config, its event handler, and the user id and
 * location set through ClientStat. writeEvent stamps each event with the adjusted current time,
 * the current user id and the location, then passes it and the config to the handler. The instance
 * is created once, either by init or lazily by getInstance with the default config. Later init
 * calls return it unchanged.
 */
package com.cyrabex.clientstat;

import android.content.Context;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.event.StatEvent;
import com.cyrabex.clientstat.internal.DefaultEventHandler;
import com.cyrabex.clientstat.internal.EventHandler;

/**
 * 统计的实例：持有配置和事件处理器，事件补上时间、用户和位置后交给处理器写入
 */
public class ClientStat2 {

    /**
     * volatile so that the double-checked creation in init publishes a fully built instance to
     * other threads.
     */
    private static volatile ClientStat2 instance;

    private final StatConfig config;
    private final EventHandler eventHandler;

    private volatile String userId;
    /**
     * Zero until setLocation is called. StatEvent leaves the location out of its JSON when both
     * values are zero.
     */
    private volatile double lng;
    private volatile double lat;

    private ClientStat2(StatConfig config) {
        this.config = config;
        this.eventHandler = new DefaultEventHandler();
    }

    /**
     * 用配置创建实例；已创建时保持原实例
     */
    static ClientStat2 init(StatConfig config) {
        if (instance == null) {
            synchronized (ClientStat2.class) {
                if (instance == null) {
                    instance = new ClientStat2(config);
                }
            }
        }
        return instance;
    }

    /**
     * 未初始化时用默认配置
     */
    public static ClientStat2 getInstance() {
        if (instance == null) {
            return init(StatConfig.getInstance());
        }
        return instance;
    }

    public StatConfig getConfig() {
        return config;
    }

    public EventHandler getEventHandler() {
        return eventHandler;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }

    void setLocation(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    void writeEvent(Context context, StatEvent event) {
        // timeDiff is in seconds. Example: with timeDiff 30, an event at 1000000 ms is stamped
        // 1030000 ms.
        event.setTime(System.currentTimeMillis() + config.getTimeDiff() * 1000L);
        event.setUserId(userId);
        event.setLocation(lng, lat);
        eventHandler.writeEvent(context, event, config);
    }
}
