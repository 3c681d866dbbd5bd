/*
 * Mutable holder for the paying customer's display data on the payment result page. It is filled
 * through setters whose names often differ from the matching getters.
 */
package in.fenmevan.nearbymerchant.model.pay;

/**
 * 收款结果页中付款顾客的信息。查询顾客信息期间先显示一个空的（empty）占位。
 */
public class PayCustomerModel {

    /**
     * 还没有顾客信息（查询中）
     */
    private boolean empty;
    private String nickname;
    private String avatar;
    /**
     * 今日在本店消费情况（HTML）
     */
    private String payInfo;
    /**
     * 储值余额（HTML），没有储值时为空
     */
    private String storedValueBalance;
    private String extraInfo;

    /**
     * Reports the empty flag: true while no customer data has arrived, so the view can show a
     * placeholder.
     */
    public boolean isLoading() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    /**
     * Returns the value passed to setNickname.
     */
    public String getUserName() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns an empty string instead of null when no avatar is set, so callers always get a
     * non-null string.
     */
    public String getAvatarUrl() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPayInfoHtmlStr() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getStoredValueBalance() {
        return storedValueBalance;
    }

    public void setStoredValueBalance(String storedValueBalance) {
        this.storedValueBalance = storedValueBalance;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
