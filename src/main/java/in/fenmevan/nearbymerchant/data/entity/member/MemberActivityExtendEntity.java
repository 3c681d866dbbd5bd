/*
 * Carries one expire_time string for an activity extension, read only through its getter.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberActivityExtendEntity {

    private String expire_time;

    public String getExpire_time() {
        return expire_time;
    }
}
