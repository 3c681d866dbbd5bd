/*
 * Static wrappers that send crash data to Crashlytics and do nothing while ConstValue.DEBUG_MODE
 * is true. initFabric registers a Crashlytics kit with Fabric, while setUserId and logException
 * call Crashlytics statics directly.
 */
package in.fenmevan.nearbymerchant.data.exception;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import in.fenmevan.nearbymerchant.data.common.ConstValue;

import io.fabric.sdk.android.Fabric;

/**
 * Fabric日志收集
 */

public class NearFabric {

    /**
     * 初始化Fabric
     */
    public static void initFabric(Context context) {
        if(!ConstValue.DEBUG_MODE) {
            Fabric.with(context, new Crashlytics());
        }
    }

    /**
     * 设置用户id
     */
    public static void setUserId(String userId) {
        if(!ConstValue.DEBUG_MODE) {
            // TextUtils.isEmpty covers both null and empty ids, and either is replaced by fixed
            // placeholder text.
            Crashlytics.setUserIdentifier(TextUtils.isEmpty(userId) ? "用户id异常，为空" : userId);
        }
    }

    /**
     * 给Fabric传递异常
     */
    public static void logException(Throwable throwable) {
        if(!ConstValue.DEBUG_MODE) {
            Crashlytics.logException(throwable);
        }
    }

}
