/*
 * Reads facts about the running app from PackageManager and ActivityManager: version, label,
 * manifest meta-data, package identity and processes. getMetaValue, getMetaValueInt and getChannel
 * all go through getMetaData, which loads the application's meta-data bundle fresh on each call.
 * Each process helper scans the list of running app processes. killAllProcess ends the calling
 * process last, because nothing after that call runs.
 */
package com.cyrabex.essential.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import com.cyrabex.essential.manager.SpManager;

import java.util.List;

/**
 * 应用信息：版本、渠道、manifest 中的 meta-data、进程
 */
public class ApkUtil {

    /** 主包的包名 */
    private static final String MAIN_PACKAGE_NAME = "in.fenmevan.nearbymerchant";

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package with no versionName yields an empty string rather than null, and so does a
            // failed lookup.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getApplicationName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = pm.getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // This can be null when the manifest declares no meta-data, and callers treat null
            // like a missing key.
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * manifest 中 meta-data 的字符串值，没有时返回空串
     */
    public static String getMetaValue(Context context, String key) {
        Bundle metaData = getMetaData(context);
        if (metaData == null || !metaData.containsKey(key)) {
            return "";
        }
        Object value = metaData.get(key);
        // String.valueOf turns non-string values into text, so an integer value 3 comes back as
        // "3".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * manifest 中 meta-data 的整数值，没有或不是整数时返回 0
     */
    public static int getMetaValueInt(Context context, String key) {
        Bundle metaData = getMetaData(context);
        if (metaData == null) {
            return 0;
        }
        Object value = metaData.get(key);
        // Values stored as Integer in the bundle are returned directly.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value != null) {
            try {
                // Other types are parsed from their trimmed text form. A string " 12 " becomes 12,
                // while a float 1.5 gives "1.5", fails to parse and yields 0.
                return Integer.parseInt(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 渠道名，来自 meta-data "UMENG_CHANNEL"
     */
    public static String getChannel(Context context) {
        return getMetaValue(context, "UMENG_CHANNEL");
    }

    /**
     * 是否主包（非贴牌包）
     */
    public static boolean isPackageMain(Context context) {
        // The package name is compared with the fixed MAIN_PACKAGE_NAME, so any other application
        // id gives false.
        return MAIN_PACKAGE_NAME.equals(context.getPackageName());
    }

    /**
     * 记录已安装过（首次启动完成）
     */
    public static void setAlreadyInstalled(Context context) {
        // Stores true under this boolean key through SpManager, so readers must use the same key
        // string.
        SpManager.getInstance(context).save("boolean_app_already_installed", true);
    }

    public static String getProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    // The entry whose pid matches the current process supplies the name.
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        // This fallback is used when ActivityManager or its list is unavailable or has no match.
        // It returns the application's declared process name, or else the package name.
        return context.getApplicationInfo().processName != null
                ? context.getApplicationInfo().processName : context.getPackageName();
    }

    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // This is an exact, case-sensitive match on the full process name.
                if (info.processName.equals(processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 应用是否在前台
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named exactly after the package is checked, and the first such
            // entry decides. Any importance other than IMPORTANCE_FOREGROUND counts as background.
            if (info.processName.equals(packageName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * 杀掉本应用的所有进程，最后是当前进程
     */
    public static void killAllProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int myPid = Process.myPid();
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            String packageName = context.getPackageName();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    // Requiring the same uid and a name that starts with the package name selects
                    // this app's other processes, such as a package:suffix process. The current
                    // pid is excluded so that it can be killed last.
                    if (info.uid == Process.myUid() && info.pid != myPid
                            && info.processName.startsWith(packageName)) {
                        Process.killProcess(info.pid);
                    }
                }
            }
        }
        // Killing the current process ends execution, so this must come after the loop.
        Process.killProcess(myPid);
    }
}
