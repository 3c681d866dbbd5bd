/*
 * Groups account-level and service-level actions that screens share. reLogin is the sign-out path:
 * it stops order push, wipes the user cache and the account-bound config caches, closes the
 * tracked activities and opens the login page in a fresh task. The push service is started with an
 * integer command extra and stopped by component. hasSetPrintPlan reads the per-user printer plan
 * kept by SettingConfigUtils.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.MyPushManager;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModelCache;
import in.fenmevan.nearbymerchant.push.PushService;
import in.fenmevan.nearbymerchant.push.common.Command;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;

import timber.log.Timber;

/**
 * 通用操作：重新登录、订单推送服务的启停、渠道判断等
 */
public class CommonUtils {

    /**
     * 渠道包（清单中配置了 BGGROUP_ID）
     */
    public static boolean isBggroup(Context context) {
        // True whenever the manifest meta-data BGGROUP_ID has any non-empty value.
        return !TextUtils.isEmpty(ApkUtil.getMetaValue(context, "BGGROUP_ID"));
    }

    public static void reLogin(Context context) {
        reLogin(context, false);
    }

    /**
     * 退出当前账号并回到登录页
     *
     * @param isLoginExpired 登录失效（而非用户主动退出）时为 true，会提示用户重新登录
     */
    public static void reLogin(Context context, boolean isLoginExpired) {
        // Everything below uses the application context, because the caller's activity may be
        // among those closed by finishAllActivity.
        Context appContext = context.getApplicationContext();
        Timber.i("reLogin, login expired: %b", isLoginExpired);
        if (isLoginExpired) {
            Toast.makeText(appContext, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
        }
        stopPushService(appContext);
        MyPushManager.getInstance().stopPush(appContext);
        UserCache.getInstance(appContext).clear();
        clearAppMainConfigCache(appContext);
        AppManager.finishAllActivity();

        Intent intent = LoginActivity.getCallingIntent(appContext);
        // A non-activity context needs NEW_TASK to start an activity, and CLEAR_TASK drops any
        // leftover task so Back cannot return to the signed-out screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appContext.startActivity(intent);
    }

    /**
     * 清除与账号相关的首页配置缓存（App 配置与启动信息）
     */
    public static void clearAppMainConfigCache(Context context) {
        new AppConfigModelCache(context).clear();
        new AppInitModelCache(context).clear();
    }

    /**
     * 是否已设置打印方案
     */
    public static boolean hasSetPrintPlan(Context context) {
        // Reads the plan saved under the current user id, so the answer follows whoever is logged
        // in.
        return SettingConfigUtils.getPrinterPlan(context) != PrinterPlan.PLAN_NONE;
    }

    public static void startPushService(Context context) {
        startPushService(context, Command.COMMAND_START);
    }

    /**
     * 启动订单推送（打印）服务，并交给它一条命令
     */
    public static void startPushService(Context context, int command) {
        Intent intent = new Intent(context, PushService.class);
        intent.putExtra(PushService.EXTRA_COMMAND, command);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            // 后台时系统不允许启动服务，下次回到前台时会再次启动
            Timber.e(e, "start push service fail");
        }
    }

    public static void stopPushService(Context context) {
        // Calling this when the service is not running does nothing.
        context.stopService(new Intent(context, PushService.class));
    }
}
