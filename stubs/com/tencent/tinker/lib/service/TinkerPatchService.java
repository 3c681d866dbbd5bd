/*
 * Stand-in for Tinker's TinkerPatchService (Tencent's hot-patch library, not served by any
 * registry). The real one runs in the ":patch" process; here the merge runs at once in the caller's
 * process, then the result goes to the app's result service through Context.startService.
 */
package com.tencent.tinker.lib.service;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

import java.io.File;

public class TinkerPatchService {

    private static final String TAG = "Tinker.TinkerPatchService";

    public static void runPatchService(Context context, String path) {
        Tinker tinker = Tinker.with(context);
        UpgradePatchRetry retry = UpgradePatchRetry.getInstance(context);
        retry.onPatchServiceStart(path);

        long begin = SystemClock.elapsedRealtime();
        PatchResult patchResult = new PatchResult();
        patchResult.rawPatchFilePath = path;
        boolean result;
        try {
            result = tinker.getUpgradePatch().tryPatch(context, path, patchResult);
        } catch (Throwable e) {
            result = false;
            patchResult.e = e;
            tinker.getPatchReporter().onPatchException(new File(path), e);
        }
        patchResult.isSuccess = result;
        patchResult.costTime = SystemClock.elapsedRealtime() - begin;
        retry.onPatchServiceResult();
        TinkerLog.i(TAG, "patch %s done, success: %b, cost %dms", path, result, patchResult.costTime);

        DefaultTinkerResultService.runResultService(context, patchResult, tinker.getResultServiceClass());
    }
}
