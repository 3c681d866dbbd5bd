/*
 * Stand-in for Tinker's DefaultTinkerResultService (Tencent's hot-patch library, not served by any
 * registry): the IntentService that is started with the PatchResult of a merge. Under Robolectric
 * a test starts it with the intent that the merge sent (ShadowApplication's next started service).
 */
package com.tencent.tinker.lib.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

public class DefaultTinkerResultService extends IntentService {

    private static final String TAG = "Tinker.DefaultTinkerResultService";
    public static final String RESULT_EXTRA = "result_extra";

    public DefaultTinkerResultService() {
        super(DefaultTinkerResultService.class.getSimpleName());
    }

    public static void runResultService(Context context, PatchResult result,
                                        Class<? extends DefaultTinkerResultService> resultServiceClass) {
        Intent intent = new Intent(context, resultServiceClass);
        intent.putExtra(RESULT_EXTRA, result);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            TinkerLog.e(TAG, "DefaultTinkerResultService received a null intent, ignoring.");
            return;
        }
        onPatchResult((PatchResult) intent.getSerializableExtra(RESULT_EXTRA));
    }

    /**
     * 默认处理：结束补丁进程，成功时删去原补丁文件，新版本需要重启时结束本进程，下次启动加载
     */
    public void onPatchResult(PatchResult result) {
        if (result == null) {
            TinkerLog.e(TAG, "DefaultTinkerResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "DefaultTinkerResultService received a result:%s ", result.toString());
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
        if (result.isSuccess) {
            deleteRawPatchFile(new File(result.rawPatchFilePath));
            if (checkIfNeedKill(result)) {
                Process.killProcess(Process.myPid());
            }
        }
    }

    /**
     * 删去收到的原补丁文件（合成后的副本在补丁目录里，不删）
     */
    public void deleteRawPatchFile(File rawFile) {
        if (!SharePatchFileUtil.isLegalFile(rawFile)) {
            return;
        }
        File patchDirectory = Tinker.with(getApplicationContext()).getPatchDirectory();
        if (rawFile.getAbsolutePath().startsWith(patchDirectory.getAbsolutePath() + File.separator)) {
            return;
        }
        TinkerLog.w(TAG, "deleteRawPatchFile rawFile path: %s", rawFile.getPath());
        rawFile.delete();
    }

    /**
     * @return true when the merged version differs from the one loaded now, so a restart loads it
     */
    public boolean checkIfNeedKill(PatchResult result) {
        Tinker tinker = Tinker.with(getApplicationContext());
        if (tinker.isTinkerLoaded() && result.patchVersion != null
                && result.patchVersion.equals(tinker.getCurrentVersion())) {
            return false;
        }
        return true;
    }
}
