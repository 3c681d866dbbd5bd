/*
 * Stand-in for Tinker's DefaultPatchReporter (Tencent's hot-patch library, not served by any
 * registry): told by UpgradePatch where merging a received patch failed; it logs each failure.
 */
package com.tencent.tinker.lib.reporter;

import android.content.Context;

import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

public class DefaultPatchReporter {

    private static final String TAG = "Tinker.DefaultPatchReporter";
    protected final Context context;

    public DefaultPatchReporter(Context context) {
        this.context = context;
    }

    public void onPatchPackageCheckFail(File patchFile, int errorCode) {
        TinkerLog.i(TAG, "patchReporter onPatchPackageCheckFail: package check failed. path: %s, code: %d",
                patchFile.getAbsolutePath(), errorCode);
    }

    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchFileVersion) {
        TinkerLog.i(TAG, "patchReporter onPatchVersionCheckFail: patch version exist. path: %s, version: %s, old info: %s",
                patchFile.getAbsolutePath(), patchFileVersion, oldPatchInfo);
    }

    public void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {
        TinkerLog.i(TAG, "patchReporter onPatchTypeExtractFail: file extract fail type: %d, path: %s, extractTo: %s, filename: %s",
                fileType, patchFile.getAbsolutePath(), extractTo.getAbsolutePath(), filename);
    }

    public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable t) {
        TinkerLog.printErrStackTrace(TAG, t, "patchReporter onPatchDexOptFail: dex opt fail path: %s, dex size: %d",
                patchFile.getAbsolutePath(), dexFiles.size());
    }

    public void onPatchException(File patchFile, Throwable e) {
        TinkerLog.printErrStackTrace(TAG, e, "patchReporter onPatchException: patch exception path: %s",
                patchFile.getAbsolutePath());
    }
}
