/*
 * Stand-in for Tinker's DefaultPatchListener (Tencent's hot-patch library, not served by any
 * registry): checks a received patch file and, when it may be merged, runs the patch service.
 */
package com.tencent.tinker.lib.listener;

import android.content.Context;

import com.tencent.tinker.lib.service.TinkerPatchService;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

public class DefaultPatchListener {

    private static final String TAG = "Tinker.DefaultPatchListener";
    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }

    /**
     * @return ShareConstants.ERROR_PATCH_OK when the patch service was run
     */
    public int onPatchReceived(String path) {
        int returnCode = patchCheck(path);
        if (returnCode == ShareConstants.ERROR_PATCH_OK) {
            TinkerPatchService.runPatchService(context, path);
        } else {
            TinkerLog.w(TAG, "patch receive fail: %s, code: %d", path, returnCode);
        }
        return returnCode;
    }

    protected int patchCheck(String path) {
        // Unlike real Tinker, there is no check for a running merge or an already applied patch.
        if (!Tinker.with(context).isTinkerEnabled()) {
            return ShareConstants.ERROR_PATCH_DISABLE;
        }
        if (path == null || !SharePatchFileUtil.isLegalFile(new File(path))) {
            return ShareConstants.ERROR_PATCH_NOTEXIST;
        }
        return ShareConstants.ERROR_PATCH_OK;
    }
}
