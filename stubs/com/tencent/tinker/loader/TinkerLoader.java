/*
 * Stand-in for Tinker's TinkerLoader (Tencent's hot-patch loader, not served by any registry),
 * the loader class that TinkerApplication is named with. It checks the patch that patch.info
 * names (present, md5 equal to its version, a zip) and writes the outcome into the result intent
 * that ApplicationLike and Tinker read. The patch's code and resources are not put in place:
 * this host has no dex loading, so a patch that passes the checks counts as the loaded version.
 */
package com.tencent.tinker.loader;

import android.content.Intent;
import android.os.SystemClock;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;

public class TinkerLoader {

    public Intent tryLoad(TinkerApplication app) {
        long begin = SystemClock.elapsedRealtime();
        Intent resultIntent = new Intent();
        int code;
        try {
            code = load(app, resultIntent);
        } catch (Throwable e) {
            resultIntent.putExtra(ShareConstants.INTENT_PATCH_EXCEPTION, e);
            code = ShareConstants.ERROR_LOAD_EXCEPTION_UNKNOWN;
        }
        resultIntent.putExtra(ShareConstants.INTENT_RETURN_CODE, code);
        resultIntent.putExtra(ShareConstants.INTENT_PATCH_COST_TIME, SystemClock.elapsedRealtime() - begin);
        return resultIntent;
    }

    private int load(TinkerApplication app, Intent resultIntent) {
        if (app.getTinkerFlags() == ShareConstants.TINKER_DISABLE) {
            return ShareConstants.ERROR_LOAD_DISABLE;
        }
        File patchDirectory = SharePatchFileUtil.getPatchDirectory(app);
        File infoFile = SharePatchFileUtil.getPatchInfoFile(patchDirectory);
        if (!infoFile.exists()) {
            return ShareConstants.ERROR_LOAD_PATCH_INFO_NOT_EXIST;
        }
        SharePatchInfo info = SharePatchInfo.read(infoFile);
        if (info == null || info.newVersion.length() < 8) {
            return ShareConstants.ERROR_LOAD_PATCH_INFO_CORRUPTED;
        }
        resultIntent.putExtra(ShareConstants.INTENT_PATCH_OLD_VERSION, info.oldVersion);
        resultIntent.putExtra(ShareConstants.INTENT_PATCH_NEW_VERSION, info.newVersion);

        File patchFile = SharePatchFileUtil.getPatchVersionFile(patchDirectory, info.newVersion);
        resultIntent.putExtra(ShareConstants.INTENT_PATCH_FILE, patchFile.getAbsolutePath());
        if (!SharePatchFileUtil.isLegalFile(patchFile)) {
            return ShareConstants.ERROR_LOAD_PATCH_VERSION_FILE_NOT_EXIST;
        }
        if (app.getTinkerLoadVerifyFlag() && !info.newVersion.equals(SharePatchFileUtil.getMD5(patchFile))) {
            return ShareConstants.ERROR_LOAD_PATCH_VERSION_FILE_MD5_MISMATCH;
        }
        if (SharePatchFileUtil.checkPatchPackage(patchFile) != ShareConstants.ERROR_PACKAGE_CHECK_OK) {
            return ShareConstants.ERROR_LOAD_PATCH_PACKAGE_CHECK_FAIL;
        }
        return ShareConstants.ERROR_LOAD_OK;
    }
}
