/*
 * Pairs one ActivityListItemEntity with a now string sent alongside it. Both are exposed read-only
 * through getters.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

public class ActivityDetailEntity {

    private String now;
    private ActivityListItemEntity activity;

    public String getNow() {
        return now;
    }

    public ActivityListItemEntity getActivity() {
        return activity;
    }
}
