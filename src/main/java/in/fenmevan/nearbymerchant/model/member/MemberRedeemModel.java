/*
 * Data holder for a member who can redeem a gift: identity, avatar, sex code and point figures.
 * The counts are kept as text.
 */
package in.fenmevan.nearbymerchant.model.member;

/**
 * 可兑换礼品的会员
 */
public class MemberRedeemModel {

    private String customerId;
    private String nickname;
    /**
     * Kept as a string here, unlike the Uri used in MemberModel.
     */
    private String avatar;
    /**
     * 1 男，2 女，0 未知
     */
    private int sex;
    /**
     * 累计集点
     */
    private String totalPoint;
    /**
     * 已兑换次数
     */
    private String exchangeNum;
    /**
     * 当前点数
     */
    private String curPoint;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the code documented on the field; no mapping to text.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * totalPoint, exchangeNum and curPoint are independent strings; this class does not compute
     * one from another.
     */
    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(String exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public String getCurPoint() {
        return curPoint;
    }

    public void setCurPoint(String curPoint) {
        this.curPoint = curPoint;
    }
}
