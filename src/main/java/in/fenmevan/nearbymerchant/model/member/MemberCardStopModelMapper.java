/*
 * Maps a stop-activity reply to a Boolean that is true only when the reply reports status 2.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityStopEntity;

import javax.inject.Inject;

/**
 * 停止集点活动的结果
 */
public class MemberCardStopModelMapper {

    /**
     * 活动已停止的状态
     */
    private static final int STATUS_STOPPED = 2;

    @Inject
    public MemberCardStopModelMapper() {
    }

    /**
     * 服务端返回的活动状态为已停止时为 true
     */
    public Boolean transfer(MemberActivityStopEntity entity) {
        // A null entity gives false; status 2 gives true and 1 gives false; the boxed result is
        // never null.
        return entity != null && entity.getStatus() == STATUS_STOPPED;
    }
}
