/*
 * Holds a payment status code and answers whether it is still pending (0) or paid (1).
 */
package in.fenmevan.nearbymerchant.model.member;

/**
 * 会员服务订单的支付状态
 */
public class MemberPayOrderStatusModel {

    /**
     * 0 未支付（查询中），1 已支付，2 支付失败
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Any other code, such as 2, makes both checks false.
     */
    public boolean isOrderQuerying() {
        return status == 0;
    }

    public boolean isOrderSuccess() {
        return status == 1;
    }
}
