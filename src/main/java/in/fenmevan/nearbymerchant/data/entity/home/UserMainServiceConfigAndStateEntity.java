/*
 * Groups the home page's service list with account-level switches, audit state and a member
 * payment status object. Every value is read through a getter, and nothing here derives one field
 * from another.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

import in.fenmevan.nearbymerchant.data.entity.MerchantServiceEntity;

import java.util.List;

public class UserMainServiceConfigAndStateEntity {

    /**
     * Elements are MerchantServiceEntity from the parent entity package.
     */
    private List<MerchantServiceEntity> services;
    private int balance_enable;
    private int audit_state;
    private String audit_title;
    private int audit_update;
    /**
     * Reuses HomeMemberPayStatusEntity. The field stays null unless set, so callers check it
     * before reading its status.
     */
    private HomeMemberPayStatusEntity mchnt_info;
    private int is_qfgroup;

    public List<MerchantServiceEntity> getServices() {
        return services;
    }

    public int getBalance_enable() {
        return balance_enable;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public String getAudit_title() {
        return audit_title;
    }

    public int getAudit_update() {
        return audit_update;
    }

    public HomeMemberPayStatusEntity getMchnt_info() {
        return mchnt_info;
    }

    public int getIs_qfgroup() {
        return is_qfgroup;
    }
}
