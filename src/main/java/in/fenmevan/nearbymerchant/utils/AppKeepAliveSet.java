/*
 * Opens system settings screens that help keep the app alive and reports whether a screen was
 * launched. getDevice picks a subclass by ROM check; only openProtectAppPage differs between
 * subclasses. Every launch goes through start, which resolves the intent first and turns launch
 * errors into false.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import timber.log.Timber;

/**
 * 引导用户打开保活相关的系统设置（通知与后台权限、厂商的应用保护、忽略电池优化），
 * 各方法在设置页成功打开时返回 true。
 */
public abstract class AppKeepAliveSet {

    /**
     * The ROM checks are tried in order, and any other device gets the generic subclass.
     */
    public static AppKeepAliveSet getDevice() {
        if (Rom.isMiui()) {
            return new Xiaomi();
        } else if (Rom.isEmui()) {
            return new Huawei();
        }
        return new Common();
    }

    /**
     * 应用详情页（权限、通知设置）
     */
    public boolean openPermissionSetPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        return start(context, intent);
    }

    /**
     * 厂商的应用保护（自启动、锁屏清理）页面
     */
    public abstract boolean openProtectAppPage(Context context);

    /**
     * 忽略电池优化
     */
    public boolean openIgnoreBatteryOptPage(Context context) {
        // The battery-optimization request action needs API 23 (M), so earlier versions return
        // false without trying.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + context.getPackageName()));
        return start(context, intent);
    }

    /**
     * Returns true only when an activity resolved and startActivity did not throw.
     */
    static boolean start(Context context, Intent intent) {
        // NEW_TASK lets a non-Activity context, such as the application, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Returns false when no installed activity handles the intent, for example when the vendor
        // component is absent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Timber.e(e, "open setting page fail");
            return false;
        }
    }

    private static class Xiaomi extends AppKeepAliveSet {
        @Override
        public boolean openProtectAppPage(Context context) {
            // An explicit component, so only that vendor's security app can handle it and start
            // returns false elsewhere.
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            return start(context, intent);
        }
    }

    private static class Huawei extends AppKeepAliveSet {
        @Override
        public boolean openProtectAppPage(Context context) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            return start(context, intent);
        }
    }

    private static class Common extends AppKeepAliveSet {
        @Override
        public boolean openProtectAppPage(Context context) {
            // No generic protection screen exists, so devices without a known vendor screen always
            // get false.
            return false;
        }
    }
}
