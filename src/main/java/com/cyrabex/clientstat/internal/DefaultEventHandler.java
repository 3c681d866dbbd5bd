/*
 * Moves event writing off the caller's thread onto a single background HandlerThread, created
 * lazily on the first writeEvent. On that thread each event is written to file through
 * EventFileManager, and then the configured upload strategies are checked against the file. When
 * one strategy is satisfied, every other event file of this process, except the one still being
 * written, is sent through EventFileUploader. A list of in-flight files stops a file from being
 * sent twice while its upload is outstanding. Files are deleted after a successful upload or when
 * empty; after a failed upload they are kept for a later retry.
 */
package com.cyrabex.clientstat.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.cyrabex.clientstat.event.StatEvent;
import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.upload.UploadStrategy;
import com.cyrabex.clientstat.utils.AppUtils;
import com.cyrabex.clientstat.utils.Logger;

import in.joye.urlconnection.client.Callback;
import in.joye.urlconnection.client.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DefaultEventHandler implements EventHandler {

    private final static String TAG = "DefaultEventHandler";

    /**
     * Stays null until the first writeEvent; then it posts to the background write thread.
     */
    private Handler handler = null;


    private EventFileManager eventFileManager = null;

    public DefaultEventHandler() {
        Logger.i(TAG, "create new DefaultEventHandler instance.");
    }

    private void initHandler(Context context, StatConfig statConfig) {
        if (handler == null) {
            // Locks on the class, so the context and config from the first call are the ones the
            // write thread keeps; later configs are ignored.
            synchronized (DefaultEventHandler.class) {
                if (handler == null) {
                    // Created before the handler because EventWriteHandler takes it in its
                    // constructor.
                    eventFileManager = new DefaultEventFileManager(context, statConfig);

                    // 使用独立线程处理文件写入
                    HandlerThread handlerThread = new HandlerThread("client-stat-write-file-thread", Process.THREAD_PRIORITY_BACKGROUND);
                    // The thread must be started first; getLooper returns null for an unstarted
                    // HandlerThread and otherwise blocks until the looper is ready.
                    handlerThread.start();
                    Looper looper = handlerThread.getLooper();
                    handler = new EventWriteHandler(looper, context, statConfig, eventFileManager);
                }
            }
        }
    }

    @Override
    public EventFileManager getEventFileManager() {
        return eventFileManager;
    }

    @Override
    public void writeEvent(Context context, StatEvent event, StatConfig config) {

        // A null context throws NullPointerException here.
        context = context.getApplicationContext();
        if (null == this.handler) {
            initHandler(context, config);
        }

        // obtainMessage reuses a pooled Message; the event travels in obj and is consumed by
        // EventWriteHandler.handleMessage.
        Message msg = this.handler.obtainMessage();
        msg.obj = event;
        this.handler.sendMessage(msg);
    }

    static class EventWriteHandler extends Handler {

        private Context context;
        private EventFileManager eventFileManager;
        private List<UploadStrategy> uploadStrategies;
        /**
         * Files with an upload in progress; an entry is removed on failure, on an unsuccessful
         * result, or just before deletion.
         */
        private List<File> uploadingFiles;

        public EventWriteHandler(Looper looper, Context context, StatConfig config, EventFileManager eventFileManager) {
            super(looper);
            this.context = context;
            this.eventFileManager = eventFileManager;
            this.uploadStrategies = config.getUploadStrategies();
            this.uploadingFiles = new ArrayList<File>();
        }

        private void uploadPendingFiles(File file) {

            // 网络不可用
            if (!AppUtils.isNetworkAvailable(context)) {
                Logger.w(TAG, "uploadEventFiles(): the current net is not available, just return.");
                return;
            }

            // Only logged; listing and uploading still go ahead.
            if (file == null || !file.exists()) {
                Logger.e(TAG, "uploadEventFiles(): the writing file is null or not exists, this should not happened. just continue.");
            }

            Logger.i(TAG, "There are %s files is uploading.", this.uploadingFiles.size());

            // Example: listed [a, b, c], writing file c, uploadingFiles {a}; after removal and
            // filtering only b is uploaded.
            List<File> files = this.eventFileManager.listEventFiles();

            if (files != null && files.size() > 0) {
                files.remove(file); // 去掉当前正在写入的文件
                List<File> filesNeedToUpload = new ArrayList<File>();

                // 过滤出没有上传的文件
                for (File f : files) {
                    // isFile skips folders; contains skips files already in flight.
                    if (f.isFile() && !uploadingFiles.contains(f)) {
                        filesNeedToUpload.add(f);
                    }
                }

                Logger.i(TAG, "There are %s new file need to upload.", filesNeedToUpload.size());

                if (filesNeedToUpload.size() > 0) {
                    // Marked as in flight before the upload starts, so a later message will not
                    // send these files again.
                    this.uploadingFiles.addAll(filesNeedToUpload);
                    uploadFiles(filesNeedToUpload);
                }
            }
        }

        /** 开始进行文件上传 */
        private void uploadFiles(List<File> filesNeedToUpload) {

            for (final File file : filesNeedToUpload) {
                //空文件不上传了，直接删除
                if (file.length() == 0) {

                    try {
                        // Empty files are dropped from the in-flight list and deleted without any
                        // network call.
                        uploadingFiles.remove(file);
                        this.eventFileManager.deleteEventFile(file);
                    } catch (IOException e) {
                        Logger.e(TAG, "delete event file fail. the reason is %s", e.getMessage());
                    }
                    continue;
                }

                // The upload completes through this callback, and the captured final file says
                // which entry to clear.
                EventFileUploader.uploadFile(file, new in.joye.urlconnection.client.Callback<UploadResult>() {

                    @Override
                    public void failure(int i, String s) {
                        // The file stays on disk and, once removed from the in-flight list, can be
                        // picked up by the next satisfied strategy.
                        uploadingFiles.remove(file);
                        Logger.e(TAG, "upload file failed, the reason is %s", s);
                    }

                    @Override
                    public void success(UploadResult uploadResult, Response response) {

                        Logger.i(TAG, "upload file success, the result is %s.", uploadResult);
                        handleUploadResult(uploadResult, response);
                    }

                    private void handleUploadResult(UploadResult uploadResult, Response response) {

                        // Only a non-null result reporting success deletes the file; any other
                        // result just clears it from the in-flight list for a retry.
                        if (uploadResult != null && uploadResult.isUploadSuccess()) {

                            try {
                                uploadingFiles.remove(file);
                                eventFileManager.deleteEventFile(file);
                                Logger.i(TAG, "delete event file success.");
                            } catch (IOException e) {
                                Logger.e(TAG, "delete event file fail. the reason is %s", e.getMessage());
                            }
                        } else {
                            uploadingFiles.remove(file);
                        }
                    }
                });
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                StatEvent statEvent = (StatEvent) msg.obj;
                if (statEvent == null) {
                    Logger.e(TAG, "receive empty msg, and the event is null, just return.");
                    return;
                }

                // 首先吧事件写入文件中
                File eventFile = eventFileManager.writeEvent(statEvent);

                //文件写入完成后，遍历所有的上传策略。如果其中一个满足上传要求，那就进行上传 eventFile 的操作
                for (UploadStrategy strategy : this.uploadStrategies) {
                    // The first satisfied strategy triggers the upload, and the break keeps later
                    // strategies from triggering it again for the same event.
                    if (strategy.isSatisfied(eventFile)) {

                        // 获取写入事件的文件
                        File writingFile = eventFileManager.getWritingFile();
                        Logger.i(TAG, "\u3010%s\u3011the event file {'%s'} is satisfied upload condition {'%s'}, upload now.",
                                AppUtils.getProcessName(this.context), eventFile.getAbsoluteFile(), strategy.getClass().getSimpleName());
                        uploadPendingFiles(writingFile);
                        break;
                    }
                }
            } catch (IOException e) {
                // Only IOException is caught; the event that failed to write is logged and not
                // retried.
                Logger.e(TAG, "write event to file failed, the error is %s.", e.getMessage());
            }
            super.handleMessage(msg);
        }
    }
}
