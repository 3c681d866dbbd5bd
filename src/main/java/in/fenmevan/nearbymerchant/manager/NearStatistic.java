/*
 * Static facade that forwards analytics events to MobclickAgent and ClientStat. Most methods send
 * nothing when ConstValue.MOCK_MODE is set. The deprecated onEvent, the labelled onEvent,
 * onEventBegin, onEventEnd and setLnglat have no such check. Timed events keep a start time in
 * SpManager under "EVENT_" plus the id: onEventBegin writes it, and onEventEnd reads and removes
 * it, then sends the elapsed milliseconds as a value event to both SDKs. onSdkEventBegin and
 * onSdkEventEnd pair ClientStat's own timing with this stored timing.
 */
package in.fenmevan.nearbymerchant.manager;

import android.content.Context;
import android.os.SystemClock;

import com.cyrabex.clientstat.ClientStat;
import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.utils.Logger;
import com.cyrabex.essential.manager.SpManager;
import com.umeng.analytics.MobclickAgent;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class NearStatistic {

    public static final String EVENT_PAY_CREATE_QR              = "STATS_PAY_CREATE_QR";
    public static final String EVENT_PAY_BY_QR                  = "STATS_PAY_BY_QR";
    public static final String EVENT_PAY_BY_SCAN                = "STATS_PAY_BY_SCAN";
    public static final String EVENT_PAY_SCAN_ORDER             = "STATS_PAY_SCAN_ORDER";
    public static final String EVENT_PAY_SCAN_ORDER_PAY         = "STATS_PAY_SCAN_ORDER_PAY";
    public static final String EVENT_REG_UPLOAD_PIC_COUNT       = "STATS_REG_UPLOAD_PIC_COUNT";

    /********************************   SDK统计行为事件ID ***********************************/
    public static final String EVENT_SDK_PAY_CREATE_QR          = "stats_pay_create_qr";
    public static final String EVENT_SDK_PAY_BY_QR              = "stats_pay_by_qr";
    public static final String EVENT_SDK_PAY_BY_SCAN            = "stats_pay_by_scan";
    public static final String EVENT_SDK_PAY_SCAN_ORDER         = "stats_pay_scan_order";
    public static final String EVENT_SDK_REG_UPLOAD_PIC         = "stats_reg_upload_pic";

    /**
     * 统计自定义事件
     *
     * @param context
     * @param eventId 事件ID
     *
     * @deprecated
     */
    @Deprecated
    public static void onEvent(Context context, String eventId) {
        // Sends to both SDKs without checking MOCK_MODE.
        MobclickAgent.onEvent(context, eventId);
        ClientStat.onEvent(context, eventId);
    }

    /**
     * 统计自定义事件分类
     *
     * @param context
     * @param eventId 事件ID
     * @param label   事件分类
     */
    public static void onEvent(Context context, String eventId, String label) {
        // Reaches MobclickAgent only, with no MOCK_MODE check.
        MobclickAgent.onEvent(context, eventId, label);
    }

    /**
     * 记录耗时事件的开始时间
     *
     * @param context
     * @param eventId 事件ID
     */
    public static void onEventBegin(Context context, String eventId) {
        // elapsedRealtime counts from boot and ignores wall-clock changes. A second begin for the
        // same id overwrites the first start time.
        SpManager.getInstance(context).save("EVENT_" + eventId, SystemClock.elapsedRealtime());
    }

    /**
     * @param context
     * @param eventId 事件ID
     */
    public static void onEventEnd(Context context, String eventId) {
        // A missing start reads as 0 and is treated as never begun.
        String key = "EVENT_" + eventId;
        SpManager spm = SpManager.getInstance(context);
        long prev = spm.getLong(key, 0L);
        // The key is removed before any check, so each end consumes the stored start. A second end
        // without a new begin only logs.
        spm.remove(key);

        if (prev <= 0) {
            Timber.d("---------------> the event " + eventId + " not begin yet !");
            return;
        }

        // Example: begun at 10,000 ms and ended at 13,500 ms gives 3,500. The range check guards
        // the int narrowing below; a duration over Integer.MAX_VALUE would be about 24.8 days.
        long duration = SystemClock.elapsedRealtime() - prev;
        if (duration > Integer.MAX_VALUE || duration < Integer.MIN_VALUE) {
            Timber.d("---------------> the event " + eventId + " time consuming is not accurate " + duration + " !");
            return;
        }

        sendEventValue(context, eventId, (int) duration);
    }

    private static void sendEventValue(Context context, String eventId, int value) {
        // The event is sent with a null attribute map.
        MobclickAgent.onEventValue(context, eventId, null, value);
        ClientStat.onEventValue(context, eventId, null, value);
    }

    /**
     * 统计自定义事件
     *
     * @param context
     * @param eventId 事件ID
     */
    public static void onSdkEvent(Context context, String eventId) {
        if (!ConstValue.MOCK_MODE) {
            MobclickAgent.onEvent(context, eventId);
            ClientStat.onEvent(context, eventId);
        }
    }

    /**
     * 带上商户角色的事件统计
     *
     * @param context
     * @param eventId
     */
    public static void onSdkEventWithAccountRole(Context context, String eventId) {
        // Builds a fresh one-entry map holding only the merchant role.
        if (!ConstValue.MOCK_MODE) {
            HashMap<String, String> kv = new HashMap<>(1);
            putMerchantRole(context, kv);
            onSdkEvent(context, eventId, kv);
        }
    }

    /**
     * 统计自定义事件分类
     *
     * @param context
     * @param eventId 事件ID
     * @param map     键值对辅助数据
     */
    public static void onSdkEvent(Context context, String eventId, Map<String, String> map) {
        if (!ConstValue.MOCK_MODE) {
            MobclickAgent.onEvent(context, eventId, map);
            ClientStat.onEvent(context, eventId, map);
        }
    }

    /**
     * 带上商户角色的事件统计
     *
     * @param context
     * @param eventId
     * @param map
     */
    public static void onSdkEventWithAccountRole(Context context, String eventId, Map<String, String> map) {
        // A null map sends nothing at all. A non-null map is changed in place by the added "cate"
        // entry.
        if (!ConstValue.MOCK_MODE && map != null) {
            putMerchantRole(context, map);
            onSdkEvent(context, eventId, map);
        }
    }

    /**
     * Starts ClientStat's own timing and also stores the local start time that
     * onSdkEventEnd(context, eventId) reads.
     */
    public static void onSdkEventBegin(Context context, String eventId) {
        if (ConstValue.MOCK_MODE) {
            return;
        }
        ClientStat.onEventBegin(context, eventId);
        onEventBegin(context, eventId);
    }

    public static void onSdkEventEnd(Context context, String eventId) {
        if (ConstValue.MOCK_MODE) {
            return;
        }
        // ClientStat receives both its end call and, through onEventEnd, a value event with the
        // locally measured duration.
        ClientStat.onEventEnd(context, eventId);
        onEventEnd(context, eventId);
    }

    /**
     * 结束一次耗时事件
     *
     * @param context
     * @param eventId 事件ID
     * @param map     键值对辅助数据
     */
    public static void onSdkEventEnd(Context context, String eventId, HashMap<String, String> map) {
        if (ConstValue.MOCK_MODE) {
            return;
        }
        // Ends only ClientStat's timing. A start time stored in SpManager stays until a later
        // onEventEnd removes it or a new begin overwrites it.
        ClientStat.onEventEnd(context, eventId, map);
    }

    /**
     * 统计页面，activity 实例
     *
     * @param context
     */
    public static void onResume(Context context) {
        if (ConstValue.MOCK_MODE) {
            return;
        }
        ClientStat.onResume(context);
    }

    /**
     * 统计页面，activity 实例
     *
     * @param context
     */
    public static void onPause(Context context) {
        if (ConstValue.MOCK_MODE) {
            return;
        }
        ClientStat.onPause(context);
    }

    /**
     * 统计带数值的自定义事件
     *
     * @param context
     * @param eventId 事件ID
     * @param value   数值
     */
    public static void onSdkEventValue(Context context, String eventId, int value) {
        if (ConstValue.MOCK_MODE) {
            return;
        }
        // Delegates with a null attribute map.
        onSdkEventValue(context, eventId, value, null);
    }

    /**
     * 统计带数值的自定义事件
     *
     * @param context
     * @param eventId 事件ID
     * @param value   数值
     * @param kv      使用key-value辅助
     */
    public static void onSdkEventValue(Context context, String eventId, int value, Map<String, String> kv) {
        if (ConstValue.MOCK_MODE) {
            return;
        }
        ClientStat.onEventValue(context, eventId, kv, value);
        MobclickAgent.onEventValue(context, eventId, kv, value);
    }

    /**
     * 设置调试模式
     *
     * @param debug true 打开log，false为关闭
     */
    public static void setDebugMode(boolean debug) {
        // In mock mode, both SDK loggers are left in their current state.
        if (ConstValue.MOCK_MODE) {
            return;
        }
        Logger.setDebug(debug);
        MobclickAgent.setDebugMode(debug);
    }

    /**
     * 设置时间差
     *
     * @param context
     * @param difftime 时间差
     */
    public static void setTimeDiff(Context context, long difftime) {
        if (!ConstValue.MOCK_MODE) {
            // Narrowing the long to int keeps only its low 32 bits, so values outside the int
            // range wrap.
            ClientStat.setTimeDiff((int) difftime);
        }
    }

    /**
     * 获取时间差
     *
     * @return 时间差
     */
    public static long getTimeDiff(Context context) {
        // Returns 0 in mock mode, otherwise the offset held by the ClientStat config.
        return ConstValue.MOCK_MODE ? 0 : StatConfig.getInstance().getTimeDiff();
    }

    public static void setLnglat(double lng, double lat) {
        // Reaches ClientStat only, with no MOCK_MODE check.
        ClientStat.setLocation(lng, lat);
    }

    public static void setUserId(Context context, String userid) {
        if (!ConstValue.MOCK_MODE) {
            // The user id goes to ClientStat only.
            ClientStat.onUserSignIn(userid);
        }
    }

    private static void putMerchantRole(Context context, Map kv) {
        // Does nothing for a null context or map. The role is stored under "cate" and overwrites
        // any value already there.
        if (context != null && kv != null) {
            UserCache uc = UserCache.getInstance(context);
            if (uc != null) kv.put("cate", uc.getMerchantRole());
        }
    }
}
