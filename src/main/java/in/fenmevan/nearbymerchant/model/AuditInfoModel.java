/*
 * Plain holder for an audit result: a text state, a numeric state, title, memo, an amount per
 * payment, and an info text with a separate hasInfo flag. No setter checks or links fields, so
 * hasInfo does not follow whether info is set and stays false until setHasInfo changes it.
 */
package in.fenmevan.nearbymerchant.model;

public class AuditInfoModel {

    private String auditState;
    private String title;
    private int state;
    private String memo;

    private int amtPerWXPay;

    private String info;

    private boolean hasInfo = false;

    public boolean isHasInfo() {
        return hasInfo;
    }

    public void setHasInfo(boolean hasInfo) {
        this.hasInfo = hasInfo;
    }

    public int getAmtPerWXPay() {
        return amtPerWXPay;
    }

    public void setAmtPerWXPay(int amtPerWXPay) {
        this.amtPerWXPay = amtPerWXPay;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }
}
