/*
 * Declares the notify coupon creation view, which is set with member count info, the default
 * use-condition money, default validity days and a list of rule strings.
 */
package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface NotifyCouponCreateView extends BaseLogicView {
    void setNotifyMemberCount(String userCountInfo);
    void setDefaultUsedConditionMoney(String userCondition);
    void setDefaultValidateDays(String defaultDays);
    void setRules(List<String> ruleList);
}
