/*
 * Downloads one url to a file, with a builder-style API: set url, directory, name, network mode
 * and listener, then call downLoad. downLoad checks its inputs and the network synchronously, then
 * queues an OkHttp call. That call's response thread streams the body to disk through save. Every
 * listener callback is posted to the main thread and is skipped when the listener is null.
 * canceled and call are shared with cancelDownload, which marks the run and aborts the call.
 */
package com.cyrabex.essential.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyrabex.essential.network.OkHttp3Creator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：url、保存目录、文件名设置好后 downLoad，进度和结果在主线程回调。
 * 文件名为空时取链接的最后一段。
 */
public class FileDownLoader {

    /** 任何网络下都下载 */
    public static final int DOWN_LOAD_MODEL_ANY_NETWORK = 0;
    /** 只在 Wi-Fi 下下载，否则回调 onFailure */
    public static final int DOWN_LOAD_MODEL_WIFI_ONLY = 4;

    public interface DownLoadProgressCallBack {
        /**
         * @param progress 0 到 100
         */
        void onProgress(int progress);

        void onSuccess(File file);

        void onFailure(Exception e);

        void onCancel();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String url;
    private String filePath;
    private String fileName;
    private DownLoadProgressCallBack listener;
    private int downLoadModel = DOWN_LOAD_MODEL_ANY_NETWORK;
    /**
     * Only the latest downLoad's call is kept, so cancelDownload reaches just the most recent
     * download of this instance.
     */
    private Call call;
    /**
     * Written by cancelDownload on any thread and read in the copy loop on OkHttp's thread, hence
     * volatile.
     */
    private volatile boolean canceled;

    @Inject
    public FileDownLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileDownLoader newInstance(Context context) {
        return new FileDownLoader(context);
    }

    public FileDownLoader url(String url) {
        this.url = url;
        return this;
    }

    /**
     * 保存的目录
     */
    public FileDownLoader filePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public FileDownLoader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * 下载方式：DOWN_LOAD_MODEL_ANY_NETWORK 或 DOWN_LOAD_MODEL_WIFI_ONLY
     */
    public FileDownLoader setDownLoadModel(int downLoadModel) {
        this.downLoadModel = downLoadModel;
        return this;
    }

    public FileDownLoader setListener(DownLoadProgressCallBack listener) {
        this.listener = listener;
        return this;
    }

    public void downLoad() {
        // Captured up front, so a later setListener does not redirect this download's callbacks.
        final DownLoadProgressCallBack callBack = listener;
        if (TextUtils.isEmpty(url)) {
            postFailure(callBack, new IllegalArgumentException("download url is empty"));
            return;
        }
        // Any mode value other than WIFI_ONLY downloads on every network.
        if (downLoadModel == DOWN_LOAD_MODEL_WIFI_ONLY && !isWifiConnected()) {
            postFailure(callBack, new IOException("not on wifi, download skipped"));
            return;
        }
        // An empty filePath falls back to the app cache directory.
        final File dir = new File(TextUtils.isEmpty(filePath)
                ? context.getCacheDir().getAbsolutePath() : filePath);
        String name = fileName;
        if (TextUtils.isEmpty(name)) {
            // A path ending in /files/app.apk gives "app.apk"; a query string is not part of the
            // path, so it never enters the name.
            name = Uri.parse(url).getLastPathSegment();
            if (TextUtils.isEmpty(name)) {
                // A url with no path at all, ending at the host, gets a millisecond timestamp as
                // its name.
                name = String.valueOf(System.currentTimeMillis());
            }
        }
        final File target = new File(dir, name);
        Request request;
        try {
            // OkHttp throws IllegalArgumentException for a malformed url or a scheme other than
            // http/https; that is reported through onFailure instead of being thrown to the
            // caller.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            postFailure(callBack, e);
            return;
        }
        // Reset before enqueueing so that a cancel of an earlier download does not stop this one.
        canceled = false;
        call = OkHttp3Creator.instance(context).getOkHttp3Client().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An aborted call arrives here as an IOException and is reported as onCancel
                // rather than as a failure.
                if (canceled || call.isCanceled()) {
                    postCancel(callBack);
                } else {
                    postFailure(callBack, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed, http " + response.code());
                    }
                    save(response.body(), dir, target, callBack);
                    // save returns normally when its loop stops on canceled, so the partial file
                    // is removed here.
                    if (canceled) {
                        target.delete();
                        postCancel(callBack);
                    } else {
                        mainHandler.post(() -> {
                            if (callBack != null) {
                                callBack.onSuccess(target);
                            }
                        });
                    }
                } catch (IOException e) {
                    // Any write or HTTP error removes the incomplete file before it is reported.
                    target.delete();
                    if (canceled) {
                        postCancel(callBack);
                    } else {
                        postFailure(callBack, e);
                    }
                } finally {
                    // Closes the response on every path, including thrown errors.
                    response.close();
                }
            }
        });
    }

    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only when the active network is connected and is Wi-Fi; mobile data or no network
        // returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void save(ResponseBody body, File dir, File target, DownLoadProgressCallBack callBack) throws IOException {
        if (body == null) {
            throw new IOException("empty response body");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create dir " + dir.getAbsolutePath());
        }
        // -1 when the length is unknown, so no progress is posted, only the final result.
        long total = body.contentLength();
        long done = 0;
        // Starts at -1 so that the first computed value, even 0, is posted; after that a post
        // happens only when the integer percent changes, at most 101 posts per download.
        int lastProgress = -1;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while (!canceled && (len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // Long arithmetic, so large files do not overflow; for example 3000 of 12000
                    // bytes gives 25.
                    final int progress = (int) (done * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        mainHandler.post(() -> {
                            if (callBack != null) {
                                callBack.onProgress(progress);
                            }
                        });
                    }
                }
            }
            out.flush();
        } finally {
            out.close();
            // Closes the body stream after the file, whether the copy ended, was cancelled or
            // threw.
            in.close();
        }
    }

    private void postFailure(final DownLoadProgressCallBack callBack, final Exception e) {
        mainHandler.post(() -> {
            if (callBack != null) {
                callBack.onFailure(e);
            }
        });
    }

    private void postCancel(final DownLoadProgressCallBack callBack) {
        mainHandler.post(() -> {
            if (callBack != null) {
                callBack.onCancel();
            }
        });
    }

    /**
     * 取消正在进行的下载，回调 onCancel
     */
    public void cancelDownload() {
        // call is null until downLoad has queued a request; the flag alone then makes that later
        // download ignore nothing, because downLoad resets it.
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
