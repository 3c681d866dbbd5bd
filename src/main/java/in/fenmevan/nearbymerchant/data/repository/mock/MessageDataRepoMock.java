package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

import rx.Observable;

/**
 * Message repository test double (see BaseRepoMock for the modes). A message counts as new when it
 * came after the given timestamp; the mock has one data message and one system message a day,
 * counted up to now.
 */
public class MessageDataRepoMock extends BaseRepoMock implements MessageDataRepository {

    @Override
    public Observable<NewMsgCount> getNewMsgCount(long dataMsgTimestamp, long systemMsgTimestamp) {
        return answer(() -> {
            long nowSeconds = System.currentTimeMillis() / 1000;
            int dataBadges = countDaysSince(dataMsgTimestamp, nowSeconds);
            int msgBadges = countDaysSince(systemMsgTimestamp, nowSeconds);
            return entity(NewMsgCount.class, "total", dataBadges + msgBadges,
                    "msg_badges", msgBadges, "data_badges", dataBadges);
        });
    }

    /**
     * Whole days from the timestamp (seconds) to now, at most 99; a timestamp of 0 means never read.
     */
    private int countDaysSince(long timestamp, long nowSeconds) {
        if (timestamp <= 0) {
            return 1;
        }
        long days = Math.max(0, (nowSeconds - timestamp) / (24 * 60 * 60));
        return (int) Math.min(99, days);
    }
}
