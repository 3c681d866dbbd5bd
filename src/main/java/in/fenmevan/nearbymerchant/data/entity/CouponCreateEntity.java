/*
 * Result of creating a coupon: the new id and its promotion URL.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class CouponCreateEntity {

    private String id;
    private String promotion_url;

    public String getId() {
        return id;
    }

    public String getPromotion_url() {
        return promotion_url;
    }
}
