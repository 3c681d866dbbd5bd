/*
 * Receives the Xiaomi push registration result and pass-through messages, and hands the regId or
 * the content to a new PushPresenter tagged as Xiaomi push.
 */
package in.fenmevan.nearbymerchant.receiver;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import in.fenmevan.nearbymerchant.presenter.PushPresenter;

import java.util.List;

import timber.log.Timber;

/**
 * 接收小米推送：注册得到的 regId 和透传消息交给 PushPresenter，与个推（GetuiPushIntentService）相同
 */
public class XiaomiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        List<String> arguments = message.getCommandArguments();
        // Only a successful register command (result code 0) with at least one argument is used,
        // and its first argument is taken as the regId; other commands and failed results are
        // ignored.
        if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand()) && message.getResultCode() == 0
                && arguments != null && !arguments.isEmpty()) {
            Timber.i("onReceiveRegisterResult -> regId = " + arguments.get(0));
            new PushPresenter(context).handleClientId(arguments.get(0), PushPresenter.TAG_XM_PUSH);
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Timber.i("push into-------receiveXMPushMsg   " + message.getContent());
        // The message content string is forwarded unchanged.
        new PushPresenter(context).handlePushMsg(message.getContent(), "", PushPresenter.TAG_XM_PUSH);
    }
}
