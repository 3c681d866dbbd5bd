/*
 * Stand-in for Tinker's ShareTinkerInternals (Tencent's hot-patch loader, not served by any
 * registry): which process the code runs in (the main one, or the ":patch" one that merges patches).
 */
package com.tencent.tinker.loader.shareutil;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ShareTinkerInternals {

    private static String processName;

    public static boolean isInMainProcess(Context context) {
        String name = getProcessName(context);
        return name != null && name.equals(context.getPackageName());
    }

    public static boolean isInPatchProcess(Context context) {
        String name = getProcessName(context);
        return name != null && name.equals(context.getPackageName() + ShareConstants.PATCH_PROCESS_SUFFIX);
    }

    public static String getProcessName(Context context) {
        if (processName != null) {
            return processName;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        return processName;
                    }
                }
            }
        }
        processName = Application.getProcessName();
        return processName;
    }
}
