/*
 * Starts and stops the app's push channels. startPush first initialises QFPushManager, but only
 * when a bound user id is cached. It then picks one vendor channel by ROM: Xiaomi on MIUI, Huawei
 * on EMUI, otherwise Getui. On EMUI, the Huawei agent is connected separately through
 * connectHwPushAgent with an Activity. stopPush makes the matching vendor choice and then unbinds
 * and stops QFPushManager. The single instance caches the launcher bitmap used in the
 * QFPushManager notification.
 */
package in.fenmevan.nearbymerchant.manager;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.huawei.android.hms.agent.HMSAgent;
import com.igexin.sdk.PushManager;
import com.cyrabex.essential.utils.ApkUtil;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.presenter.PushPresenter;
import in.fenmevan.nearbymerchant.receiver.NotificationClickService;
import in.fenmevan.nearbymerchant.service.GetuiPushIntentService;
import in.fenmevan.nearbymerchant.service.GetuiPushService;
import in.fenmevan.nearbymerchant.service.QFPushIntentService;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.utils.Rom;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import cyrabex.pushlibrary.LogUtils;
import cyrabex.pushlibrary.QFPushManager;

import timber.log.Timber;

public class MyPushManager {

    /**
     * A soft reference lets the launcher bitmap be reclaimed under memory pressure;
     * buildPushNotification reloads it when it has been cleared or recycled.
     */
    private SoftReference<Bitmap> logoBitmapRef;


    /**
     * The holder class defers creating the instance until first access, and JVM class
     * initialisation makes that creation happen once.
     */
    public static MyPushManager getInstance() {
        return MyPushManager.InstanceHolder.INSTANCE;
    }

    /**
     * QFPushManager is started on every ROM. The early returns make the three vendor channels
     * mutually exclusive, with MIUI checked before EMUI.
     */
    public void startPush(Context ctx) {

        // QFPush
        startQfPush(ctx);

        // 小米推送
        if (Rom.isMiui()) {
            startXiaomiPush(ctx);
            return;
        }

        // 华为推送
        if (Rom.isEmui()) {
            startHuaweiPush(ctx);
            return;
        }

        // 个推
        startGetuiPush(ctx);
    }

    /**
     * EMUI devices get no vendor stop call here. Errors from the QFPushManager unbind and stop are
     * only printed, and the unbind uses whatever bind id is cached at the time of the call.
     */
    public void stopPush(Context ctx) {
        if (Rom.isMiui()) {
            Timber.d("xiaomi push unregister.");
            MiPushClient.unregisterPush(ctx);

        } else if (!Rom.isEmui()) {
            Timber.d("getui push manager stop service");
            PushManager.getInstance().stopService(ctx);
        }

        try {
            String bindId = UserCache.getInstance(ctx).getBindUserId();
            Timber.i("clearUserInfo: bindId=%s", bindId);
            QFPushManager.unbind(ctx, bindId);
            QFPushManager.stopService(ctx);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 华为推送 连接
     */
    public void connectHwPushAgent(Activity activity) {
        // No-op on non-EMUI devices. The token request is made only inside the connect callback,
        // and both result codes are only logged.
        if (!Rom.isEmui()) {
            Timber.d("connectHwPushAgent(): the device is not huawei, just return.");
            return;
        }
        Timber.d("connect HMS Agent");
        HMSAgent.init(ApplicationAgency.getInstance().getApplication(), activity );
        HMSAgent.connect(activity, rst -> {

            Timber.d("onConnect(): result code is %s.", rst);
            // 获取token
            Timber.d("get Huawei push token");
            HMSAgent.Push.getToken((rtnCode, tokenRes) -> {
                Timber.d("getToken(): result code is %s.", rtnCode);
            });
        });
    }

    /**
     * The Getui SDK is initialised before its intent service is registered.
     */
    private void startGetuiPush(Context ctx) {
        Timber.i("init getui push...");
        PushManager.getInstance().initialize(ctx, GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(ctx, GetuiPushIntentService.class);
    }

    /**
     * The app id and key come from string resources. The SDK logger is routed to Timber, and SDK
     * file logging is enabled only in debug mode.
     */
    private void startXiaomiPush(Context ctx) {
        Timber.i("init xiaomi push...");

        String xmAppId = ctx.getString(R.string.XM_APP_ID);
        String xmAppKey = ctx.getString(R.string.XM_APP_KEY);

        Timber.d("xmAppId is %s", xmAppId);
        MiPushClient.registerPush(ctx, xmAppId, xmAppKey);

        // setting logger
        Logger.setLogger(ctx, new LoggerInterface() {
            @Override
            public void setTag(String s) {
                Timber.d("setTag(): %s", s);
            }

            @Override
            public void log(String s) {
                Timber.d(s);
            }

            @Override
            public void log(String s, Throwable throwable) {
                Timber.e(throwable, s);
            }
        });

        if (ConstValue.DEBUG_MODE) {
            Logger.enablePushFileLog(ctx);
        }
    }

    /**
     * Only logs; the Huawei connection happens in connectHwPushAgent.
     */
    private void startHuaweiPush(Context ctx) {
        Timber.i("init huawei push...");
    }

    /**
     * Without a cached bind user id, QFPushManager is neither configured, initialised nor bound.
     * Config, which receives the built notification, is called before init and bind. The SDK log
     * flag is set in either case.
     */
    private void startQfPush(Context ctx) {
        Timber.d("init cyrabex push...");

        final String bindUserId = UserCache.getInstance(ctx).getBindUserId();
        Timber.i("initQfPush(): bind user id is %s", bindUserId);
        if (!TextUtils.isEmpty(bindUserId)) {
            QFPushManager.Config(10001, buildPushNotification(ctx));
            QFPushManager.init(ctx, QFPushIntentService.class);
            QFPushManager.bind(ctx, bindUserId);
        } else {
            Timber.d("init cyrabex push fail because no login.");
        }

        // DEBUG模式情况下，打开推送SDK日志
        LogUtils.PrintLogFlag(ConstValue.DEBUG_MODE);
    }

    /**
     * 构建通知
     */
    private Notification buildPushNotification(Context context) {
        Notification pushNotification = null;
        try {
            String beReceiptPaidTitle = context.getString(R.string.placeholder_gathering, ApkUtil.getApplicationName(context));
            String beReceiptPaidContent = context.getString(R.string.click_check_trade_list); // 点击查看交易流水
            // The bitmap is reloaded in three cases: it was never loaded, the soft reference was
            // cleared, or the bitmap was recycled.
            if (logoBitmapRef == null || logoBitmapRef.get() == null || logoBitmapRef.get().isRecycled()) {
                logoBitmapRef = new SoftReference<>(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context, NotificationClickService.class));
            intent.putExtra("notify_type", 0);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
            // extras each time the notification is built. A tap starts NotificationClickService
            // with notify_type 0.
            PendingIntent intentOnClick = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            pushNotification = new NotificationCompat.Builder(context)
                    .setSmallIcon(PushPresenter.getNotifySmallIcon())
                    .setLargeIcon(logoBitmapRef.get())
                    .setContentTitle(beReceiptPaidTitle)
                    .setContentText(beReceiptPaidContent)
                    .setContentIntent(intentOnClick)
                    .setColor(ResourceUtil.getColor(context.getResources(), R.color.palette_dark_red))
                    .setTicker(beReceiptPaidContent)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .setWhen(0).build();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            HashMap<String, String> kv = new HashMap<>(1);
            kv.put("notify_excp", e.getMessage());
            NearStatistic.onSdkEvent(context, "PUSH_EXCP", kv);
        }
        return pushNotification;
    }


    static class InstanceHolder {
        public static final MyPushManager INSTANCE = new MyPushManager();
    }
}
