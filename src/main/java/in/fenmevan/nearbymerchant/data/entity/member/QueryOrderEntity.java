/*
 * Result of an order query, holding the order id and its numeric status.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class QueryOrderEntity {

    private String order_id;
    /**
     * Stays 0 when the reply omits status.
     */
    private int status;//1 已支付

    public String getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }
}
