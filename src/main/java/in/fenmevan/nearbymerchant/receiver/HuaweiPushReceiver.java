/*
 * Receives the Huawei push token and pass-through payloads and hands each one to a new
 * PushPresenter tagged as Huawei push.
 */
package in.fenmevan.nearbymerchant.receiver;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

import in.fenmevan.nearbymerchant.presenter.PushPresenter;

import timber.log.Timber;

/**
 * 接收华为推送：token 和透传消息交给 PushPresenter，与个推（GetuiPushIntentService）相同
 */
public class HuaweiPushReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Timber.i("onToken -> token = " + token);
        new PushPresenter(context).handleClientId(token, PushPresenter.TAG_HW_PUSH);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // A null or empty payload returns false and never reaches the presenter.
        if (msg == null || msg.length == 0) {
            return false;
        }
        // The bytes are decoded with the platform default charset.
        String pushData = new String(msg);
        Timber.i("push into-------receiveHWPushMsg   " + pushData);
        new PushPresenter(context).handlePushMsg(pushData, "", PushPresenter.TAG_HW_PUSH);
        return true;
    }
}
