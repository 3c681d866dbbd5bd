/*
 * Exposes two push-server message queries, the new-message count and a page of system messages, as
 * lazy Observables. On subscription each one calls MessageNetService, hands the response to
 * NetMsgHandler, then emits its data and completes.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MessageNetService;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import rx.Observable;

/**
 * Message repository backed by the MessageNetService of the push server.
 */
public class MessageDataRepositoryIml implements MessageDataRepository {

    private MessageNetService messageNetService;
    /**
     * Obtained from the constructor's context; it inspects each response before the data is
     * emitted.
     */
    private NetMsgHandler netMsgHandler;

    public MessageDataRepositoryIml(Context context) {
        messageNetService = RetrofitCreatorFactory.createPushServerInstance().getService(MessageNetService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    /**
     * Both timestamps are forwarded unchanged as separate longs, one for data messages and one for
     * system messages; the NewMsgCount comes straight from the response data.
     */
    @Override
    public Observable<NewMsgCount> getNewMsgCount(long dataMsgTimestamp, long systemMsgTimestamp) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<NewMsgCount> wrapper = messageNetService.getNewMsgCount(dataMsgTimestamp, systemMsgTimestamp);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Takes page size before page number, the opposite order to the paged calls in
     * MemberNotifyRepoImp.
     */
    @Override
    public Observable<MessageListEntity> getSystemMessages(int pageSize, int pageNum) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MessageListEntity> wrapper = messageNetService.getSystemMessages(pageSize, pageNum);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }
}
