/*
 * Serves as the real application object that Tinker's loader creates and forwards lifecycle calls
 * to. On attach it installs MultiDex and, only in the main or patch process, sets up Tinker. On
 * create it records a static instance, copies the build's debug flag, starts crash reporting and
 * runs the initializer that AppInitFactory picks for the current process. The dependency-injection
 * component is stored here by that initializer.
 */
package in.fenmevan.nearbymerchant.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.cyrabex.essential.utils.ApkUtil;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import in.fenmevan.nearbymerchant.BuildConfig;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.exception.NearFabric;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.tinker.TinkerManager;
import in.fenmevan.nearbymerchant.tinker.util.LogImp;

public class ApplicationAgency extends DefaultApplicationLike {

    private static ApplicationAgency mInstance;
    private ApplicationComponent applicationComponent;

    public ApplicationAgency(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Set first, so getInstance returns this object for the rest of startup; it stays null
        // before onCreate.
        mInstance = this;

        // Copied before any initializer runs, since the logging, network and statistics setup read
        // ConstValue.DEBUG_MODE.
        ConstValue.DEBUG_MODE = BuildConfig.DEBUG;

        NearFabric.initFabric(getApplication());
        AppInitialization init = AppInitFactory
                .getAppInitialization(ApkUtil.getProcessName(getApplication()));
        if (init != null) {
            init.onAppCreate(this);
        }

    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed before Tinker, so classes in secondary dex files are loadable when
        // Tinker starts.
        MultiDex.install(base);

        if (ShareTinkerInternals.isInMainProcess(base) || ShareTinkerInternals.isInPatchProcess(base)) {
            initTinker();
        }
    }

    private void initTinker() {
        TinkerManager.setApplicationLike(this);

        TinkerManager.iniFastCrashProtect();
        TinkerManager.setUpgradeRetryEnable(true);

        //安装tinker
        TinkerManager.customInstallTinker(this);
        Tinker.with(this.getApplication());
        TinkerLog.setTinkerLogImp(new LogImp());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 获取应用程序实例
     */
    public static ApplicationAgency getInstance() {
        return mInstance;
    }

    public Context getApplicationContext() {
        return getApplication().getApplicationContext();
    }

    public ApplicationComponent getApplicationComponent() {
        // Null until MainProcessInitialization stores one; PatchProcessInitialization never sets
        // it.
        return applicationComponent;
    }

    protected void setApplicationComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }
}
