/*
 * Empty host service for the Getui SDK: it refuses binding, and START_STICKY asks the system to
 * restart it after it is killed.
 */
package in.fenmevan.nearbymerchant.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推 SDK 运行所在的服务（由 PushManager.initialize 交给个推 SDK 启动）
 */
public class GetuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
