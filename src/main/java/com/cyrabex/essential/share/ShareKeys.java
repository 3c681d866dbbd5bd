package com.cyrabex.essential.share;

/**
 * 分享平台的 app id，由 ShareManager.initWx / initQQ 设置
 */
public class ShareKeys {

    private static String wxAppId = "";
    private static String qqAppId = "";
    private static String qqAppKey = "";

    public static String getWxAppId() {
        return wxAppId;
    }

    static void setWxAppId(String appId) {
        wxAppId = appId == null ? "" : appId;
    }

    public static String getQQAppId() {
        return qqAppId;
    }


    static void setQQ(String appId, String appKey) {
        qqAppId = appId == null ? "" : appId;
        qqAppKey = appKey == null ? "" : appKey;
    }
}
