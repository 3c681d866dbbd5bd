/*
 * Stand-in for Tinker's TinkerServiceInternals (Tencent's hot-patch library, not served by any
 * registry): ends the ":patch" process once the patch result is in.
 */
package com.tencent.tinker.lib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.tencent.tinker.loader.shareutil.ShareConstants;

import java.util.List;

public class TinkerServiceInternals {

    private static final String TAG = "Tinker.ServiceInternals";

    public static void killTinkerPatchServiceProcess(Context context) {
        // This stub always uses the package name plus ":patch", unlike Tinker, which looks up the
        // process its patch service is declared in.
        String patchProcessName = context.getPackageName() + ShareConstants.PATCH_PROCESS_SUFFIX;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (patchProcessName.equals(info.processName) && info.pid != Process.myPid()) {
                TinkerLog.i(TAG, "kill patch process %d", info.pid);
                Process.killProcess(info.pid);
            }
        }
    }
}
