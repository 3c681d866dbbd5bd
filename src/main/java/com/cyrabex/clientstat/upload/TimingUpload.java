/*
 * Makes uploads time-based in two ways. isSatisfied reports true at most once per interval,
 * measured from construction or from the last true result. The constructor also schedules an
 * inexact repeating alarm that starts an upload service every interval. The check and the reset of
 * lastUploadTime happen under one lock, so two threads cannot both see the same window as due.
 */
package com.cyrabex.clientstat.upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.io.File;

/**
 * 按时间上传：距上次上传超过 interval 毫秒时上传；
 * 另用闹钟每隔 interval 启动一次上传服务，没有新事件时缓存的文件也会上传。
 */
public class TimingUpload implements UploadStrategy {

    private final long interval;
    private long lastUploadTime;

    /**
     * @param uploadIntent 定时启动的上传服务，为 null 时用 UploadEventFileIntentService
     * @param interval     间隔，毫秒
     */
    public TimingUpload(Context context, Intent uploadIntent, long interval) {
        this.interval = interval;
        // The first interval is counted from construction, not from the first event.
        this.lastUploadTime = SystemClock.elapsedRealtime();
        if (context != null && interval > 0) {
            Intent intent = uploadIntent != null ? uploadIntent
                    : UploadEventFileIntentService.getCallingIntent(context.getApplicationContext());
            PendingIntent pendingIntent = PendingIntent.getService(context.getApplicationContext(), 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // ELAPSED_REALTIME alarms do not wake the device, and inexact alarms may be
                // batched, so a start can come later than interval.
                alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                        SystemClock.elapsedRealtime() + interval, interval, pendingIntent);
            }
        }
    }

    @Override
    public synchronized boolean isSatisfied(File eventFile) {
        long now = SystemClock.elapsedRealtime();
        // Example: interval 60000, last upload at 100000. A check at 150000 returns false; one at
        // 160000 returns true and moves the mark to 160000. An interval of 0 or less makes every
        // check true.
        if (now - lastUploadTime >= interval) {
            lastUploadTime = now;
            return true;
        }
        return false;
    }
}
