/*
 * Read-only record of one redeemed special-sale order: id, title, ship time, redeem code, price
 * and phone, all strings.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

public class SpecialSaleOrder {

    private String orderId;
    private String title;
    private String ship_time;
    private String redeem_code;
    /**
     * A String, so it is shown as given and must be parsed before arithmetic.
     */
    private String price;
    private String tel;

    public String getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public String getShip_time() {
        return ship_time;
    }

    public String getRedeem_code() {
        return redeem_code;
    }

    public String getPrice() {
        return price;
    }

    public String getTel() {
        return tel;
    }
}
