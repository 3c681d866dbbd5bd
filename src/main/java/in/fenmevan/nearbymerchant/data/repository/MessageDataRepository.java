package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;

import rx.Observable;

/**
 * 消息中心
 */
public interface MessageDataRepository {

    /**
     * 统计两个时间戳（秒）之后的新数据消息和新系统消息数
     */
    Observable<NewMsgCount> getNewMsgCount(long dataMsgTimestamp, long systemMsgTimestamp);

    /**
     * 一页系统消息，新的在前
     *
     * @param pageNum 页码，从 0 开始
     */
    Observable<MessageListEntity> getSystemMessages(int pageSize, int pageNum);
}
