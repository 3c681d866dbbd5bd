package in.fenmevan.nearbymerchant.data.repository;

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
}
