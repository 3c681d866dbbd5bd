/*
 * Mutable holder for a merchant's paid-service state, along with the trial days, the lost member
 * count and the button text shown with it.
 */
package in.fenmevan.nearbymerchant.model.account;

import in.fenmevan.nearbymerchant.common.AccountPayState;

/**
 * 付费服务的账户状态，取值见 {@link AccountPayState}
 */
public class AccountPayStateModel {

    /**
     * Defaults to NOT_OPEN, so a fresh model reads as not opened and is null only if a setter
     * passes null.
     */
    @AccountPayState.AccountPayStateDef
    private String accountPayState = AccountPayState.NOT_OPEN;
    /**
     * 免费试用天数
     */
    private int free;
    /**
     * 服务过期后流失的会员数
     */
    private int loseMemberNum;
    /**
     * 付费按钮上的文字（开通 / 续费）
     */
    private String payBtnText;

    @AccountPayState.AccountPayStateDef
    public String getAccountPayState() {
        return accountPayState;
    }

    public void setAccountPayState(@AccountPayState.AccountPayStateDef String accountPayState) {
        this.accountPayState = accountPayState;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getLoseMemberNum() {
        return loseMemberNum;
    }

    /**
     * AccountPayStateModelMapper.transfer does not set this value, so it stays 0 unless another
     * caller fills it in.
     */
    public void setLoseMemberNum(int loseMemberNum) {
        this.loseMemberNum = loseMemberNum;
    }

    public String getPayBtnText() {
        return payBtnText;
    }

    public void setPayBtnText(String payBtnText) {
        this.payBtnText = payBtnText;
    }
}
