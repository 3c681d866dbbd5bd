/*
 * Receives QF push callbacks through QFIntentService and passes them to a PushPresenter created on
 * first use. Other-info strings go unchanged to handleQFOtherInfo. Pass-through messages are
 * parsed with Gson into QFPushEntity. When the inner msg is non-empty, it goes to handlePushMsg
 * with the entity's msg_id and the tag "qfpush".
 */
package in.fenmevan.nearbymerchant.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.essential.exception.NearLogger;

import in.fenmevan.nearbymerchant.data.entity.QFPushEntity;
import in.fenmevan.nearbymerchant.presenter.PushPresenter;

import cyrabex.pushlibrary.QFIntentService;

import timber.log.Timber;

/**
 * Feature :接收QF推送过来的push消息
 */

public class QFPushIntentService extends QFIntentService {
    /**
     * Created lazily because it needs the Context passed to the callbacks; both handlers share it.
     */
    private PushPresenter pushPresenter;

    /**
     QF推送过来的其他信息
     */
    @Override
    public void onReceiveOtherData(Context context, String string) {
        Timber.i("push into-------ACTION_SDK_OTHER_INFO   " + string);
        if (pushPresenter == null) {
            pushPresenter = new PushPresenter(context);
        }
        pushPresenter.handleQFOtherInfo(string);
    }

    /**
     QF推送过来的throughMsg
     */
    @Override
    public void onReceiveMessageData(Context context, String msg) {
        Timber.i("push into-------ACTION_SDK_PUSH   " + msg);
        if (pushPresenter == null) {
            pushPresenter = new PushPresenter(context);
        }
        QFPushEntity qfPushEntity = null;
        try {
            Gson gson = new Gson();
            // Gson returns null for a null or empty string, which the check below skips. Malformed
            // JSON throws JsonSyntaxException, which is logged through NearLogger, and the message
            // is dropped.
            qfPushEntity = gson.fromJson(msg, QFPushEntity.class);
            if (qfPushEntity != null && qfPushEntity.getMsg() != null && qfPushEntity.getMsg().length() != 0) {
                pushPresenter.handlePushMsg(qfPushEntity.getMsg(), qfPushEntity.getMsg_id(), "qfpush");
            }
        } catch (JsonSyntaxException e) {
            NearLogger.log(e);
        }

    }
}
