/*
 * Declares the notify coupon preview view. It has the same condition, money, notify count,
 * validity days and time setters as the detail view, plus a style list of preview show entries.
 */
package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface NotifyCouponPreviewView extends BaseLogicView {

    void setUseCondition(String condition);

    void setCouponMoney(String money);

    void setNotifyCount(String notifyCount);

    void setValidateDays(String days);

    void setNotifyTime(String time);

    void setShowStyle(List<NotifyCouponPreEntity.PreShow> styleList);
}
