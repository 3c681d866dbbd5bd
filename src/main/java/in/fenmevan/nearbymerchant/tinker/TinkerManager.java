/*
 * Holds the ApplicationLike statically and wraps TinkerInstaller calls for installing Tinker,
 * applying a patch file, cleaning patches and toggling upgrade retry. The two install methods
 * share the isInstalled flag, so whichever runs first installs Tinker and later calls to either
 * only log a warning. setUpgradeRetryEnable, applyTinkerPatch and clearTinkerPatch all read the
 * stored applicationLike, so setApplicationLike has to be called before them. iniFastCrashProtect
 * sets TinkerUncaughtExceptionHandler as the default thread handler, at most once.
 */
package in.fenmevan.nearbymerchant.tinker;

import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.loader.app.ApplicationLike;

import in.fenmevan.nearbymerchant.tinker.crash.TinkerUncaughtExceptionHandler;
import in.fenmevan.nearbymerchant.tinker.reporter.CustomLoadReporter;
import in.fenmevan.nearbymerchant.tinker.reporter.CustomPatchListener;
import in.fenmevan.nearbymerchant.tinker.reporter.CustomPatchReporter;
import in.fenmevan.nearbymerchant.tinker.service.CustomResultService;

import timber.log.Timber;

/**
 * Feature :Tinker 管理类：获取applicationLike/安装tinker/patch更新/patch清除
 */

public class TinkerManager {
    /**
     * Static and unset until setApplicationLike is called; the install methods take their own
     * argument and do not set it.
     */
    private static ApplicationLike applicationLike;
    /**
     * 防Crash
     */
    private static TinkerUncaughtExceptionHandler uncaughtExceptionHandler;

    /**
     * Shared by both install methods, so simpleInstallTinker followed by customInstallTinker
     * leaves the simple setup in place.
     */
    private static boolean isInstalled = false;

    public static ApplicationLike getApplicationLike() {
        return applicationLike;
    }

    public static void setApplicationLike(ApplicationLike applicationLike) {
        TinkerManager.applicationLike = applicationLike;
    }

    /**
     * 防Crash
     */
    public static void iniFastCrashProtect() {
        if (uncaughtExceptionHandler == null) {
            uncaughtExceptionHandler = new TinkerUncaughtExceptionHandler();
            // Replaces any default handler set before; the null check keeps repeated calls from
            // installing a second one.
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
    }

    /**
     * @param retryEnable true retry enable
     *                    false retry disable
     */
    public static void setUpgradeRetryEnable(boolean retryEnable) {
        // Throws NullPointerException when setApplicationLike has not been called yet.
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(retryEnable);
    }

    /**
     * Tinker原始的初始化方法
     */
    public static void simpleInstallTinker(ApplicationLike appLike) {
        if (isInstalled) {
            Timber.w("install tinker, but has installed, ignore");
            return;
        }
        TinkerInstaller.install(appLike);
        isInstalled = true;
    }

    /**
     * 使用自定义 Reporter/Listener/ResultService 的初始化方法
     */
    public static void customInstallTinker(ApplicationLike appLike) {
        if (isInstalled) {
            Timber.w("install tinker, but has installed, ignore");
            return;
        }
        // Replaces Tinker's default load reporter, patch reporter, patch listener and result
        // service with the custom ones, and uses a stock UpgradePatch as the patch processor.
        TinkerInstaller.install(appLike,
                new CustomLoadReporter(appLike.getApplication()),
                new CustomPatchReporter(appLike.getApplication()),
                new CustomPatchListener(appLike.getApplication()),
                CustomResultService.class,
                new UpgradePatch());
        isInstalled = true;
    }

    public static void applyTinkerPatch(String patchFilePath) {
        // Hands the patch file path to Tinker; applicationLike must already be set.
        TinkerInstaller.onReceiveUpgradePatch(applicationLike.getApplication(), patchFilePath);
    }

    public static void clearTinkerPatch() {
        // Asks Tinker to remove installed patch data for this application; applicationLike must
        // already be set.
        TinkerInstaller.cleanPatch(applicationLike.getApplication());
    }
}
