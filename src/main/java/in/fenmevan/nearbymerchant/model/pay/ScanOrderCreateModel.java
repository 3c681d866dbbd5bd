/*
 * Carries the created order's id and an error message, both set through setters; no getters are
 * declared here.
 */
package in.fenmevan.nearbymerchant.model.pay;

/**
 * 扫码下单的结果
 */
public class ScanOrderCreateModel {
    private String orderId;
    private String errorMsg;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
