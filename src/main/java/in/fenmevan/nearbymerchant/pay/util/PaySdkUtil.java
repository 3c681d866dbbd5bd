/*
 * Stores the given app id in PayConstant.WX_APP_ID, replacing null with an empty string.
 */
package in.fenmevan.nearbymerchant.pay.util;

import in.fenmevan.nearbymerchant.pay.constant.PayConstant;

/**
 * 支付 SDK 初始化
 */
public class PaySdkUtil {

    public static void init(String wxAppId) {
        PayConstant.WX_APP_ID = wxAppId == null ? "" : wxAppId;
    }
}
