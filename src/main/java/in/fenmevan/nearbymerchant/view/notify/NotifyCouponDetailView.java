/*
 * Declares the notify coupon detail view: a delete button, preformatted strings for the condition,
 * money, notify count, validity days and notify time, and a list of preview show entries.
 */
package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface NotifyCouponDetailView extends BaseLogicView {
    void showDelBtn();
    void setUseCondition(String condition);
    void setCouponMoney(String money);
    void setNotifyCount(String notifyCount);
    void setValidateDays(String days);
    void setNotifyTime(String notifyTime);
    void showSomeExplain(List<NotifyCouponPreEntity.PreShow> showList);
}
