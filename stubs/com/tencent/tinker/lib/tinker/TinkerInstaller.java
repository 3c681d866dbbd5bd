/*
 * Stand-in for Tinker's TinkerInstaller (Tencent's hot-patch library, not served by any registry):
 * installs Tinker for the ApplicationLike, hands received patches to the patch listener and
 * cleans the patch directory.
 */
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerInstaller {

    private static final String TAG = "Tinker.TinkerInstaller";

    public static Tinker install(ApplicationLike applicationLike) {
        Context context = applicationLike.getApplication();
        return install(applicationLike, new DefaultLoadReporter(context), new DefaultPatchReporter(context),
                new DefaultPatchListener(context), DefaultTinkerResultService.class, new UpgradePatch());
    }

    /**
     * Unlike Tinker's install, which accepts the LoadReporter, PatchReporter, PatchListener,
     * AbstractResultService and AbstractPatch types, this stub takes only the Default classes and
     * UpgradePatch, so other implementations of those types can't be passed.
     */
    public static Tinker install(ApplicationLike applicationLike, DefaultLoadReporter loadReporter,
                                 DefaultPatchReporter patchReporter, DefaultPatchListener listener,
                                 Class<? extends DefaultTinkerResultService> resultServiceClass,
                                 UpgradePatch upgradePatch) {
        Context context = Tinker.appContext(applicationLike.getApplication());
        Tinker tinker = new Tinker(context, applicationLike.getTinkerFlags(), loadReporter, patchReporter,
                listener, resultServiceClass, upgradePatch);
        Tinker.create(tinker);
        tinker.install(applicationLike.getTinkerResultIntent());

        // 上次合成被崩溃打断时重新合成
        String retryPatch = UpgradePatchRetry.getInstance(context).getPatchToRetry();
        if (retryPatch != null) {
            TinkerLog.w(TAG, "retry patch %s", retryPatch);
            onReceiveUpgradePatch(context, retryPatch);
        }
        return tinker;
    }

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        Tinker.with(context).getPatchListener().onPatchReceived(patchLocation);
    }

    public static void cleanPatch(Context context) {
        Tinker.with(context).cleanPatch();
    }
}
