/*
 * Renewal info for the member service: name, expiry text and pay status code. getServiceTitle
 * returns goodsName and getServiceExpireTime returns expireTime.
 */
package in.fenmevan.nearbymerchant.model.member;

/**
 * 会员服务的续费信息
 */
public class MemberTimeExtendModel {

    private String goodsName;
    /**
     * 到期日，如 2018.01.31
     */
    private String expireTime;
    /**
     * 付费状态："1" 未开通，"2" 已付费，"3" 付费已过期，"4" 试用中，"5" 试用已过期
     */
    private String payStatus;

    public String getServiceTitle() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getServiceExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Returns the code as a string, so compare it with string values such as "2", not ints.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
