/*
 * Stand-in for Tinker's UpgradePatch (Tencent's hot-patch library, not served by any registry):
 * merges a received patch, that is, checks it, copies it into the patch directory under its
 * version (its md5) and records that version in patch.info for the loader's next start. Failures
 * go to the patch reporter.
 */
package com.tencent.tinker.lib.patch;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The merge only copies the whole patch file into the patch directory, unlike Tinker's
 * UpgradePatch, which also checks the patch's signature and Tinker id against the installed app,
 * extracts its dex, library and resource files, and runs dexopt on the dex files before it records
 * the new version.
 */
public class UpgradePatch {

    private static final String TAG = "Tinker.UpgradePatch";

    public boolean tryPatch(Context context, String tempPatchPath, PatchResult patchResult) {
        Tinker tinker = Tinker.with(context);
        DefaultPatchReporter reporter = tinker.getPatchReporter();
        File patchFile = new File(tempPatchPath);

        int packageCheck = SharePatchFileUtil.checkPatchPackage(patchFile);
        if (packageCheck != ShareConstants.ERROR_PACKAGE_CHECK_OK) {
            reporter.onPatchPackageCheckFail(patchFile, packageCheck);
            return false;
        }
        String patchVersion = SharePatchFileUtil.getMD5(patchFile);
        if (patchVersion == null) {
            reporter.onPatchPackageCheckFail(patchFile, ShareConstants.ERROR_PACKAGE_CHECK_NOT_A_ZIP);
            return false;
        }
        patchResult.patchVersion = patchVersion;

        File patchDirectory = tinker.getPatchDirectory();
        File infoFile = SharePatchFileUtil.getPatchInfoFile(patchDirectory);
        SharePatchInfo oldInfo = null;
        if (infoFile.exists()) {
            oldInfo = SharePatchInfo.read(infoFile);
            if (oldInfo == null || patchVersion.equals(oldInfo.newVersion)) {
                // patch.info 损坏，或此版本已合成
                reporter.onPatchVersionCheckFail(patchFile, oldInfo, patchVersion);
                return false;
            }
        }

        File destFile = SharePatchFileUtil.getPatchVersionFile(patchDirectory, patchVersion);
        try {
            File destDir = destFile.getParentFile();
            if (!destDir.exists() && !destDir.mkdirs()) {
                throw new IOException("cannot create " + destDir);
            }
            Files.copy(patchFile.toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            TinkerLog.printErrStackTrace(TAG, e, "copy patch file failed");
            reporter.onPatchTypeExtractFail(patchFile, destFile, patchFile.getName(), ShareConstants.TYPE_PATCH_FILE);
            return false;
        }
        if (!patchVersion.equals(SharePatchFileUtil.getMD5(destFile))) {
            reporter.onPatchTypeExtractFail(patchFile, destFile, patchFile.getName(), ShareConstants.TYPE_PATCH_FILE);
            return false;
        }

        String loadedVersion = tinker.isTinkerLoaded() ? tinker.getCurrentVersion() : "";
        if (!SharePatchInfo.write(infoFile, new SharePatchInfo(loadedVersion, patchVersion))) {
            reporter.onPatchException(patchFile, new IOException("cannot write " + infoFile));
            return false;
        }
        TinkerLog.i(TAG, "patch %s merged as version %s", tempPatchPath, patchVersion);
        return true;
    }
}
