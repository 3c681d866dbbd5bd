/*
 * Member card stop form contract: word count, end time text, confirm button state, a date picker
 * bounded by min and max times, and a confirm alert.
 */
package in.fenmevan.nearbymerchant.view;

import java.util.Date;

public interface MemberCardStopView extends BaseUiLogicView {
    void renderWordsNum(String text);

    void renderEndTimeText(String endTimeText);

    void renderEnableConfirm();

    void renderUnableConfirm();

    void showDatePicker(long minTime, long maxTime, Date defaultDate);

    void showConfirmAlert();

    interface InteractionListener extends Interaction {
        void setResultOk();
    }
}
