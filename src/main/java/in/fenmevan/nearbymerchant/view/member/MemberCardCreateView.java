/*
 * Member card activity form contract. The presenter shows date pickers and renders the chosen
 * times, fills the points options for a new or a modified activity, enables or disables the submit
 * button, toggles the gather-more-points option, and reports a failed TextViewCondition.
 */
package in.fenmevan.nearbymerchant.view.member;

import android.app.DatePickerDialog;

import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.view.BaseLogicView;
import in.fenmevan.nearbymerchant.widget.edit.TextViewCondition;

import java.util.Date;
import java.util.List;

public interface MemberCardCreateView extends BaseLogicView {
    /**
     * The chosen date comes back through the given listener, not through a return value.
     */
    void showDatePicker(long minTime, long maxTime, Date selectTime, DatePickerDialog.OnDateSetListener listener);

    void renderExpireTime(String expireTime);

    void renderStartTime(String startTime);

    void renderCreateNewPointsChooseView(List<MemberPointsChooseAdapter.PointsChooseModel> models);

    void renderModifyOldPointsChooseView(List<MemberPointsChooseAdapter.PointsChooseModel> models);

    void renderEnableBtn();

    void renderUnableBtn();

    /**
     * Prefills an existing activity with its points, preset product name and price as a float.
     */
    void renderOldActivityInfo(int points, String presetPrdName, float presetPrdPrice);

    void renderBottomBtnText(String text);

    void showModifyOldAlert();

    void unCheckGatherMorePoints();

    void checkGatherMorePoints();

    void showGatherMoreAlert();

    void disableStartTimeChoose();

    void cleanExpireTime();

    void conditionError(TextViewCondition error);

    void textChange();
}
