/*
 * Summary of a paying customer: nickname, avatar, num, txamt and balance.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 付款顾客在本店的消费信息
 */
public class PayCustomerInfoEntity {

    private String nickname;
    private String avatar;
    private int num;
    /**
     * txamt is a long while balance is a string, so they need different formatting; a missing
     * txamt reads as 0.
     */
    private long txamt;
    private String balance;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getNum() {
        return num;
    }

    public long getTxamt() {
        return txamt;
    }

    public String getBalance() {
        return balance;
    }
}
