/*
 * Holds only a free trial's expiry time, as a raw string.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class FreeTrialEntity {

    private String expire_time;

    public String getExpire_time() {
        return expire_time;
    }
}
