/*
 * Runs a one-off upload of this process's cached event files when started with
 * ACTION_UPLOAD_EVENT_FILE. If the network is available, it takes the EventFileProvider from the
 * running ClientStat2 instance through its event handler and file manager. If any link in that
 * chain is null, it builds a DefaultEventFileProvider from StatConfig. The listed files are handed
 * to an AsyncTask, which passes them to EventFileUploader.uploadFiles, so the upload runs on
 * AsyncTask's thread rather than the IntentService worker.
 */
package com.cyrabex.clientstat.upload;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.cyrabex.clientstat.ClientStat2;
import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.internal.DefaultEventFileProvider;
import com.cyrabex.clientstat.internal.EventFileManager;
import com.cyrabex.clientstat.internal.EventFileProvider;
import com.cyrabex.clientstat.internal.EventFileUploader;
import com.cyrabex.clientstat.internal.EventHandler;
import com.cyrabex.clientstat.utils.AppUtils;
import com.cyrabex.clientstat.utils.Logger;

import java.io.File;
import java.util.List;

public class UploadEventFileIntentService extends IntentService {

    private static final String TAG = "UploadEventFileIntentSe";

    public static final String ACTION_UPLOAD_EVENT_FILE = "action_upload_event_file";

    public UploadEventFileIntentService() {
        super("UploadEventFileIntentService");
    }

    /**
     * Builds an explicit intent carrying the only action onHandleIntent acts on.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, UploadEventFileIntentService.class);
        intent.setAction(ACTION_UPLOAD_EVENT_FILE);
        return intent;
    }

    private void uploadEventFiles(List<File> files) {
        if (files != null && files.size() > 0) {
            try {
                // Any exception from execute is caught and printed, and nothing is retried.
                new UploadFileAsyncTask().execute(files);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // An empty list is only logged, so no task is started.
            Logger.e(TAG, "uploadEventFiles(): param files is null or empty.");
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.d(TAG, "Intent service run thread name is %s", Thread.currentThread().getName());

        if (intent != null) {
            final String action = intent.getAction();
            // Comparing from the constant side keeps a null action from throwing.
            if (ACTION_UPLOAD_EVENT_FILE.equals(action)) {
                Logger.d(TAG, "trigger one upload event file service.");

                // 网络不可用
                if (!AppUtils.isNetworkAvailable(getApplicationContext())) {
                    // Returns without listing files; nothing is rescheduled here.
                    Logger.e(TAG, "current net work is not available, just return.");
                    return;
                }

                EventFileProvider eventFileProvider = null;
                ClientStat2 statInstance = ClientStat2.getInstance();
                if (statInstance != null) {
                    EventHandler eventHandler = statInstance.getEventHandler();
                    if (eventHandler != null) {
                        EventFileManager eventFileManager = eventHandler.getEventFileManager();
                        eventFileProvider = eventFileManager != null ? eventFileManager.getEventFileProvider() : null;
                    }
                }

                // Covers a process where the SDK was never set up, such as a service started
                // before ClientStat2 is initialised.
                if (eventFileProvider == null) {
                    eventFileProvider = new DefaultEventFileProvider(getApplicationContext(), StatConfig.getInstance().getEventFilePath());
                }

                List<File> files = eventFileProvider.listEventFiles();
                // A null list is skipped silently; an empty one is logged in uploadEventFiles.
                if (null != files) {
                    Logger.d(TAG, "there are %d files waite to upload.", files.size());
                    uploadEventFiles(files);
                }
            }
        }
    }

    /**
     * The result is always true and is never read; onPreExecute and onPostExecute only call super.
     */
    class UploadFileAsyncTask extends AsyncTask<List<File>, Integer, Boolean> {

        private UploadFileAsyncTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(List<File>... params) {
            // Renames the AsyncTask pool thread so uploads can be spotted in thread dumps and
            // logs.
            Thread.currentThread().setName("client-stat-upload-cached-file-thread");
            // Only the first list passed to execute is uploaded.
            if (params.length > 0) {
                List<File> files = params[0];
                if (files != null && files.size() > 0) {
                    EventFileUploader.uploadFiles(files);
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
        }
    }
}
