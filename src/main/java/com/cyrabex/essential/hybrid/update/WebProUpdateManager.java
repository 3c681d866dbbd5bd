/*
 * Downloads a web component zip on a background thread, unpacks it into a sibling temp directory,
 * then swaps that directory in for the live component directory. Progress and results reach the
 * listener through a main-thread Handler. A single instance serialises updates on updateLock. A
 * generation counter lets a newer update() or cancel() make any earlier run stale, so that run
 * stops quietly and posts no error.
 */
package com.cyrabex.essential.hybrid.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrabex.essential.hybrid.HybridUpdateValue;
import com.cyrabex.essential.network.OkHttp3Creator;
import com.cyrabex.essential.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 离线网页组件的更新：下载 zip 包，解压到 HybridUpdateValue.getWebComponentDir，替换旧组件。
 * 回调在主线程。
 */
public class WebProUpdateManager {

    /** 下载失败 */
    public static final int ERROR_DOWNLOAD = 1;
    /** 解压失败 */
    public static final int ERROR_UNZIP = 2;

    public interface UpdateListener {
        void onStart();

        /**
         * @param progress 下载进度，0 到 100
         */
        void onDownloading(float progress);

        void onUnzip();

        /**
         * @param dir 组件所在目录
         */
        void onFinish(String dir);

        void onError(int code, String msg);
    }

    /**
     * Lazily created through double-checked locking; volatile makes the fully built instance
     * visible to other threads.
     */
    private static volatile WebProUpdateManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The call currently downloading, kept so that cancel() can abort a blocked execute or read
     * from another thread.
     */
    private volatile Call call;
    private volatile boolean canceled;
    /**
     * Bumped by each update(); a run whose runningGen no longer equals it has been superseded.
     */
    private final AtomicInteger generation = new AtomicInteger();
    /**
     * Generation of the run that holds updateLock. For example, run A (gen 1) is downloading when
     * update() bumps generation to 2, so A's isStale turns true and its loop exits while B waits
     * for the lock.
     */
    private volatile int runningGen;
    private final Object updateLock = new Object();

    private WebProUpdateManager() {
    }

    public static WebProUpdateManager getInstance() {
        if (instance == null) {
            synchronized (WebProUpdateManager.class) {
                if (instance == null) {
                    instance = new WebProUpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * onStart is posted before the worker thread starts, so it comes first even when the run later
     * turns out to be stale and is skipped.
     */
    public void update(Context context, final String zipUrl, final UpdateListener listener) {
        final Context appContext = context.getApplicationContext();
        final int gen = generation.incrementAndGet();
        // Clears an earlier cancel(), so cancelling one update does not block the next one.
        canceled = false;
        post(() -> listener.onStart());
        new Thread(() -> {
            // Runs one update at a time; a queued thread that gets the lock after a newer update()
            // call finds itself stale and skips the work.
            synchronized (updateLock) {
                runningGen = gen;
                if (!isStale()) {
                    doUpdate(appContext, zipUrl, listener);
                }
            }
        }, "web-component-update").start();
    }

    private boolean isStale() {
        return canceled || runningGen != generation.get();
    }

    private void doUpdate(Context context, String zipUrl, UpdateListener listener) {
        // The same cache file is reused on every run, which is safe only because updateLock keeps
        // runs from overlapping.
        File zipFile = new File(context.getCacheDir(), "web_component.zip");
        try {
            Request request = new Request.Builder().url(zipUrl).get().build();
            call = OkHttp3Creator.instance(context).getOkHttp3Client().newCall(request);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("http " + response.code());
                }
                // contentLength is -1 when the server sends no length; in that case no progress is
                // posted.
                long total = body.contentLength();
                long done = 0;
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(zipFile);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    // The stale check comes before each read, so cancel or a newer update stops
                    // the copy within one 8 KB buffer.
                    while (!isStale() && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            // Float percentage, for example 4096 of 8192 bytes gives 50.0.
                            final float progress = done * 100f / total;
                            post(() -> listener.onDownloading(progress));
                        }
                    }
                } finally {
                    out.close();
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // The partial zip is removed. When the failure came from cancel() aborting the call,
            // isStale is true and no error is reported.
            zipFile.delete();
            if (!isStale()) {
                post(() -> listener.onError(ERROR_DOWNLOAD, String.valueOf(e.getMessage())));
            }
            return;
        }
        // A run that was stopped mid-copy leaves the loop normally, so this check keeps a
        // truncated zip from being unpacked.
        if (isStale()) {
            zipFile.delete();
            return;
        }

        post(() -> listener.onUnzip());
        File targetDir = HybridUpdateValue.getWebComponentDir(context);
        // The new files go to a sibling "<name>_tmp" directory first, so the existing component
        // stays in place if unzip fails.
        File tempDir = new File(targetDir.getParentFile(), targetDir.getName() + "_tmp");
        try {
            // Clears leftovers from an earlier interrupted run before unpacking.
            FileUtil.deleteFile(tempDir);
            unzip(zipFile, tempDir);
            // The old component is deleted only after the new one has fully unpacked, just before
            // the rename takes its place.
            FileUtil.deleteFile(targetDir);
            if (!tempDir.renameTo(targetDir)) {
                throw new IOException("can not move web component to " + targetDir);
            }
        } catch (IOException e) {
            FileUtil.deleteFile(tempDir);
            post(() -> listener.onError(ERROR_UNZIP, String.valueOf(e.getMessage())));
            return;
        } finally {
            // The downloaded zip is removed on success and on failure alike.
            zipFile.delete();
        }
        final String dir = targetDir.getAbsolutePath();
        post(() -> listener.onFinish(dir));
    }

    /**
     * Extracts every entry of the zip into targetDir and creates any folders it needs on the way.
     */
    private static void unzip(File zipFile, File targetDir) throws IOException {
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            throw new IOException("can not create " + targetDir);
        }
        // The trailing separator keeps a sibling such as "web_tmp2" from passing the prefix test
        // for "web_tmp"; an entry named "../x" resolves outside and is skipped.
        String canonicalTarget = targetDir.getCanonicalPath() + File.separator;
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                // 不允许解压到目标目录之外
                if (!out.getCanonicalPath().startsWith(canonicalTarget)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // zin.read returns -1 at the end of the current entry, not the whole archive, so
                // each file gets exactly its own bytes.
                OutputStream os = new FileOutputStream(out);
                try {
                    int len;
                    while ((len = zin.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            zin.close();
        }
    }

    /**
     * 取消正在进行的更新
     */
    public void cancel() {
        // The flag is set before aborting the call, so the IOException that the abort produces is
        // seen as stale and not reported as an error.
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
