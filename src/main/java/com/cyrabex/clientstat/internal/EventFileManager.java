/*
 * Defines how events are written to files and how those files are listed and removed. The file
 * that receives new events is exposed separately from the full list.
 */
package com.cyrabex.clientstat.internal;

import com.cyrabex.clientstat.event.StatEvent;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 事件文件的读写管理：事件按行写入当前文件，写满后换新文件
 */
public interface EventFileManager {

    EventFileProvider getEventFileProvider();

    /**
     * 写入一条事件
     *
     * @return 写入的文件
     */
    File writeEvent(StatEvent event) throws IOException;

    /**
     * 当前正在写入的文件
     */
    File getWritingFile() throws IOException;

    List<File> listEventFiles();

    void deleteEventFile(File file) throws IOException;
}
