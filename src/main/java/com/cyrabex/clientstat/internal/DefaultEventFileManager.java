/*
 * Appends events as JSON lines to a current file obtained from DefaultEventFileProvider. Once that
 * file holds maxEventsPerFile events, it switches to a new file. The current file and its count
 * are shared state, so writeEvent, getWritingFile and deleteEventFile are synchronized. The limit
 * is fixed at construction from the config's strategies, so strategies changed later do not alter
 * it.
 */
package com.cyrabex.clientstat.internal;

import android.content.Context;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.event.StatEvent;
import com.cyrabex.clientstat.upload.QuantityUpload;
import com.cyrabex.clientstat.upload.UploadStrategy;
import com.cyrabex.clientstat.utils.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

/**
 * 默认的事件文件管理：事件逐行追加到当前文件，文件中的事件数达到上限后换一个新文件。
 * 上限取配置中按数量上传的最小数量，没有时为 DEFAULT_MAX_EVENTS。
 */
public final class DefaultEventFileManager implements EventFileManager {

    private static final String TAG = "DefaultEventFileManage";

    private static final int DEFAULT_MAX_EVENTS = 100;

    private final EventFileProvider eventFileProvider;
    private final int maxEventsPerFile;

    private File writingFile;
    private int writingCount;

    public DefaultEventFileManager(Context context, StatConfig config) {
        this.eventFileProvider = new DefaultEventFileProvider(context, config.getEventFilePath());
        this.maxEventsPerFile = maxEvents(config.getUploadStrategies());
    }

    /**
     * Example: with QuantityUpload(50) and QuantityUpload(20) the limit is 20. Non-positive
     * quantities and other strategy types are skipped; if nothing remains, 100 applies.
     */
    private static int maxEvents(List<UploadStrategy> strategies) {
        int max = 0;
        if (strategies != null) {
            for (UploadStrategy strategy : strategies) {
                if (strategy instanceof QuantityUpload) {
                    int quantity = ((QuantityUpload) strategy).getQuantity();
                    if (quantity > 0 && (max == 0 || quantity < max)) {
                        max = quantity;
                    }
                }
            }
        }
        return max > 0 ? max : DEFAULT_MAX_EVENTS;
    }

    @Override
    public EventFileProvider getEventFileProvider() {
        return eventFileProvider;
    }

    @Override
    public synchronized File writeEvent(StatEvent event) throws IOException {
        File file = getWritingFile();
        // The file is opened in append mode and closed after each event, so every line is flushed
        // before the count moves on.
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
        try {
            writer.write(event.toJson());
            writer.newLine();
        } finally {
            writer.close();
        }
        // The count lives only in memory. A new manager starts with no current file, so its first
        // write creates a new file.
        writingCount++;
        Logger.d(TAG, "write event %s to file {'%s'}, %d events in it.", event.getEventId(), file.getName(), writingCount);
        // The file rotates right after the write, and the method returns the file that just filled
        // up. Callers can upload that file while new events go to the fresh one. Example: with a
        // limit of 20, the 20th write returns the full file and resets the count to 0.
        if (writingCount >= maxEventsPerFile) {
            // 写满了，后面的事件写入新文件，这个文件等待上传
            writingFile = eventFileProvider.createEventFile();
            writingCount = 0;
        }
        return file;
    }

    @Override
    public synchronized File getWritingFile() throws IOException {
        // A file that has been removed from disk by any means is replaced by a new one, and the
        // count is reset.
        if (writingFile == null || !writingFile.exists()) {
            writingFile = eventFileProvider.createEventFile();
            writingCount = 0;
        }
        return writingFile;
    }

    @Override
    public List<File> listEventFiles() {
        return eventFileProvider.listEventFiles();
    }

    @Override
    public synchronized void deleteEventFile(File file) throws IOException {
        // Forgetting the current file here means a later write will not append to a deleted path;
        // it creates a new file instead.
        if (file != null && file.equals(writingFile)) {
            writingFile = null;
            writingCount = 0;
        }
        eventFileProvider.deleteEventFile(file);
    }
}
