/*
 * Holds the settings shared by the statistics code: upload strategies, the event file directory
 * name, the upload URL and the server time offset in seconds. getInstance lazily creates one
 * shared default object using double-checked locking. ClientStat2 falls back to this object when
 * it was not initialised with another config.
 */
package com.cyrabex.clientstat.config;

import com.cyrabex.clientstat.upload.UploadStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计的配置：上传策略、事件文件目录名、上传地址、与服务器的时间差
 */
public class StatConfig {

    private static volatile StatConfig instance;

    /**
     * Starts empty. With no QuantityUpload set, the file manager uses its default limit per file.
     */
    private List<UploadStrategy> uploadStrategies = new ArrayList<>();
    private String eventFilePath = "client_stat";
    private String serverUrl = "";
    /**
     * volatile so that an offset written by one thread is seen by the threads that stamp events.
     */
    private volatile int timeDiff = 0;

    private StatConfig() {
    }

    public static StatConfig getInstance() {
        if (instance == null) {
            synchronized (StatConfig.class) {
                if (instance == null) {
                    instance = new StatConfig();
                }
            }
        }
        return instance;
    }

    public List<UploadStrategy> getUploadStrategies() {
        return uploadStrategies;
    }

    public void setUploadStrategies(List<UploadStrategy> uploadStrategies) {
        // A null list becomes an empty one, and any other list is copied, so later changes to the
        // caller's list do not reach the config.
        this.uploadStrategies = uploadStrategies == null
                ? new ArrayList<UploadStrategy>() : new ArrayList<>(uploadStrategies);
    }

    /**
     * 事件文件目录名
     */
    public String getEventFilePath() {
        return eventFilePath;
    }

    public void setEventFilePath(String eventFilePath) {
        this.eventFilePath = eventFilePath;
    }

    /**
     * 事件文件的上传地址，为空时不上传
     */
    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * 与服务器的时间差（秒），事件时间加上它
     */
    public int getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }
}
