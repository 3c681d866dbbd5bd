/*
 * Read-only page of coupon notifications, with running totals across all of them.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

import java.util.List;

/**
 * 红包通知列表：累计发出的红包数和带动的消费（分），以及一页通知
 */
public class NotifyCouponListEntity {

    private int total_coupon_count;
    /**
     * A long, so large totals in cents fit without overflow.
     */
    private long total_consume_amt;
    /**
     * Null, not empty, when the page carries no coupons.
     */
    private List<NotifyCouponEntity> coupons;

    public int getTotal_coupon_count() {
        return total_coupon_count;
    }

    public long getTotal_consume_amt() {
        return total_consume_amt;
    }

    public List<NotifyCouponEntity> getCoupons() {
        return coupons;
    }
}
