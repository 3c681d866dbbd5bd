package in.fenmevan.nearbymerchant.model.pay;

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
