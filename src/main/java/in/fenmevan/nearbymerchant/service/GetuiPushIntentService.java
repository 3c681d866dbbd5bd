/*
 * Receives push SDK callbacks through GTIntentService and passes them to a PushPresenter created
 * on first use. Message payloads go to handlePushMsg with an empty message id and the tag
 * "gtpush", and the client id goes to handleClientId with the same tag. After each incoming
 * message it also checks whether this package's ":qfpushservice" process is running. If that
 * process is gone, it initialises QFPushManager with QFPushIntentService and binds the cached user
 * id. The service pid, online state and command result callbacks do nothing.
 */
package in.fenmevan.nearbymerchant.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.presenter.PushPresenter;

import cyrabex.pushlibrary.QFPushManager;

import timber.log.Timber;

public class GetuiPushIntentService extends GTIntentService {
    /**
     * Created lazily inside a callback because building it needs the Context that only the
     * callbacks supply; both the message handler and the client id handler share it.
     */
    private PushPresenter pushPresenter;

    public GetuiPushIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        if (pushPresenter == null) {
            pushPresenter = new PushPresenter(context);
        }

        final byte[] payload = gtTransmitMessage.getPayload();
        final String pushData;
        // A null or empty payload skips the presenter, but the process check below still runs. The
        // bytes are decoded with the platform default charset.
        if (payload != null && payload.length > 0) {
            pushData = new String(payload);
            Timber.i("push into-------receiveGTPushMsg   " + pushData);
            pushPresenter.handlePushMsg(pushData, "", "gtpush");
        }

        // 个推消息到达时，若QF推送进程已不在则重新拉起
        if (!ApkUtil.isProcessRunning(context, getPackageName() + ":qfpushservice")) {
            Timber.i("qfdead------------" + "个推唤起qfpush服务");
            QFPushManager.init(context, QFPushIntentService.class);
            QFPushManager.bind(context, UserCache.getInstance(context).getBindUserId());
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        if (pushPresenter == null) {
            pushPresenter = new PushPresenter(context);
        }
        Timber.i("onReceiveClientId -> clientid = " + clientid);
        pushPresenter.handleClientId(clientid, "gtpush");
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }
}
