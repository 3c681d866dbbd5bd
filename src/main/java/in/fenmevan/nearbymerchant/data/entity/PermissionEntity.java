/*
 * Per-cashier permission flags, one int per feature. Primitives default to 0, so any flag the
 * server omits reads as no permission.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 收银员权限，1 有权限，0 无
 */
public class PermissionEntity {

    private int card;
    private int coupon;
    private int prepaid;
    private int refund;
    private int member;
    private int sales;
    /**
     * shop_notice follows the same 1/0 rule as the other flags.
     */
    private int shop_notice;

    public int getCard() {
        return card;
    }

    public int getCoupon() {
        return coupon;
    }

    public int getPrepaid() {
        return prepaid;
    }

    public int getRefund() {
        return refund;
    }

    public int getMember() {
        return member;
    }

    public int getSales() {
        return sales;
    }

    public int getShop_notice() {
        return shop_notice;
    }
}
