/*
 * Keeps push settings in the private qf_push preferences. init records the receiver service class,
 * bind records the bound user id, and stopService erases the class. onMessageArrived and
 * onOtherInfoArrived read that class and start it with the data, so delivery works only between
 * init and stopService. All methods are static and take a Context only to reach the preferences or
 * start the service.
 */
package cyrabex.pushlibrary;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 自有推送的入口：init 登记接收服务，bind 把设备绑定到用户。
 * 这里没有推送长连接，服务端的推送由 onMessageArrived / onOtherInfoArrived 交给登记的服务，
 * 与真实推送到达时的路径相同。
 */
public class QFPushManager {

    private static final String SP_NAME = "qf_push";
    private static final String KEY_SERVICE = "intent_service";
    private static final String KEY_BIND_ID = "bind_id";

    private static int notifyId;
    private static Notification notification;

    /**
     * 推送服务前台运行时使用的通知
     */
    public static void Config(int id, Notification foregroundNotification) {
        notifyId = id;
        notification = foregroundNotification;
    }

    /**
     * 登记接收推送的服务
     */
    public static void init(Context context, Class<? extends QFIntentService> serviceClass) {
        // The class name is stored rather than the Class, so the registration survives process
        // restarts; apply writes it to disk asynchronously.
        sp(context).edit().putString(KEY_SERVICE, serviceClass.getName()).apply();
        LogUtils.d("init with " + serviceClass.getName());
    }

    public static void bind(Context context, String userId) {
        // A null or empty id leaves any existing binding unchanged.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        sp(context).edit().putString(KEY_BIND_ID, userId).apply();
        LogUtils.d("bind " + userId);
    }

    /**
     * 解除绑定；只有当前绑定的用户才解除
     */
    public static void unbind(Context context, String userId) {
        SharedPreferences sp = sp(context);
        // Removes the binding only when the stored id equals userId, so unbinding a different user
        // leaves the current one bound.
        if (TextUtils.equals(sp.getString(KEY_BIND_ID, null), userId)) {
            sp.edit().remove(KEY_BIND_ID).apply();
        }
        // Logged even when nothing was removed.
        LogUtils.d("unbind " + userId);
    }

    /**
     * 停止接收推送
     */
    public static void stopService(Context context) {
        sp(context).edit().remove(KEY_SERVICE).apply();
        LogUtils.d("stop service");
    }

    /**
     * 当前绑定的用户，未绑定时为 null
     */
    public static String getBindId(Context context) {
        return sp(context).getString(KEY_BIND_ID, null);
    }

    /**
     * 一条透传消息到达：交给登记的服务；未 init 或已 stopService 时丢弃
     *
     * @return 是否已交给服务
     */
    public static boolean onMessageArrived(Context context, String msg) {
        // Returns false when no service is registered or when startService finds no matching
        // service.
        return deliver(context, QFIntentService.ACTION_MESSAGE, msg);
    }

    /**
     * 其他信息到达（如 {"respcd":"-1007"} 需重新绑定）
     */
    public static boolean onOtherInfoArrived(Context context, String info) {
        return deliver(context, QFIntentService.ACTION_OTHER_INFO, info);
    }

    private static boolean deliver(Context context, String action, String data) {
        String service = sp(context).getString(KEY_SERVICE, null);
        // An empty or missing class name means init never ran or stopService has cleared it.
        if (TextUtils.isEmpty(service)) {
            LogUtils.d("no intent service, drop " + action);
            return false;
        }
        Intent intent = new Intent(action);
        // Targets the class by name within this app's own package, so the subclass must be
        // declared as a service in this app.
        intent.setClassName(context.getPackageName(), service);
        intent.putExtra(QFIntentService.EXTRA_DATA, data);
        // startService returns null when no such service exists, and that counts as not delivered.
        return context.startService(intent) != null;
    }

    private static SharedPreferences sp(Context context) {
        // Always uses the application context's preferences, so any Context passed in reaches the
        // same file.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
