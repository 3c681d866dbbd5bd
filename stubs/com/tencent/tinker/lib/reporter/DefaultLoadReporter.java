/*
 * Stand-in for Tinker's DefaultLoadReporter (Tencent's hot-patch library, not served by any
 * registry): told by Tinker at install how loading the patch went. It logs each outcome, and
 * drops a patch that is broken on disk so that the next start runs without it.
 */
package com.tencent.tinker.lib.reporter;

import android.content.Context;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.util.TinkerLog;

import java.io.File;

public class DefaultLoadReporter {

    private static final String TAG = "Tinker.DefaultLoadReporter";
    protected final Context context;

    public DefaultLoadReporter(Context context) {
        this.context = context;
    }

    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        TinkerLog.i(TAG, "patch loadReporter onLoadResult: patch load result, path:%s, code: %d, cost: %dms",
                patchDirectory.getAbsolutePath(), loadCode, cost);
    }

    public void onLoadException(Throwable e, int errorCode) {
        TinkerLog.printErrStackTrace(TAG, e, "patch loadReporter onLoadException: code: %d", errorCode);
        Tinker.with(context).cleanPatch();
    }

    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
        TinkerLog.i(TAG, "patch loadReporter onLoadFileNotFound: patch file not found: %s, fileType: %d, isDirectory: %b",
                file.getAbsolutePath(), fileType, isDirectory);
        Tinker.with(context).cleanPatch();
    }

    public void onLoadFileMd5Mismatch(File file, int fileType) {
        TinkerLog.i(TAG, "patch loadReporter onLoadFileMd5Mismatch: patch file md5 mismatch file: %s, fileType: %d",
                file.getAbsolutePath(), fileType);
        Tinker.with(context).cleanPatch();
    }

    public void onLoadPackageCheckFail(File patchFile, int errorCode) {
        TinkerLog.i(TAG, "patch loadReporter onLoadPackageCheckFail: load patch package check fail file path: %s, errorCode: %d",
                patchFile.getAbsolutePath(), errorCode);
        Tinker.with(context).cleanPatch();
    }

    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
        TinkerLog.i(TAG, "patch loadReporter onLoadPatchInfoCorrupted: patch info file damage: %s, from version: %s to version: %s",
                patchInfoFile.getAbsolutePath(), oldVersion, newVersion);
        Tinker.with(context).cleanPatch();
    }
}
