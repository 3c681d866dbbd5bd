/*
 * Carries a placed order's id and its JSON parameter string; a plain holder.
 */
package in.fenmevan.nearbymerchant.model.member;

/**
 * 会员服务下单的结果，订单参数交给支付页
 */
public class MemberPayTakeOrderModel {

    /**
     * The mapper also embeds this id in orderJsonParam under "order_id".
     */
    private String orderId;
    /**
     * 交给支付页的订单参数（JSON）
     */
    private String orderJsonParam;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderJsonParam() {
        return orderJsonParam;
    }

    public void setOrderJsonParam(String orderJsonParam) {
        this.orderJsonParam = orderJsonParam;
    }
}
