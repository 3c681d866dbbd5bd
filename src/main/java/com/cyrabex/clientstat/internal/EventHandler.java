/*
 * Defines the step that receives each stamped event together with the config, and exposes the file
 * manager it writes through.
 */
package com.cyrabex.clientstat.internal;

import android.content.Context;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.event.StatEvent;

/**
 * 事件的处理：写入文件并按上传策略上传
 */
public interface EventHandler {

    EventFileManager getEventFileManager();

    void writeEvent(Context context, StatEvent event, StatConfig config);
}
