/*
 * Holds the home screen's per-user settings and status flags as a plain bean with no logic. Each
 * private field is reached only through its own getter and setter, and nothing is validated, so
 * any int passed in reaches memberPayStatus unchanged.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.List;

/**
 * 首页的用户配置与状态
 */
public class HomeConfigModel {

    /**
     * Services shown on the home screen; stays null until setHomeService is called.
     */
    private List<MchtServiceModel> homeService;
    /**
     * 是否显示余额
     */
    private boolean balanceEnable;
    /**
     * 审核状态有更新，需要弹框提示
     */
    private boolean auditUpdate;
    /**
     * 会员服务状态：1 已过期，2 付费中，3 未开通或试用中，0 未知
     */
    private int memberPayStatus;
    private String memberPayNote;
    private boolean qfGroup;

    public List<MchtServiceModel> getHomeService() {
        return homeService;
    }

    public void setHomeService(List<MchtServiceModel> homeService) {
        this.homeService = homeService;
    }

    /**
     * Reads balanceEnable under a different name, so the matching setter is setBalanceEnable.
     */
    public boolean isShowBalance() {
        return balanceEnable;
    }

    public void setBalanceEnable(boolean balanceEnable) {
        this.balanceEnable = balanceEnable;
    }

    public boolean isAuditUpdate() {
        return auditUpdate;
    }

    public void setAuditUpdate(boolean auditUpdate) {
        this.auditUpdate = auditUpdate;
    }

    /**
     * Returns 0 when never set, which the field's comment lists as unknown.
     */
    public int getMemberPayStatus() {
        return memberPayStatus;
    }

    public void setMemberPayStatus(int memberPayStatus) {
        this.memberPayStatus = memberPayStatus;
    }

    public String getMemberPayNote() {
        return memberPayNote;
    }

    public void setMemberPayNote(String memberPayNote) {
        this.memberPayNote = memberPayNote;
    }

    public boolean isQfGroup() {
        return qfGroup;
    }

    public void setQfGroup(boolean qfGroup) {
        this.qfGroup = qfGroup;
    }
}
