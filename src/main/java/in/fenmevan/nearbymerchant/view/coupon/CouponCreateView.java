/*
 * Coupon creation form contract. The presenter reads the title back through getTitle, moves focus
 * between the title and time inputs, opens start or end date pickers with long bounds and a
 * default date string, and enables the next step.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface CouponCreateView extends BaseLogicView {
    void startFocusTitleInput();

    void stopFocusTitleInput();

    void startTimeChooseFocus();

    void stopTimeChooseFocus();

    String getTitle();

    void renderActivityStartTime(String time);

    void showEndDatePicker(long minDate, long maxDate, String defaultDate);

    void showStartDatePicker(long minDate, long maxDate, String defaultDate);

    void showExitDialog();

    void renderEndTimeText(String time);

    void renderStartTime(String time);

    void enableNext(boolean enable);

    void hideSoftKeyBoard();
}
