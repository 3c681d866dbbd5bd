/*
 * Contract for a screen that creates shop notices, fed a rule, content and formatted start and end
 * dates.
 */
package in.fenmevan.nearbymerchant.view.shopnotice;

import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.Date;

public interface ShopNoticeCreateView extends BaseLogicView {
    void renderRule(ShopNoticeRule rule);

    void setContent(String content);

    void setStartDate(String date);

    void setEndDate(String date);

    /**
     * Date bounds come in as long values and the initial pick as a Date.
     */
    void showDatePick(long minDate, long maxDate, Date date);

    void showCacheConfirmDialog(ShopNoticeCreateEntity entity);
}
