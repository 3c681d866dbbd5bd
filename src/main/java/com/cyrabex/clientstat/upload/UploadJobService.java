/*
 * Schedules the same cached-file upload as UploadEventFileIntentService, run by JobScheduler on
 * API 21 and later. onStartJob looks up the EventFileProvider through ClientStat2 or falls back to
 * a DefaultEventFileProvider. It lists the files and uploads them on an AsyncTask, and returns
 * true so the job counts as running until jobFinished is called. jobFinished is called with
 * reschedule false when there is no network, when there are no files, and in onPostExecute after
 * the task completes.
 */
package com.cyrabex.clientstat.upload;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.RequiresApi;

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

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class UploadJobService extends JobService {

    private static final String TAG = "UploadJobService";

    /**
     * Kept so jobFinished can be called later from uploadEventFiles or from the task's
     * onPostExecute.
     */
    private JobParameters jobParameters;

    private void uploadEventFiles(List<File> files) {
        if (files != null && files.size() > 0) {
            try {
                new UploadFileAsyncTask().execute(files);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Logger.e(TAG, "uploadEventFiles(): param files is null or empty.");
            // Nothing to upload, so the job is ended at once without rescheduling.
            jobFinished(jobParameters, false);
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        jobParameters = params;

        Logger.d(TAG, "trigger one upload job service.");

        // 网络不可用
        if (!AppUtils.isNetworkAvailable(getApplicationContext())) {
            Logger.e(TAG, "current net work is not available, just return.");
            // The job ends here without rescheduling; returning true is harmless because
            // jobFinished has already been called.
            jobFinished(params, false);
            return true;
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
        // Same fallback as the IntentService when the SDK has no live file manager in this
        // process.
        if (eventFileProvider == null) {
            eventFileProvider = new DefaultEventFileProvider(getApplicationContext(), StatConfig.getInstance().getEventFilePath());
        }

        List<File> files = eventFileProvider.listEventFiles();
        uploadEventFiles(files);

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false tells JobScheduler not to reschedule when the system stops the job
        // early.
        return false;
    }

    class UploadFileAsyncTask extends AsyncTask<List<File>, Integer, Boolean> {

        private UploadFileAsyncTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(List<File>... params) {
            if (params.length > 0) {
                List<File> files = params[0];
                if (files != null && files.size() > 0) {
                    // Runs off the main thread; jobFinished waits for onPostExecute.
                    EventFileUploader.uploadFiles(files);
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Runs on the main thread after doInBackground, and success is ignored.
            super.onPostExecute(success);
            //结束job
            jobFinished(jobParameters, false);
        }
    }
}
