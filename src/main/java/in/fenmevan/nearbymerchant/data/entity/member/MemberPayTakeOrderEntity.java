/*
 * Holds the order id, the payment url and the amount. txamt is a long whose unit this class does
 * not state.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

/**
 * 购买会员服务的下单结果
 */
public class MemberPayTakeOrderEntity {

    private String order_id;
    private String pay_url;
    private long txamt;

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_url() {
        return pay_url;
    }

    public long getTxamt() {
        return txamt;
    }
}
