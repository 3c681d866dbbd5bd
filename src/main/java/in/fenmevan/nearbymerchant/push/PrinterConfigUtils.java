/*
 * Static helpers that gather the settings the order push needs: the printer plan, the current
 * user's id, the push WebSocket address derived from the API base address, and the saved printer
 * IP and Bluetooth MAC.
 */
package in.fenmevan.nearbymerchant.push;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

/**
 * 订单推送与打印用到的配置（打印方案、绑定的打印机、推送地址）
 */
public class PrinterConfigUtils {

    /**
     * 订单推送（WebSocket）在服务端的路径
     */
    private static final String PUSH_PATH = "/mchnt/push/ws";

    public static int getPrinterPlan(Context context) {
        return SettingConfigUtils.getPrinterPlan(context);
    }

    public static String getUserId(Context context) {
        return UserCache.getInstance(context).getUserId();
    }

    /**
     * 由 API 地址换成 ws/wss 协议，如 https://host -> wss://host/mchnt/push/ws
     */
    public static String getPushUrl(Context context) {
        String base = ConstValue.SERVER_BY_FENMEVAN_URL;
        if (base.startsWith("https://")) {
            base = "wss://" + base.substring("https://".length());
        } else if (base.startsWith("http://")) {
            base = "ws://" + base.substring("http://".length());
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + PUSH_PATH;
    }

    /**
     * 网口打印机的 IP（打印机设置页保存）
     */
    public static String getBindPrinterIp(Context context) {
        // Each key carries the user id as a suffix, so every user has their own saved printer. An
        // empty string comes back when nothing has been saved for that user.
        return SpManager.getInstance(context).getString("printer_ip" + getUserId(context), "");
    }

    /**
     * 蓝牙打印机的 MAC 地址（蓝牙打印机设置页保存）
     */
    public static String getBluetoothPrinterMac(Context context) {
        return SpManager.getInstance(context).getString("bluetooth_printer_mac" + getUserId(context), "");
    }
}
