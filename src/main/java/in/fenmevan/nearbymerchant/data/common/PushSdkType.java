package in.fenmevan.nearbymerchant.data.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The server's names for the push channels a client id comes from.
 */
public class PushSdkType {
    /**
     * These strings are sent to the server as they are, so changing one changes what the server
     * receives.
     */
    public final static String PUSH_SDK_HUAWEI = "huawei";//华为推送
    public final static String PUSH_SDK_GETUI = "getui";//个推
    public final static String PUSH_SDK_XIAOMI = "xiaomi";//小米推送

    /**
     * The StringDef lets lint limit values marked PushSdkTypeDef to the three strings above.
     */
    @StringDef({PUSH_SDK_HUAWEI, PUSH_SDK_GETUI, PUSH_SDK_XIAOMI})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PushSdkTypeDef {
    }
}
