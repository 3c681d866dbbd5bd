/*
 * Stand-in for Tinker's Tinker (Tencent's hot-patch library, not served by any registry): the
 * installed patch host, holding the reporters, listener, result service and patch directory, and
 * the outcome of loading the patch at this start (read from the loader's result intent).
 */
package com.tencent.tinker.lib.tinker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;

/**
 * One process-wide instance holds the reporters, the listener, the result service class and the
 * patch directory, and install fills in what was loaded at this start.
 */
public class Tinker {

    private static final String TAG = "Tinker.Tinker";
    private static volatile Tinker sInstance;
    private static boolean sInstalled = false;

    private final Context context;
    private final int tinkerFlags;
    private final File patchDirectory;
    private final DefaultLoadReporter loadReporter;
    private final DefaultPatchReporter patchReporter;
    private final DefaultPatchListener listener;
    private final Class<? extends DefaultTinkerResultService> resultServiceClass;
    private final UpgradePatch upgradePatch;
    private boolean tinkerLoaded = false;
    private String currentVersion;

    Tinker(Context context, int tinkerFlags, DefaultLoadReporter loadReporter, DefaultPatchReporter patchReporter,
           DefaultPatchListener listener, Class<? extends DefaultTinkerResultService> resultServiceClass,
           UpgradePatch upgradePatch) {
        this.context = context;
        this.tinkerFlags = tinkerFlags;
        this.patchDirectory = SharePatchFileUtil.getPatchDirectory(context);
        this.loadReporter = loadReporter;
        this.patchReporter = patchReporter;
        this.listener = listener;
        this.resultServiceClass = resultServiceClass;
        this.upgradePatch = upgradePatch;
    }

    /**
     * @return the installed Tinker; before install, one with the default reporters
     */
    public static Tinker with(Context context) {
        // If nothing has been installed, this stub builds and keeps an instance with the default
        // reporters, listener and result service. Tinker's own with throws a
        // TinkerRuntimeException until Tinker has been installed.
        if (sInstance == null) {
            synchronized (Tinker.class) {
                if (sInstance == null) {
                    Context appContext = appContext(context);
                    sInstance = new Tinker(appContext, ShareConstants.TINKER_ENABLE_ALL,
                            new DefaultLoadReporter(appContext), new DefaultPatchReporter(appContext),
                            new DefaultPatchListener(appContext), DefaultTinkerResultService.class,
                            new UpgradePatch());
                }
            }
        }
        return sInstance;
    }

    static Context appContext(Context context) {
        // while the Application attaches its base context, it is its own application context
        if (context instanceof Application || context.getApplicationContext() == null) {
            return context;
        }
        return context.getApplicationContext();
    }

    static synchronized void create(Tinker tinker) {
        sInstance = tinker;
    }

    /**
     * Reads the loader's result and tells the load reporter how loading went.
     */
    void install(Intent loadResultIntent) {
        sInstalled = true;
        int code = ShareConstants.ERROR_LOAD_PATCH_INFO_NOT_EXIST;
        long cost = 0;
        if (loadResultIntent != null) {
            code = loadResultIntent.getIntExtra(ShareConstants.INTENT_RETURN_CODE, code);
            cost = loadResultIntent.getLongExtra(ShareConstants.INTENT_PATCH_COST_TIME, 0);
        }
        String newVersion = loadResultIntent == null ? null
                : loadResultIntent.getStringExtra(ShareConstants.INTENT_PATCH_NEW_VERSION);
        String patchFilePath = loadResultIntent == null ? null
                : loadResultIntent.getStringExtra(ShareConstants.INTENT_PATCH_FILE);
        File patchFile = patchFilePath == null ? patchDirectory : new File(patchFilePath);
        switch (code) {
            case ShareConstants.ERROR_LOAD_OK:
                tinkerLoaded = true;
                currentVersion = newVersion;
                TinkerLog.i(TAG, "tinker load patch version %s", newVersion);
                break;
            case ShareConstants.ERROR_LOAD_PATCH_INFO_CORRUPTED:
                loadReporter.onLoadPatchInfoCorrupted(
                        loadResultIntent.getStringExtra(ShareConstants.INTENT_PATCH_OLD_VERSION), newVersion,
                        SharePatchFileUtil.getPatchInfoFile(patchDirectory));
                break;
            case ShareConstants.ERROR_LOAD_PATCH_VERSION_FILE_NOT_EXIST:
                loadReporter.onLoadFileNotFound(patchFile, ShareConstants.TYPE_PATCH_FILE, false);
                break;
            case ShareConstants.ERROR_LOAD_PATCH_VERSION_FILE_MD5_MISMATCH:
                loadReporter.onLoadFileMd5Mismatch(patchFile, ShareConstants.TYPE_PATCH_FILE);
                break;
            case ShareConstants.ERROR_LOAD_PATCH_PACKAGE_CHECK_FAIL:
                loadReporter.onLoadPackageCheckFail(patchFile, code);
                break;
            case ShareConstants.ERROR_LOAD_EXCEPTION_UNKNOWN:
                loadReporter.onLoadException(
                        (Throwable) loadResultIntent.getSerializableExtra(ShareConstants.INTENT_PATCH_EXCEPTION), code);
                break;
            default:
                break;
        }
        loadReporter.onLoadResult(patchDirectory, code, cost);
    }

    public boolean isTinkerEnabled() {
        return tinkerFlags != ShareConstants.TINKER_DISABLE;
    }

    public boolean isTinkerLoaded() {
        return tinkerLoaded;
    }

    /**
     * @return the patch version loaded at this start, null when none is
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    public File getPatchDirectory() {
        return patchDirectory;
    }

    public DefaultPatchReporter getPatchReporter() {
        return patchReporter;
    }

    public DefaultPatchListener getPatchListener() {
        return listener;
    }

    public Class<? extends DefaultTinkerResultService> getResultServiceClass() {
        return resultServiceClass;
    }

    public UpgradePatch getUpgradePatch() {
        return upgradePatch;
    }

    /**
     * Drops the merged patches and patch.info; the version loaded now stays until the restart.
     */
    public void cleanPatch() {
        TinkerLog.w(TAG, "clean patch directory %s", patchDirectory.getAbsolutePath());
        SharePatchFileUtil.deleteDir(patchDirectory);
    }
}
