/*
 * Wraps SpManager to save one boolean under a fixed key, overwriting the previous value on each
 * call.
 */
package in.fenmevan.nearbymerchant.common;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

/**
 * 推送相关的本地记录
 */
public class PushConfig {

    private static final String KEY_BINDED_CLIENT_ID = "boolean_binded_push_client_id";

    /**
     * 记录推送 client id 是否已与服务端绑定成功
     */
    public static void switchBindedClientId(Context context, boolean binded) {
        SpManager.getInstance(context).save(KEY_BINDED_CLIENT_ID, binded);
    }
}
