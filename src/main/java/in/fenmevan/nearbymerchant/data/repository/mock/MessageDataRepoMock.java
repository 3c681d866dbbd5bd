package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.Observable;

/**
 * Message repository test double (see BaseRepoMock for the modes). A message counts as new when it
 * came after the given timestamp; the mock has one data message and one system message a day,
 * counted up to now. The system message list holds the last 30 days' messages, the newest first.
 */
public class MessageDataRepoMock extends BaseRepoMock implements MessageDataRepository {

    @Override
    public Observable<NewMsgCount> getNewMsgCount(long dataMsgTimestamp, long systemMsgTimestamp) {
        return answer(() -> {
            // The incoming timestamps are in seconds, so the current time is converted to seconds
            // to match.
            long nowSeconds = System.currentTimeMillis() / 1000;
            int dataBadges = countDaysSince(dataMsgTimestamp, nowSeconds);
            int msgBadges = countDaysSince(systemMsgTimestamp, nowSeconds);
            return entity(NewMsgCount.class, "total", dataBadges + msgBadges,
                    "msg_badges", msgBadges, "data_badges", dataBadges);
        });
    }

    @Override
    public Observable<MessageListEntity> getSystemMessages(int pageSize, int pageNum) {
        return answer(() -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            long now = System.currentTimeMillis();
            int from = Math.max(0, pageNum * pageSize);
            // There are 30 messages in all, and pageNum is zero-based. With pageNum 1 and pageSize
            // 20, from is 20 and size is 10. Past the end, size clamps to 0.
            int size = Math.max(0, Math.min(pageSize, 30 - from));
            // Ids count down from 30. The message at overall position k is k days old, so the
            // first page starts with "30", stamped now.
            return entity(MessageListEntity.class, "messages", array(size, i -> json(
                    "msg_id", String.valueOf(30 - from - i), "title", "系统消息" + (30 - from - i),
                    "content", "第" + (30 - from - i) + "条系统消息", "type", 1, "actiontype", 0,
                    "timestamp", format.format(now - (long) (from + i) * 24 * 60 * 60 * 1000), "url", "")));
        });
    }

    /**
     * Whole days from the timestamp (seconds) to now, at most 99; a timestamp of 0 means never read.
     */
    private int countDaysSince(long timestamp, long nowSeconds) {
        if (timestamp <= 0) {
            // A negative timestamp also counts as never read and gives one badge.
            return 1;
        }
        // A timestamp in the future gives 0. Partial days are dropped, so 3.5 days counts as 3.
        long days = Math.max(0, (nowSeconds - timestamp) / (24 * 60 * 60));
        return (int) Math.min(99, days);
    }
}
