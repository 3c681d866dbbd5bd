/*
 * Stand-in for Tinker's UpgradePatchRetry (Tencent's hot-patch library, not served by any
 * registry): when retry is on, the patch being merged is noted in the patch directory, and a merge
 * that a crash cut short is run again at the next install.
 */
package com.tencent.tinker.lib.util;

import android.content.Context;

import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UpgradePatchRetry {

    private static final String TAG = "Tinker.UpgradePatchRetry";
    private static UpgradePatchRetry instance;

    private final File retryFile;
    private boolean retryEnable = false;

    private UpgradePatchRetry(Context context) {
        retryFile = new File(SharePatchFileUtil.getPatchDirectory(context), ShareConstants.PATCH_RETRY_NAME);
    }

    public static synchronized UpgradePatchRetry getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradePatchRetry(context);
        }
        return instance;
    }

    public void setRetryEnable(boolean enable) {
        retryEnable = enable;
    }

    /** 合成开始前记下补丁路径 */
    public void onPatchServiceStart(String patchPath) {
        if (!retryEnable) {
            return;
        }
        File parent = retryFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(retryFile, false)) {
            out.write(patchPath.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            TinkerLog.printErrStackTrace(TAG, e, "write retry file failed");
        }
    }

    /** 合成结束后清掉记录 */
    public void onPatchServiceResult() {
        if (retryFile.exists()) {
            retryFile.delete();
        }
    }

    /**
     * @return the patch whose merge was cut short, null when there is none to retry
     */
    public String getPatchToRetry() {
        if (!retryEnable || !retryFile.exists()) {
            return null;
        }
        try {
            String path = new String(Files.readAllBytes(retryFile.toPath()), StandardCharsets.UTF_8);
            return SharePatchFileUtil.isLegalFile(new File(path)) ? path : null;
        } catch (IOException e) {
            return null;
        }
    }
}
