/*
 * Reads and writes printer settings through SpManager. Every key except the device-support flag
 * goes through userKey, so values follow the logged-in user id and a different user sees its own
 * defaults. The push switches for the network and Bluetooth printers are only read here, and
 * getBindDeviceId asks the device rather than storage.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;

/**
 * 打印相关的设置项。设备是否支持打印按设备保存，其余按登录用户保存（key 后接用户 id）。
 * 打印方案：0 未设置，1 一体机打印，2 网口打印机，3、4 蓝牙打印机。
 */
public class SettingConfigUtils {

    public static boolean isSupportPrint(Context context) {
        // Device-wide key, shared by every user on this device.
        return SpManager.getInstance(context).getBoolean("isDeviceSupportPrint", false);
    }

    public static void setSupportPrint(Context context, boolean supportPrint) {
        SpManager.getInstance(context).save("isDeviceSupportPrint", supportPrint);
    }

    /**
     * 收款成功后是否自动打印小票，未设置过时默认打开
     */
    public static boolean isAutoPrintOpen(Context context) {
        return SpManager.getInstance(context).getBoolean(userKey(context, "settingPrintSwitch"), true);
    }

    public static void setAutoPrintOpen(Context context, boolean open) {
        SpManager.getInstance(context).save(userKey(context, "settingPrintSwitch"), open);
    }

    public static int getPrinterPlan(Context context) {
        // 0 when this user has never saved a plan.
        return SpManager.getInstance(context).getInt(userKey(context, "printer_plan"), 0);
    }

    public static void savePrinterPlan(Context context, int plan) {
        SpManager.getInstance(context).save(userKey(context, "printer_plan"), plan);
    }

    /**
     * 一体机接收订单推送打印的开关
     */
    public static boolean isSunmiPrinterPushOpen(Context context) {
        // All three push switches default to off.
        return SpManager.getInstance(context).getBoolean(userKey(context, "sunmi_printer_push_switch"), false);
    }

    public static void setSunmiPrinterPushOpen(Context context, boolean open) {
        SpManager.getInstance(context).save(userKey(context, "sunmi_printer_push_switch"), open);
    }

    /**
     * 网口打印机接收订单推送打印的开关
     */
    public static boolean isPrinterPushOpen(Context context) {
        return SpManager.getInstance(context).getBoolean(userKey(context, "setting_printer_push_switch"), false);
    }

    /**
     * 蓝牙打印机接收订单推送打印的开关
     */
    public static boolean isBluetoothPrinterPushOpen(Context context) {
        return SpManager.getInstance(context).getBoolean(userKey(context, "bluetooth_printer_push_switch"), false);
    }

    /**
     * 当前用户绑定过的一体机设备号（绑定成功时由 PrinterAioSetPresenter 保存）
     */
    public static String getSunmiDeviceId(Context context) {
        // Empty string when nothing is stored for this user.
        return SpManager.getInstance(context).getString(userKey(context, "sunmi_printer_device_id"), "");
    }

    /**
     * 本机作为打印机时的设备号：仅一体机有，其他设备返回空串
     */
    public static String getBindDeviceId(Context context) {
        // Only the two device types checked here report a serial; a null serial is returned as "".
        if (DeviceUtil.isA8posDevice() || DeviceUtil.isSummiDevice()) {
            String sn = DeviceUtil.getSNNum();
            return sn == null ? "" : sn;
        }
        return "";
    }

    private static String userKey(Context context, String key) {
        // Appends the id, e.g. "printer_plan" for user 123 becomes "printer_plan123"; the same
        // literal keys must be used wherever these values are written.
        return key + UserCache.getInstance(context).getUserId();
    }
}
