/*
 * Holds a single amount as a long; its unit is not stated in this class.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberCheapCodeEntity {

    private long amt;

    public long getAmt() {
        return amt;
    }
}
