/*
 * Result of cancelling a coupon activity: its id and resulting status, both as strings.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class CouponActivityCancelEntity {

    private String id;
    private String status;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
