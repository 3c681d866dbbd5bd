/*
 * Registers the device's push client id with the push server and flags push messages that were
 * already received. pushBindClientId sends the app version, a device id, an app-type value from
 * manifest meta-data and the client id, but only while the cached user is logged in. hasPushed
 * parses a message from JSON, copies in the given id when one is present, and marks the message as
 * pushed if its msgid is already in the local table. Before that lookup, rows older than 7200 *
 * 1000 before curTime are pruned, and an unseen msgid is recorded so a later delivery is flagged.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.PushSdkType;
import in.fenmevan.nearbymerchant.data.database.PushDbEntity;
import in.fenmevan.nearbymerchant.data.database.PushDbEntityDao;
import in.fenmevan.nearbymerchant.data.entity.PushEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MessageNetService;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearbymerchant.data.repository.PushDataRepository;

import rx.Observable;
import rx.Subscriber;

public class PushDataRepositoryImpl implements PushDataRepository {

    private MessageNetService messageNetService;
    private NetMsgHandler netMsgHandler;
    /**
     * Kept for the login check and for the version, device id and meta-data lookups, which run at
     * subscription time rather than in the constructor.
     */
    private Context context;

    /**
     * Static factory over the private constructor. Each call builds a new repository, so the
     * synchronized check below only serializes callers that share one instance.
     */
    public static PushDataRepositoryImpl createPushDataRepository(Context context) {
        return new PushDataRepositoryImpl(context);
    }

    private PushDataRepositoryImpl(Context context) {
        messageNetService = RetrofitCreatorFactory.createPushServerInstance().getService(MessageNetService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
        this.context = context;
    }


    @Override
    public Observable<ResponseDataWrapper> pushBindClientId(final String clientId,
                                                            @PushSdkType.PushSdkTypeDef String pushSdkType) {
        return Observable.create(new Observable.OnSubscribe<ResponseDataWrapper>() {
            @Override
            public void call(Subscriber<? super ResponseDataWrapper> subscriber) {
                pushBindClientIdRequest(subscriber);
            }

            private void pushBindClientIdRequest(Subscriber<? super ResponseDataWrapper> subscriber) {
                // Without a login the stream completes with no item, so the subscriber sees
                // neither a response nor an error.
                if (!UserCache.getInstance(context).hasLogin()) {
                    subscriber.onCompleted();
                } else {
                    String version = ApkUtil.getVersionName(context);
                    String uuid = DeviceUtil.getUniqueId(context);
                    // The PUSH_APP_TYPE meta-data integer is sent, as its decimal string, in the
                    // brand position.
                    String brand = String.valueOf(ApkUtil.getMetaValueInt(context, "PUSH_APP_TYPE"));
                    ResponseDataWrapper response = messageNetService.bindPushClientId(version,
                            brand,
                            uuid,
                            clientId,
                            pushSdkType);
                    netMsgHandler.handleError(subscriber, response);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<PushEntity> hasPushed(final String msgDate, final String msgId, final PushDbEntityDao pushDbEntityDao, final long curTime) {
        return Observable.create(subscriber -> {
            // msgDate is the JSON body of the message. msgId, when non-empty, is stored on the
            // entity separately from the msgid read from the JSON, and the duplicate check uses
            // the msgid.
            PushEntity pushEntity = new Gson().fromJson(msgDate, PushEntity.class);
            if (!TextUtils.isEmpty(msgId)) {
                pushEntity.setQfPushMsgId(msgId);
            }
            pushEntity.setHasPushed(checkAndRecordPush(pushEntity, pushDbEntityDao, curTime));
            subscriber.onNext(pushEntity);
            subscriber.onCompleted();
        });
    }

    /**
     * Synchronized on this repository so the prune, lookup and insert for one message finish
     * before another call on the same instance starts. Without it, two deliveries of one msgid
     * could both miss the lookup and both insert.
     */
    private synchronized boolean checkAndRecordPush(PushEntity pushEntity, PushDbEntityDao pushDbEntityDao, long curTime) {
        boolean result = false;
        // The cutoff is 7200 * 1000 before curTime, which is two hours if curTime is in
        // milliseconds. For example, with curTime 10,000,000 the cutoff is 2,800,000, and rows
        // whose push time is below it are deleted.
        long outTime = curTime - 7200 * 1000;
        pushDbEntityDao.queryBuilder()
                .where(PushDbEntityDao.Properties.Push_time.lt(outTime))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // A message with an empty msgid is neither looked up nor recorded, so it always comes back
        // as not pushed.
        if (!TextUtils.isEmpty(pushEntity.getMsgid())) {
            if (pushDbEntityDao.queryBuilder().where(PushDbEntityDao.Properties.Id.eq(pushEntity.getMsgid())).list().size() > 0) {
                result = true;
            } else {
                PushDbEntity entity = new PushDbEntity();
                entity.setId(pushEntity.getMsgid());
                // Recording curTime as the push time lets a later call's prune step remove this
                // row once the cutoff has moved past it.
                entity.setPush_time(String.valueOf(curTime));
                pushDbEntityDao.insert(entity);
            }
        }
        return result;
    }
}
