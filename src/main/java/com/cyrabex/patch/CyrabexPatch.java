/*
 * Client for a hot-fix patch server, kept as one process-wide instance. Callers set the domain,
 * call initialize with the app key and version, then add listeners and conditions. fetchPatch
 * queries the server on a background thread, downloads and checks any new patch file, and posts a
 * PatchResult to listeners on the main thread. A downloaded patch's version is stored as pending
 * in SharedPreferences and becomes the loaded version only when onPatchxSuc is called. The report
 * methods use the same single-thread executor, so queries and reports run one at a time in the
 * order submitted.
 */
package com.cyrabex.patch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.cyrabex.patch.core.PatchListener;
import com.cyrabex.patch.core.PatchState;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 热修复补丁客户端。
 * <p>
 * fetchPatch 向补丁服务器查询：GET {domain}/patch/query，参数 app_key、app_version、
 * patch_version（当前已加载的补丁版本）以及 addCondition 加入的条件；返回
 * {"respcd":"0000","data":{"rollback":false,"patch_version":"..","patch_url":"..","patch_md5":"..",
 * "update_type":1,"update_desc":".."}}，没有新补丁时 data 中无 patch_url。
 * 有新补丁时下载到 files/cyrabex_patch/ 并通知监听者。
 * 补丁合成、加载的结果用 POST {domain}/patch/report 上报（字段 app_key、app_version、
 * patch_version、event、msg）。
 */
public class CyrabexPatch {

    private static final String TAG = "CyrabexPatch";
    private static final String SP_NAME = "cyrabex_patch";
    private static final String KEY_LOADED_VERSION = "loaded_patch_version";
    private static final String KEY_PENDING_VERSION = "pending_patch_version";

    /**
     * volatile, together with the double check in getInstance, lets other threads see only a fully
     * built instance.
     */
    private static volatile CyrabexPatch instance;

    private final Context context;
    /**
     * Listener callbacks are posted here, so they always run on the main thread whatever thread
     * did the work.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread runs every query and report, so they never overlap and run in submission
     * order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final List<PatchListener> listeners = new ArrayList<>();
    /**
     * Insertion order is kept, so extra query parameters go out in the order their keys were first
     * added; putting a new value for an existing key keeps its position.
     */
    private final Map<String, String> conditions = new LinkedHashMap<>();
    private String domain;
    private String appKey;
    private String appVersion;
    private boolean debuggable = false;

    private CyrabexPatch(Context context) {
        // Only the application context is kept, so passing an Activity does not keep it alive
        // through this singleton.
        this.context = context.getApplicationContext();
    }

    public static CyrabexPatch getInstance(Context context) {
        // The first caller's context creates the instance; later calls return that instance and
        // ignore their argument.
        if (instance == null) {
            synchronized (CyrabexPatch.class) {
                if (instance == null) {
                    instance = new CyrabexPatch(context);
                }
            }
        }
        return instance;
    }

    /**
     * 补丁服务器地址
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void initialize(String appKey, String appVersion) {
        this.appKey = appKey;
        this.appVersion = appVersion;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public void addPatchListener(PatchListener listener) {
        synchronized (listeners) {
            // A null listener, or one already present by equals, is ignored.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * 查询补丁时附带的条件（如用户、渠道）；value 为空时不附带
     */
    public void addCondition(String key, String value) {
        synchronized (conditions) {
            // A null or empty value removes the key, so it is no longer sent. Values are read when
            // the next query builds its URL.
            if (TextUtils.isEmpty(value)) {
                conditions.remove(key);
            } else {
                conditions.put(key, value);
            }
        }
    }

    /**
     * 在后台查询并下载补丁，结果在主线程通知监听者
     */
    public void fetchPatch() {
        // Both must be set first; otherwise the call only logs and no listener hears anything. An
        // unset appVersion is sent as an empty string.
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(appKey)) {
            log("fetchPatch(): domain or app key is empty, skip.");
            return;
        }
        executor.execute(this::queryPatch);
    }

    private void queryPatch() {
        // One result object is filled along whichever path is taken and handed to listeners once.
        PatchListener.PatchResult result = new PatchListener.PatchResult();
        try {
            HttpUrl base = HttpUrl.parse(domain);
            if (base == null) {
                throw new IOException("invalid patch domain: " + domain);
            }
            // addPathSegments appends to the domain's own path, so a domain ending in /api gives
            // .../api/patch/query. patch_version is the loaded version, or empty when none is
            // loaded.
            HttpUrl.Builder urlBuilder = base.newBuilder()
                    .addPathSegments("patch/query")
                    .addQueryParameter("app_key", appKey)
                    .addQueryParameter("app_version", appVersion == null ? "" : appVersion)
                    .addQueryParameter("patch_version", getLoadedVersion());
            // The conditions are copied under the same lock addCondition uses, so a concurrent
            // change cannot alter the map during iteration.
            synchronized (conditions) {
                for (Map.Entry<String, String> entry : conditions.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            Request request = new Request.Builder().url(urlBuilder.build()).get().build();
            JSONObject data;
            // try-with-resources closes the response and its body after the JSON has been read.
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("query patch http " + response.code());
                }
                JSONObject json = new JSONObject(body.string());
                // Any respcd other than "0000", including a missing one, becomes a query failure
                // carrying respmsg.
                if (!"0000".equals(json.optString("respcd"))) {
                    throw new IOException("query patch fail: " + json.optString("respmsg"));
                }
                data = json.optJSONObject("data");
            }
            // Rollback is checked before patch_url and takes priority over it. Both stored
            // versions are cleared, then onRollBack and onQueryResult are posted to the main
            // thread in that order.
            if (data != null && data.optBoolean("rollback", false)) {
                result.state = PatchState.PATCH_ROLLBACK;
                getSp().edit().remove(KEY_LOADED_VERSION).remove(KEY_PENDING_VERSION).apply();
                notifyRollBack();
                notifyResult(result);
                return;
            }
            // A missing data object and an empty patch_url both count as no update.
            String patchUrl = data == null ? "" : data.optString("patch_url", "");
            if (TextUtils.isEmpty(patchUrl)) {
                result.state = PatchState.PATCH_NO_UPDATE;
                notifyResult(result);
                return;
            }
            result.patchVersion = data.optString("patch_version", "");
            // update_type defaults to 1 when the server omits it.
            result.updateType = data.optInt("update_type", 1);
            result.updateDesc = data.optString("update_desc", "");
            // resolve joins a relative patch_url to the domain and uses a full URL as given. An
            // unparseable value resolves to null, and download then fails.
            File patchFile = download(base.resolve(patchUrl), result.patchVersion);
            String md5 = data.optString("patch_md5", "");
            // The check runs only when the server sends patch_md5, and the hex comparison ignores
            // case. On a mismatch the file is deleted before the failure is raised.
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Of(patchFile))) {
                patchFile.delete();
                throw new IOException("patch file md5 mismatch");
            }
            result.state = PatchState.PATCH_NEW_VERSION;
            result.patchFile = patchFile;
            // Only the pending key is written here; the version becomes loaded, and goes out as
            // patch_version in later queries, only after onPatchxSuc.
            getSp().edit().putString(KEY_PENDING_VERSION, result.patchVersion).apply();
            notifyResult(result);
        } catch (Exception e) {
            log("query patch failed: " + e);
            result.state = PatchState.PATCH_QUERY_FAIL;
            result.message = e.getMessage();
            notifyResult(result);
        }
    }

    private File download(HttpUrl url, String version) throws IOException {
        if (url == null) {
            throw new IOException("invalid patch url");
        }
        File dir = new File(context.getFilesDir(), "cyrabex_patch");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create " + dir);
        }
        // The file is named by version, so version 3 gives patch_3.apk and an empty version gives
        // patch_new.apk. An existing file with that name is overwritten.
        File file = new File(dir, "patch_" + (TextUtils.isEmpty(version) ? "new" : version) + ".apk");
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download patch http " + response.code());
            }
            MediaType type = body.contentType();
            // Any content type whose subtype is json, such as application/json, is treated as the
            // server's error reply.
            if (type != null && "json".equalsIgnoreCase(type.subtype())) {
                // 下载失败时服务器回的是错误信息，不是补丁
                throw new IOException("download patch fail: " + body.string());
            }
            InputStream in = body.byteStream();
            // The output stream is closed in finally; the input stream closes with the response
            // when the try-with-resources block ends.
            FileOutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        }
        return file;
    }

    /**
     * Reads the file in 8 KB chunks and returns its MD5 as 32 lowercase hex characters.
     */
    private static String md5Of(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream in = new java.io.FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x pads each byte to two digits and prints negative bytes as unsigned, so 0x0A
            // gives "0a" and -1 gives "ff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * 补丁合成失败
     */
    public void onPatchFail(String msg) {
        report("patch_fail", msg);
    }

    /**
     * 补丁合成成功，下次启动加载
     */
    public void onPatchxSuc(String msg) {
        // Promotes the pending version to loaded and drops the pending key; with nothing pending,
        // the loaded version stays as it was. This runs before report, so the report carries the
        // newly loaded version.
        String pending = getSp().getString(KEY_PENDING_VERSION, "");
        if (!TextUtils.isEmpty(pending)) {
            getSp().edit().putString(KEY_LOADED_VERSION, pending).remove(KEY_PENDING_VERSION).apply();
        }
        report("patch_success", msg);
    }

    public void onLoadSuc(String msg) {
        report("load_success", msg);
    }

    public void onLoadFail(String msg) {
        report("load_fail", msg);
    }

    private void report(final String event, final String msg) {
        log("report " + event + ": " + msg);
        // The event is still logged when no domain is set, but nothing is sent.
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        // Read on the caller's thread when the event happens, not later on the worker thread.
        final String patchVersion = getLoadedVersion();
        executor.execute(() -> {
            HttpUrl base = HttpUrl.parse(domain);
            // An unparseable domain drops the report quietly on the worker thread.
            if (base == null) {
                return;
            }
            // Null fields go out as empty strings, so every form field is always present.
            FormBody body = new FormBody.Builder()
                    .add("app_key", appKey == null ? "" : appKey)
                    .add("app_version", appVersion == null ? "" : appVersion)
                    .add("patch_version", patchVersion)
                    .add("event", event)
                    .add("msg", msg == null ? "" : msg)
                    .build();
            Request request = new Request.Builder()
                    .url(base.newBuilder().addPathSegments("patch/report").build())
                    .post(body)
                    .build();
            // Only the status code is logged, and a failed report is not retried.
            try (Response response = client.newCall(request).execute()) {
                log("report " + event + " http " + response.code());
            } catch (IOException e) {
                log("report " + event + " failed: " + e);
            }
        });
    }

    private String getLoadedVersion() {
        return getSp().getString(KEY_LOADED_VERSION, "");
    }

    /**
     * apply() updates the in-memory preferences at once, so a read right after a write here sees
     * the new value.
     */
    private SharedPreferences getSp() {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Callbacks loop over a copy taken under the lock. A listener added during a callback
     * therefore does not disturb the loop, and the lock is not held while listeners run.
     */
    private List<PatchListener> listenersCopy() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    private void notifyResult(final PatchListener.PatchResult result) {
        mainHandler.post(() -> {
            for (PatchListener listener : listenersCopy()) {
                listener.onQueryResult(result);
            }
        });
    }

    private void notifyRollBack() {
        mainHandler.post(() -> {
            for (PatchListener listener : listenersCopy()) {
                listener.onRollBack();
            }
        });
    }

    private void log(String msg) {
        if (debuggable) {
            Log.d(TAG, msg);
        }
    }
}
