/*
 * Drives the form for creating a new point-collecting activity or editing an existing one. init
 * picks the mode from the arguments. Create mode starts from the server day with nothing chosen,
 * while modify mode loads the old activity and locks the points and start date. The click handlers
 * update chosenPoints, startTime, endTime and gatherMultiplePoints and push changes to the view.
 * checkEnableBtn decides whether the submit button is active, and clickComplete checks everything
 * again and opens the preview screen with the collected values.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardPreviewActivity;
import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateFragment;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateView;
import in.fenmevan.nearbymerchant.widget.edit.NearEditText;
import in.fenmevan.nearbymerchant.widget.edit.TextViewCondition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * 新建或修改集点活动的表单：集点条件、兑换点数、礼品和活动时间，填好后去预览页
 */
public class MemberCardCreatePresenter extends BasePresenter {

    /**
     * 可选的兑换点数为 1 到 MAX_POINTS
     */
    private static final int MAX_POINTS = 10;

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 86,400,000 ms; used to turn a millisecond span into whole days.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private Context context;

    private MemberCardCreateView view;

    /**
     * Holds create mode until init reads the arguments.
     */
    private int type = MemberCardCreateFragment.TYPE_CREATE_NEW;
    private String activityId;
    private long serverTime;
    private int startDaysLimit;
    private int activityMaxDays;

    /**
     * A chosenPoints or endTime of 0 means nothing has been picked yet; several checks test for
     * exactly that.
     */
    private int chosenPoints;
    private long startTime;
    private long endTime;
    private boolean gatherMultiplePoints;

    @Inject
    public MemberCardCreatePresenter(Context context) {
        this.context = context;
    }

    public void setView(MemberCardCreateView view) {
        this.view = view;
    }

    public void init(Bundle args) {
        if (args == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interaction.finishActivity();
            return;
        }
        type = args.getInt(MemberCardCreateFragment.ARG_TYPE, MemberCardCreateFragment.TYPE_CREATE_NEW);
        if (type == MemberCardCreateFragment.TYPE_MODIFY_OLD) {
            initModify(args);
        } else {
            initCreate(args);
        }
        view.renderUnableBtn();
    }

    private void initCreate(Bundle args) {
        // Falls back to the device clock only when the server time key is missing; the start date
        // then defaults to that day through longToDayMinLong.
        serverTime = args.getLong(MemberCardCreateFragment.ARG_CURRENT_SERVER_TIME, System.currentTimeMillis());
        startDaysLimit = args.getInt(MemberCardCreateFragment.ARG_START_DAYS_LIMIT);
        activityMaxDays = args.getInt(MemberCardCreateFragment.ARG_ACTIVITY_MAX_DAYS);
        startTime = DateUtil.longToDayMinLong(serverTime);
        view.renderStartTime(DateUtil.longToStr(startTime, DATE_PATTERN));
        view.renderCreateNewPointsChooseView(buildPointsModels());
        view.renderBottomBtnText(context.getString(R.string.preview));
        view.unCheckGatherMorePoints();
    }

    /**
     * 修改时点数和开始时间不能改
     */
    private void initModify(Bundle args) {
        activityId = args.getString(MemberCardCreateFragment.ARG_ACTIVITY_ID);
        MemberCardPreviewPcl pcl = args.getParcelable(MemberCardCreateFragment.ARG_INFO_PARCELABLE);
        if (TextUtils.isEmpty(activityId) || pcl == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interaction.finishActivity();
            return;
        }
        serverTime = System.currentTimeMillis();
        startTime = pcl.getStartTime();
        endTime = pcl.getEndTime();
        // Rebuilds the day limit from the saved dates so maxEndTime cannot go past the old end
        // day. If startTime is the start of day 1 and the day end of endTime lies just under 30
        // days later, integer division gives 29, and adding 1 gives 30. startTime plus 29 days
        // then lands on that same end day.
        activityMaxDays = (int) ((DateUtil.longToDayMaxLong(endTime) - startTime) / DAY_MILLIS) + 1;
        chosenPoints = parseInt(pcl.getPointsType());
        gatherMultiplePoints = pcl.isGatherMultiplePoints();
        view.renderStartTime(DateUtil.longToStr(startTime, DATE_PATTERN));
        view.disableStartTimeChoose();
        view.renderExpireTime(DateUtil.longToStr(endTime, DATE_PATTERN));
        view.renderModifyOldPointsChooseView(buildPointsModels());
        view.renderOldActivityInfo(parseInt(pcl.getConditionMoney()), pcl.getPresentsName(),
                parseFloat(pcl.getPresentsPrice()));
        view.renderBottomBtnText(context.getString(R.string.preview));
        if (gatherMultiplePoints) {
            view.checkGatherMorePoints();
        } else {
            view.unCheckGatherMorePoints();
        }
    }

    private List<MemberPointsChooseAdapter.PointsChooseModel> buildPointsModels() {
        List<MemberPointsChooseAdapter.PointsChooseModel> models = new ArrayList<>(MAX_POINTS);
        for (int i = 1; i <= MAX_POINTS; i++) {
            MemberPointsChooseAdapter.PointsChooseModel model = new MemberPointsChooseAdapter.PointsChooseModel();
            model.setNummber(String.valueOf(i));
            // Only the entry equal to chosenPoints is marked, so with 0 none of the ten entries
            // is.
            model.setChoosed(i == chosenPoints);
            models.add(model);
        }
        return models;
    }

    public void clickPointType(int points) {
        // Points cannot change on an existing activity; the alert is shown and the choice is
        // ignored.
        if (type == MemberCardCreateFragment.TYPE_MODIFY_OLD) {
            view.showModifyOldAlert();
            return;
        }
        chosenPoints = points;
        view.renderCreateNewPointsChooseView(buildPointsModels());
        view.textChange();
    }

    /**
     * 开始日期在今天到 startDaysLimit 天后之间
     */
    public void clickStartTime() {
        if (type == MemberCardCreateFragment.TYPE_MODIFY_OLD) {
            return;
        }
        long minTime = DateUtil.longToDayMinLong(serverTime);
        long maxTime = DateUtil.longToDayMaxLong(DateUtil.getNextDayLong(serverTime, startDaysLimit));
        view.showDatePicker(minTime, maxTime, DateUtil.longToDate(startTime), (datePicker, year, month, day) -> {
            startTime = DateUtil.getCalendar(year, month, day).getTimeInMillis();
            view.renderStartTime(DateUtil.longToStr(startTime, DATE_PATTERN));
            // 结束日期须在新的开始日期之后且不超过最长天数
            if (endTime != 0 && (endTime < startTime || endTime > maxEndTime())) {
                endTime = 0;
                view.cleanExpireTime();
            }
        });
    }

    private long maxEndTime() {
        // The start day counts as the first day, hence the minus one: 30 days from day 1 ends on
        // day 30.
        return DateUtil.longToDayMaxLong(DateUtil.getNextDayLong(startTime, activityMaxDays - 1));
    }

    public void clickExpireTime() {
        // When modifying, the earliest end is the later of today and the current end day, so an
        // end date can move later but not earlier; when creating, the earliest end is the start
        // date.
        long minTime = type == MemberCardCreateFragment.TYPE_MODIFY_OLD
                ? Math.max(DateUtil.longToDayMinLong(serverTime), DateUtil.longToDayMinLong(endTime))
                : startTime;
        long maxTime = maxEndTime();
        long selected = endTime == 0 ? minTime : endTime;
        view.showDatePicker(minTime, maxTime, DateUtil.longToDate(selected), (datePicker, year, month, day) -> {
            Calendar calendar = DateUtil.getCalendar(year, month, day);
            // Stored through longToDayMaxLong, the same rounding maxEndTime uses, so a picked last
            // day compares equal to the allowed limit.
            endTime = DateUtil.longToDayMaxLong(calendar.getTimeInMillis());
            view.renderExpireTime(DateUtil.longToStr(endTime, DATE_PATTERN));
        });
    }

    /**
     * 还没选兑换点数时先提示选点数
     */
    public void clickPresetInfo() {
        if (chosenPoints <= 0) {
            view.showToast(context.getString(R.string.member_card_create_choose_points_first));
        }
    }

    /**
     * 勾选“一次消费可集多点”前先提示
     */
    public void clickOncePayMoreGather() {
        // Unchecking happens at once; checking only shows the alert and leaves setting the flag to
        // confirmOncePayMoreGather.
        if (gatherMultiplePoints) {
            gatherMultiplePoints = false;
            view.unCheckGatherMorePoints();
        } else {
            view.showGatherMoreAlert();
        }
    }

    public void confirmOncePayMoreGather() {
        gatherMultiplePoints = true;
        view.checkGatherMorePoints();
    }

    /**
     * 前 fieldCount 个输入框的规则都满足、选了点数和结束日期时按钮可用
     */
    public boolean checkEnableBtn(NearEditText pointPrice, NearEditText presentName,
                                  NearEditText presentPrice, TextView expireTime, int fieldCount) {
        NearEditText[] fields = {pointPrice, presentName, presentPrice};
        boolean enable = chosenPoints > 0 && !TextUtils.isEmpty(expireTime.getText());
        // The loop stops at the first unsatisfied field and never reads past the three fields;
        // with fieldCount 2, the present price is not checked at all.
        for (int i = 0; i < fieldCount && i < fields.length && enable; i++) {
            enable = fields[i].isConditionsSatisfied();
        }
        if (enable) {
            view.renderEnableBtn();
        } else {
            view.renderUnableBtn();
        }
        return enable;
    }

    public void clickComplete(NearEditText pointPrice, NearEditText presentName,
                              NearEditText presentPrice, TextView expireTime) {
        if (chosenPoints <= 0) {
            view.showToast(context.getString(R.string.member_card_create_choose_points_first));
            return;
        }
        // Fields are checked in form order, and only the first failed rule is shown.
        for (NearEditText field : new NearEditText[]{pointPrice, presentName, presentPrice}) {
            TextViewCondition failed = field.findFailedCondition();
            if (failed != null) {
                view.showToast(failed.getErrorMsg());
                return;
            }
        }
        // Both the shown text and the stored endTime are checked; endTime is 0 until a date is
        // picked, or again after clickStartTime drops it.
        if (TextUtils.isEmpty(expireTime.getText()) || endTime == 0) {
            view.showToast(context.getString(R.string.member_card_stop_input_end_time_msg));
            return;
        }
        MemberCardPreviewPcl pcl = new MemberCardPreviewPcl();
        pcl.setConditionMoney(pointPrice.getText().toString().trim());
        pcl.setPointsType(String.valueOf(chosenPoints));
        pcl.setPresentsName(presentName.getText().toString().trim());
        pcl.setPresentsPrice(presentPrice.getText().toString().trim());
        pcl.setStartTime(startTime);
        pcl.setEndTime(endTime);
        pcl.setGatherMultiplePoints(gatherMultiplePoints);
        // Only modify mode passes activityId along with the values.
        Intent intent = type == MemberCardCreateFragment.TYPE_MODIFY_OLD
                ? MemberCardPreviewActivity.getCallIntent(context, pcl, activityId)
                : MemberCardPreviewActivity.getCallIntent(context, pcl);
        interaction.startNearActivityForResult(intent, MemberCardCreateActivity.REQUEST_CODE);
    }

    public boolean handleBack() {
        interaction.finishActivity();
        return true;
    }

    /**
     * Parses through float, so a stored "3.0" gives 3; "2.9" truncates to 2, and null or
     * non-numeric text gives 0.
     */
    private static int parseInt(String text) {
        try {
            return (int) Float.parseFloat(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Null or non-numeric text gives 0.
     */
    private static float parseFloat(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }
}
