/*
 * Receives events from the push channels and turns them into account bindings, statistics and
 * alerts. handleClientId stores a channel's client id and binds it to the account through the
 * repository, and handleQFOtherInfo reacts to status codes from QFPushManager. handlePushMsg
 * checks each incoming message against the local push database and reports its delivery delay.
 * PushMessageSubscriber then shows a notification for a message not already pushed and, half a
 * second later, speaks it or broadcasts it. A static counter gives each notification and its click
 * intent a distinct id.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.common.PushConfig;
import in.fenmevan.nearbymerchant.common.SoundCategory;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.PushSdkType;
import in.fenmevan.nearbymerchant.data.database.PushDbEntityDao;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.iml.PushDataRepositoryImpl;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.model.PushMessageModel;
import in.fenmevan.nearbymerchant.model.PushMessageModelMapper;
import in.fenmevan.nearbymerchant.receiver.NotificationClickService;
import in.fenmevan.nearbymerchant.service.OrderAlertIntentService;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cyrabex.pushlibrary.QFPushManager;

import rx.Subscription;

import timber.log.Timber;

public class PushPresenter extends BasePresenter {
    /**
     * Message type that counts as a data report; any other type without voice text counts as a
     * system message.
     */
    public static final int PUSH_MSG_TYPE_DATA_REPORT = 10;

    /**
     * Channel tags passed in as fromPushType. handleClientId maps the hw, gt and xm tags to
     * server-side names; the qf tag falls to its unsupported branch.
     */
    public static final String TAG_QF_PUSH = "qfpush";
    public static final String TAG_GT_PUSH = "gtpush";
    public static final String TAG_XM_PUSH = "xmpush";
    public static final String TAG_HW_PUSH = "hwpush";

    private Context context;
    private ExecutorTransformer executorTransformer;
    private SpManager spManager;
    private PushDataRepositoryImpl pushRepository;
    /**
     * Launcher icon bitmap held softly so memory pressure can free it; showNotification decodes it
     * again when the reference is cleared or the bitmap is recycled.
     */
    private SoftReference<Bitmap> iconCache;

    /**
     * Static, so it is shared by all instances. It is incremented before each notification, so the
     * first one gets 1002. It is also the PendingIntent request code, which keeps each
     * notification's click intent distinct instead of being overwritten under FLAG_UPDATE_CURRENT.
     */
    private static int notificationId = 1001;

    /**
     * Builds its own async executor transformer and push repository from the context rather than
     * receiving them by injection.
     */
    public PushPresenter(Context context) {
        this.context = context;
        this.executorTransformer = new AsyncExecutorTransformer();
        spManager = SpManager.getInstance(context);
        pushRepository = PushDataRepositoryImpl.createPushDataRepository(this.context);
    }

    /*package*/void bindClientId(String clientId, @PushSdkType.PushSdkTypeDef String pushSdkType) {

        // Sends the client id with the server-side channel name, and ClientIdBindSubscriber
        // records the outcome. Any exception while building or subscribing is logged here, so the
        // caller never sees it.
        try {
            Subscription subscription = pushRepository.pushBindClientId(clientId, pushSdkType)
                    .compose(executorTransformer.<ResponseDataWrapper>transformer())
                    .subscribe(new ClientIdBindSubscriber(context));
            addSubscription(subscription);
        } catch (Exception e) {
            NearLogger.log(e);
        }
    }

    /**
     * optString returns an empty string when respcd is absent. Malformed JSON throws
     * JSONException, which is logged and ends the method.
     */
    public void handleQFOtherInfo(String otherInfo) {
        try {
            // 帮用户调用绑定方法
            String respcd = new JSONObject(otherInfo).optString("respcd");
            UserCache userCache = UserCache.getInstance(context);
            // Code -1007 triggers a re-bind with the cached bind user id, but only when one is
            // stored.
            if ("-1007".equals(respcd) && userCache != null) {
                String bindId = userCache.getBindUserId();
                Timber.i("handleQFOtherInfo: bindId=%s", bindId);
                if (!TextUtils.isEmpty(bindId)) {

                    QFPushManager.bind(context, bindId);
                }
            }

            // Every code except -1003 and -1004 is reported as PUSH_EXCP with the code, including
            // -1007 and an empty code.
            if (respcd != null && !respcd.equalsIgnoreCase("-1003") && !respcd.equalsIgnoreCase("-1004")) {
                HashMap<String, String> values = new HashMap<>(1);
                values.put("qf_push_msg_excp", respcd);
                NearStatistic.onSdkEvent(context, "PUSH_EXCP", values);
            }
        } catch (Exception e) {
            NearLogger.log(e);
        }


    }

    /**
     * The client id is saved before the channel is checked, so an unsupported tag such as qfpush
     * still stores the id but records no channel name and does not bind. Example: cid "abc" from
     * "gtpush" saves "abc", saves push_sdk_type "getui" and calls bindClientId("abc", "getui").
     */
    public void handleClientId(String cid, String fromPushType) {
        Timber.v("获取ClientID cid = %s", cid);
        // The null check also guards the switch below, which would throw NullPointerException on a
        // null string.
        if (TextUtils.isEmpty(cid) || (fromPushType == null)) {
            Timber.e("handleClientId(): client is '%s' or fromPushType is '%s', just return.", cid, fromPushType);
            return;
        }
        spManager.save("settingPushClientId", cid);

        String pushType = null;
        switch (fromPushType) {
            case TAG_HW_PUSH:
                pushType = "huawei";
                break;
            case TAG_GT_PUSH:
                pushType = "getui";
                break;
            case TAG_XM_PUSH:
                pushType = "xiaomi";
                break;
            default:
                Timber.e("handleClientId(): the fromPushType '%s' is not support.", fromPushType);
        }
        if (pushType != null) {
            spManager.save("push_sdk_type", pushType);
            bindClientId(cid, pushType);
        }
    }

    public void handlePushMsg(String msgType, String fromId, String fromPushType) {
        // Every receipt is counted, but only a logged-in user's message goes further.
        NearStatistic.onSdkEvent(context, "RECIEVE_NOTIFY");

        if (UserCache.getInstance(context).hasLogin()) {
            PushDbEntityDao pushDbEntityDao = MerchantEnvironment.getDaoSession(context).getPushDbEntityDao();
            // Local time shifted by the stored time difference, passed to hasPushed together with
            // the DAO.
            long compareTime = System.currentTimeMillis() - NearStatistic.getTimeDiff(context);
            Subscription subscription = pushRepository.hasPushed(msgType, fromId, pushDbEntityDao, compareTime)

                    .map(pushDbEntity -> {
                        PushMessageModel pushMessageModel = new PushMessageModelMapper().transfer(pushDbEntity);
                        pushMessageModel.setPushTag(fromPushType);
                        //send_server_ts ,curr_server_ts ,type ,msg_id
                        //qfpush_msgid fromPushType paydtm play_voice    syssn
                        reportPushDelay(pushMessageModel, fromPushType, !pushDbEntity.isHasPushed());
                        return pushMessageModel;
                    })
                    .compose(executorTransformer.<PushMessageModel>transformer())
                    .subscribe(new PushMessageSubscriber(context));


            addSubscription(subscription);
        }
    }

    /**
     * Messages with a send timestamp of 0 are skipped. Server time is estimated as local time
     * minus the stored time_differ_with_server, and the delay is that estimate minus the send
     * time. Example: local time 1,000,000 with a difference of 2,000 gives 998,000; a send time of
     * 997,500 gives a 500 ms delay, sent as the event value after a cast to int.
     */
    private void reportPushDelay(PushMessageModel pushMessageModel, String fromPushType, boolean isPlayVoice) {
        long sendServerTime = pushMessageModel.getSendServerTs();
        Timber.d("push msg send server time is %s", sendServerTime);
        if (sendServerTime == 0) {
            return;
        }

        long localTimeDiff = SpManager.getInstance(context).getLong("time_differ_with_server", System.currentTimeMillis());

        Timber.d("local time differ is  %s", localTimeDiff);
        Timber.d("local time is %s", System.currentTimeMillis());
        long curServerTs = System.currentTimeMillis() - localTimeDiff;

        Timber.d("calculate server time is %s", curServerTs);
        long pushDelay = curServerTs - sendServerTime;
        Timber.d("msg push duration is %s", pushDelay);

        Map<String, String> values = new HashMap<>();
        values.put("send_server_ts", sendServerTime + "");
        values.put("curr_server_ts", curServerTs + "");
        values.put("type", pushMessageModel.getType() + "");
        values.put("msg_id", pushMessageModel.getMsgId());
        values.put("qfpush_msgid", pushMessageModel.getQfMsgId());
        values.put("fromPushType", fromPushType);
        values.put("paydtm", pushMessageModel.getPaydtm());
        values.put("play_voice", isPlayVoice + "");
        values.put("syssn", pushMessageModel.getSyssn());
        values.put("app_type", String.valueOf(ApkUtil.getMetaValueInt(context, "PUSH_APP_TYPE")));
        values.put("cid", spManager.getString("settingPushClientId", ""));
        NearStatistic.onSdkEventValue(context, "notice_func_data", (int) pushDelay, values);

    }

    /**
     * A message with voice text is spoken through OrderAlertIntentService with its sound category
     * and announced as a new trade; any other message raises a counter and refreshes the message
     * page.
     */
    private void speakOrBroadcast(Context context, PushMessageModel pushMessageModel) {
        if (!TextUtils.isEmpty(pushMessageModel.getVoiceSpeakMsg())) {
            OrderAlertIntentService.startSpeak(context, SoundCategory.asDef(pushMessageModel.getSoundType()), pushMessageModel.getVoiceSpeakMsg());
            broadcastNewTrade(context);
        } else {
            broadcastNewMessage(context, pushMessageModel);
        }
    }

    /**
     * The counter is updated before either broadcast is sent, so a receiver that reads
     * NewMessageManager sees the new count. The count-change broadcast goes out before the page
     * refresh.
     */
    private void broadcastNewMessage(Context context, PushMessageModel pushMessageModel) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("in.fenmevan.action.new_message_num_change");
        NewMessageManager messageManager = NewMessageManager.getInstance();
        if (pushMessageModel.getType() == PUSH_MSG_TYPE_DATA_REPORT) {
            messageManager.newDataMsgCountAddOne();
        } else {
            messageManager.newSystemMsgCountAddOne();
        }
        localBroadcastManager.sendBroadcast(intent);
        localBroadcastManager.sendBroadcast(new Intent("in.fenmevan.action.msg_page_refreshs"));
    }

    private void broadcastNewTrade(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("in.fenmevan.action.new_trade"));
    }

    private void showNotification(Context context, PushMessageModel pushMessageModel) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // An empty title falls back to the app name.
            String title = TextUtils.isEmpty(pushMessageModel.getTitle()) ? context.getString(R.string.app_name) : pushMessageModel.getTitle();
            String content = pushMessageModel.getContent();

            if (iconCache == null || iconCache.get() == null || iconCache.get().isRecycled()) {
                iconCache = new SoftReference<>(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            }
            // Must come before createClickIntent, which reads the same static field, so the
            // notification and its click intent share one id.
            notificationId += 1;
            PendingIntent contentIntent = createClickIntent(context, pushMessageModel);
            Notification notification = new android.support.v4.app.NotificationCompat.Builder(context).setSmallIcon(getNotifySmallIcon())
                    .setLargeIcon(iconCache.get())
                    .setContentTitle(title)
                    .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(content))
                    .setContentText(content)
                    .setContentIntent(contentIntent)
                    .setColor(ResourceUtil.getColor(context.getResources(), R.color.palette_dark_red))
                    .setTicker(content)
                    .setShowWhen(true)
                    .setAutoCancel(true).setWhen(0)
                    .build();
            // Sound and vibration are set on the built notification object. Any exception in this
            // method is printed and reported as PUSH_EXCP under notify_excp.
            notification.sound = Uri.parse("android.resource://" + this.context.getPackageName() + "/" + R.raw.note);
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            manager.notify(notificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
            HashMap<String, String> values = new HashMap<>(1);
            values.put("notify_excp", e.getMessage());
            NearStatistic.onSdkEvent(this.context, "PUSH_EXCP", values);

        }
    }

    /**
     * From Lollipop on, the system draws small icons from their alpha channel only, so the alpha
     * drawable is used there and older versions get the launcher icon.
     */
    public static int getNotifySmallIcon() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_notification_alpha : R.mipmap.ic_launcher;
    }

    /**
     * Taps go to NotificationClickService with the whole model under push_model, so
     * PushMessageModel must stay storable as an intent extra.
     */
    private PendingIntent createClickIntent(Context context, PushMessageModel pushMessageModel) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(context, NotificationClickService.class);
        intent.setComponent(componentName);
        intent.putExtra("push_model", pushMessageModel);
        return PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * onError reports the failure message as PUSH_EXCP without calling the base handler, and
     * onNext passes the response to handleBindResult.
     */
    class ClientIdBindSubscriber extends DefaultSubscriber<ResponseDataWrapper> {

        ClientIdBindSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            HashMap<String, String> values = new HashMap<>(1);
            values.put("gt_bind_cid_excp", e.getMessage());
            NearStatistic.onSdkEvent(PushPresenter.this.context, "PUSH_EXCP", values);
            NearLogger.i("PushPresenter", "onError: " + e.getMessage());
        }

        @Override
        public void onNext(ResponseDataWrapper responseDataWrapper) {
            handleBindResult(responseDataWrapper);
        }

        /**
         * Only respcd 0000 counts as bound; any other code marks the client id as unbound and
         * reports resperr. respcd must be non-null, or equals throws.
         */
        public void handleBindResult(ResponseDataWrapper responseDataWrapper) {
            if (responseDataWrapper.respcd.equals("0000")) {
                NearLogger.i("PushPresenter", "onNext: success");

                PushConfig.switchBindedClientId(PushPresenter.this.context, true);
            } else {
                NearLogger.i("PushPresenter", "onNext: fail and msg is " + responseDataWrapper.resperr);
                PushConfig.switchBindedClientId(PushPresenter.this.context, false);
                HashMap<String, String> values = new HashMap<>(1);
                values.put("gt_bind_cid_excp", responseDataWrapper.resperr);
                NearStatistic.onSdkEvent(PushPresenter.this.context, "PUSH_EXCP", values);
            }
        }
    }

    /**
     * Acts on the message after the duplicate check; errors from that check are reported as
     * PUSH_EXCP under repeat_msg_filter_excp.
     */
    public class PushMessageSubscriber extends DefaultSubscriber<PushMessageModel> {

        PushMessageSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            HashMap<String, String> values = new HashMap<>(1);
            values.put("repeat_msg_filter_excp", e.getMessage());
            NearStatistic.onSdkEvent(PushPresenter.this.context, "PUSH_EXCP", values);
        }

        @Override
        public void onNext(PushMessageModel pushMessageModel) {
            handleMessage(pushMessageModel);
        }

        /**
         * Messages already pushed are dropped. For a new one the notification is posted first, and
         * speakOrBroadcast runs 500 ms later through a Handler bound to the calling thread's
         * Looper, so onNext must arrive on a thread that has one.
         */
        public void handleMessage(PushMessageModel pushMessageModel) {
            if (!pushMessageModel.isHasPushed()) {
                showNotification(PushPresenter.this.context, pushMessageModel);
                new Handler().postDelayed(() -> speakOrBroadcast(PushPresenter.this.context, pushMessageModel), 500);
            }
        }
    }
}
