/*
 * Reports device facts from android.os.Build and Settings.Secure and recognises two POS device
 * families by their manufacturer, model or brand strings. It also toggles keep-screen-on for an
 * activity window. getUniqueId builds a persistent identifier from the Android ID and the serial,
 * and caches it in SpManager.
 */
package com.cyrabex.essential.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.cyrabex.essential.manager.SpManager;

import java.util.UUID;

/**
 * 设备信息；POS 机型（联迪 A8、商米）按 android.os.Build 判断
 */
public class DeviceUtil {

    /**
     * 联迪 A8 POS 机
     */
    public static boolean isA8posDevice() {
        // The match is case-insensitive, and both the manufacturer and the model must match.
        return "LANDI".equalsIgnoreCase(Build.MANUFACTURER) && "A8".equalsIgnoreCase(Build.MODEL);
    }

    /**
     * 商米设备
     */
    public static boolean isSummiDevice() {
        // A match on either the manufacturer or the brand is enough.
        return "SUNMI".equalsIgnoreCase(Build.MANUFACTURER) || "SUNMI".equalsIgnoreCase(Build.BRAND);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 设备唯一标识：首次生成后保存，之后一直使用同一个
     */
    public static String getUniqueId(Context context) {
        SpManager spManager = SpManager.getInstance(context);
        String uniqueId = spManager.getString("string_device_unique_id", "");
        // The id is computed only when nothing is stored yet, and later calls return the stored
        // value.
        if (TextUtils.isEmpty(uniqueId)) {
            String androidId = getDeviceID(context);
            // With an Android ID, the name-based UUID can be rebuilt from the same Android ID and
            // serial. Without one, a random UUID is used, and only the stored copy keeps it.
            uniqueId = TextUtils.isEmpty(androidId)
                    ? UUID.randomUUID().toString()
                    : UUID.nameUUIDFromBytes((androidId + Build.SERIAL).getBytes()).toString();
            spManager.save("string_device_unique_id", uniqueId);
        }
        return uniqueId;
    }

    /**
     * 设备序列号
     */
    @SuppressLint("HardwareIds")
    public static String getSNNum() {
        String sn = Build.SERIAL;
        // equals(null) is false, so the null check still runs. Both unknown and null give an empty
        // string.
        return Build.UNKNOWN.equals(sn) || sn == null ? "" : sn;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * 设置当前窗口是否保持屏幕常亮
     */
    public static void setIsScreenStayLight(Activity activity, boolean stayLight) {
        if (activity == null) {
            return;
        }
        if (stayLight) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
