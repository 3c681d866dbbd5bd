/*
 * Detects MIUI or EMUI by whether their system property is set, reading it through reflection on a
 * hidden class.
 */
package in.fenmevan.nearbymerchant.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 判断手机厂商定制系统（小米 MIUI、华为 EMUI）
 */
public class Rom {

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp(KEY_MIUI_VERSION_NAME));
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp(KEY_EMUI_VERSION));
    }

    private static String getProp(String name) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            // The static get returns "" for unset properties; any reflection failure is also
            // mapped to "", which reads as not that ROM.
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return "";
        }
    }
}
