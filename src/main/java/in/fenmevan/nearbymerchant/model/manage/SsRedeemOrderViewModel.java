/*
 * Holds one redeemed order row, and points to its day's SsRedeemOrderGroupViewModel so that rows
 * of one day share a header. Getters are named for the screen and setters for the server fields,
 * so the pairs do not match by name: getGoodsName reads title, getRedeemTime reads shipTime,
 * getRedeemPrice reads price and getContact reads tel.
 */
package in.fenmevan.nearbymerchant.model.manage;

/**
 * 特卖核销记录中的一笔订单
 */
public class SsRedeemOrderViewModel {

    private String orderId;
    private String title;
    private String shipTime;
    private String redeemCode;
    private String price;
    private String tel;
    /**
     * Null until setGroupViewModel is called.
     */
    private SsRedeemOrderGroupViewModel groupViewModel;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedeemTime() {
        return shipTime;
    }

    public void setShipTime(String shipTime) {
        this.shipTime = shipTime;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public String getRedeemPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContact() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public SsRedeemOrderGroupViewModel getGroupViewModel() {
        return groupViewModel;
    }

    public void setGroupViewModel(SsRedeemOrderGroupViewModel groupViewModel) {
        this.groupViewModel = groupViewModel;
    }
}
