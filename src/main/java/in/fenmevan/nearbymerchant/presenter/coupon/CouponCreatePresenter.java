/*
 * Drives the first coupon-creation screen. setView must come before init, because init and every
 * later step call back into the view. init fixes a base time and the start date. Title and
 * money-type setters, along with the start and end date choices, then fill the presenter's state.
 * checkEnableNext recomputes the Next button from that state after each date change. clickNext
 * repeats the same three checks and packs the state into a CouponCreateFormModel for the form
 * activity, which is started for a result.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponCreateFormActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * 新建红包活动的第一步：活动名称、起止日期和红包金额的类型（"1" 固定，"2" 随机），
 * 填好后去填写红包的表单
 */
public class CouponCreatePresenter extends BasePresenter {

    /**
     * Used both for on-screen dates and for the start and end strings handed to the form model.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 常用的活动天数，最后一项为自己选结束日期
     */
    private static final int[] REGULAR_DAYS = {7, 15, 30};

    /**
     * 开始日期最晚在 START_DAYS_LIMIT 天后，活动最长 MAX_ACTIVITY_DAYS 天
     */
    private static final int START_DAYS_LIMIT = 30;
    private static final int MAX_ACTIVITY_DAYS = 90;

    private Context context;

    private CouponCreateView view;

    /**
     * Base "today" for every date bound; fixed in init and never advanced afterwards.
     */
    private long serverTime;
    /**
     * Read from the arguments and passed through unchanged to the form model.
     */
    private String couponType;
    /**
     * Trimmed, and never null because the setter maps null to "".
     */
    private String title = "";
    private long startTime;
    /**
     * Zero means no end date has been chosen yet; checkEnableNext, chooseRegularEndTime and
     * clickNext all test for zero.
     */
    private long endTime;
    private String moneyType;

    @Inject
    public CouponCreatePresenter(Context context) {
        this.context = context;
    }

    public void setView(CouponCreateView view) {
        this.view = view;
    }

    /**
     * 服务端时间为 0 时用本机时间
     */
    public void init(Bundle args) {
        // A missing bundle or a value of 0 or below falls back to the device clock, so the date
        // bounds always have a base.
        serverTime = args == null ? 0 : args.getLong(CouponCreateFragment.ARG_CURRENT_SERVER_TIME, 0);
        if (serverTime <= 0) {
            serverTime = System.currentTimeMillis();
        }
        couponType = args == null ? null : args.getString(CouponCreateFragment.ARG_COUPON_TYPE);
        // Normalized with longToDayMinLong, the same helper clickStartTimeChoose uses for the
        // picker minimum, so the default start equals the earliest start that can be picked.
        startTime = DateUtil.longToDayMinLong(serverTime);
        view.renderActivityStartTime(DateUtil.longToStr(startTime, DATE_PATTERN));
        view.startFocusTitleInput();
        // On a fresh screen the title is empty and endTime is 0, so this call turns off the date
        // hint and disables Next.
        checkEnableNext();
    }

    public void setCouponActivityTitle(String title) {
        // Neither setter calls checkEnableNext, so the Next button only updates when the view
        // calls it afterwards.
        this.title = title == null ? "" : title.trim();
        if (TextUtils.isEmpty(this.title)) {
            view.startFocusTitleInput();
        } else {
            view.stopFocusTitleInput();
        }
    }

    public void setCouponMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    /**
     * 名称、结束日期和金额类型都有了才能下一步；名称有了还没选结束日期时提示选日期
     */
    public void checkEnableNext() {
        boolean hasTitle = !TextUtils.isEmpty(title);
        // Example: a title of "Sale" with endTime 0 highlights the date chooser; once an end date
        // is set the highlight clears, and Next is enabled only if moneyType is also non-empty.
        if (hasTitle && endTime == 0) {
            view.startTimeChooseFocus();
        } else {
            view.stopTimeChooseFocus();
        }
        view.enableNext(hasTitle && endTime != 0 && !TextUtils.isEmpty(moneyType));
    }

    public List<String> getRegularEndTimeChooseList() {
        // One slot more than REGULAR_DAYS for the custom entry; its index, REGULAR_DAYS.length,
        // falls through to the picker branch in chooseRegularEndTime.
        List<String> list = new ArrayList<>(REGULAR_DAYS.length + 1);
        for (int days : REGULAR_DAYS) {
            list.add(context.getString(R.string.common_day_with_days, days));
        }
        list.add(context.getString(R.string.coupon_create_custom_end_time));
        return list;
    }

    public void chooseRegularEndTime(int index) {
        if (index >= 0 && index < REGULAR_DAYS.length) {
            // The offset is the day count minus one, so the start day counts as the first day:
            // index 0 passes 6 for the 7-day choice.
            setEndTime(DateUtil.longToDayMaxLong(DateUtil.getNextDayLong(startTime, REGULAR_DAYS[index] - 1)));
        } else {
            // Any other index, including the custom entry and negative values, opens the picker.
            // Its range runs from the start to offset MAX_ACTIVITY_DAYS - 1 (89), and it opens on
            // the current end date or on the start date if none has been chosen.
            long minDate = startTime;
            long maxDate = DateUtil.longToDayMaxLong(DateUtil.getNextDayLong(startTime, MAX_ACTIVITY_DAYS - 1));
            long defaultDate = endTime == 0 ? startTime : endTime;
            view.showEndDatePicker(minDate, maxDate, DateUtil.longToStr(defaultDate, DATE_PATTERN));
        }
    }

    public void clickStartTimeChoose() {
        long minDate = DateUtil.longToDayMinLong(serverTime);
        // Unlike the end-date limit, the full START_DAYS_LIMIT (30) is passed as the offset, and
        // it is measured from serverTime rather than from the chosen start.
        long maxDate = DateUtil.longToDayMaxLong(DateUtil.getNextDayLong(serverTime, START_DAYS_LIMIT));
        view.showStartDatePicker(minDate, maxDate, DateUtil.longToStr(startTime, DATE_PATTERN));
    }

    public void chooseStartTime(int year, int month, int day) {
        // year, month and day are passed to DateUtil.getCalendar exactly as the picker supplies
        // them.
        startTime = DateUtil.getCalendar(year, month, day).getTimeInMillis();
        view.renderStartTime(DateUtil.longToStr(startTime, DATE_PATTERN));
        // 结束日期早于新的开始日期或超过最长天数时要重选
        if (endTime != 0 && (endTime < startTime
                || endTime > DateUtil.longToDayMaxLong(DateUtil.getNextDayLong(startTime, MAX_ACTIVITY_DAYS - 1)))) {
            // Example: if the end is on day 20 and the start moves to day 25, endTime is reset to
            // 0, the end text is blanked, and the checkEnableNext below disables Next.
            endTime = 0;
            view.renderEndTimeText("");
        }
        checkEnableNext();
    }

    public void chooseEndTime(int year, int month, int day) {
        Calendar calendar = DateUtil.getCalendar(year, month, day);
        // Normalized with longToDayMaxLong like the regular choices, so the comparisons in
        // chooseStartTime compare values of the same kind.
        setEndTime(DateUtil.longToDayMaxLong(calendar.getTimeInMillis()));
    }

    /**
     * Single path for every end-date change: it stores the value, renders it and rechecks Next.
     */
    private void setEndTime(long time) {
        endTime = time;
        view.renderEndTimeText(DateUtil.longToStr(endTime, DATE_PATTERN));
        checkEnableNext();
    }

    public void showExitDialog() {
        view.hideSoftKeyBoard();
        // Confirming finishes the hosting activity; cancel does nothing, so the user stays on the
        // screen with their input intact.
        interaction.showNormalDialog(context.getString(R.string.coupon_create_exit_tip),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        interaction.finishActivity();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 红包活动的帮助，是一个 H5 页面
     */
    public void clickHelp() {
        // When getIntentByKey returns null, nothing is started.
        Intent intent = HybridUtil.getIntentByKey(context, "coupon_create_help", "", true);
        if (intent != null) {
            interaction.startNearActivity(intent);
        }
    }

    public void clickNext() {
        // Repeats the enable check so that a click arriving while state is incomplete sends
        // nothing.
        if (TextUtils.isEmpty(title) || endTime == 0 || TextUtils.isEmpty(moneyType)) {
            return;
        }
        CouponCreateFormModel formModel = new CouponCreateFormModel();
        formModel.setCouponType(couponType);
        formModel.setCurrentServerTime(serverTime);
        formModel.setTitle(title);
        formModel.setMoneyType(moneyType);
        // Both dates travel as yyyy-MM-dd strings, so the time of day stored in startTime and
        // endTime is not passed on.
        formModel.setStartTime(DateUtil.longToStr(startTime, DATE_PATTERN));
        formModel.setEndTime(DateUtil.longToStr(endTime, DATE_PATTERN));
        // The result comes back to the hosting activity under
        // CouponCreateActivity.ARG_REQUEST_CODE.
        interaction.startNearActivityForResult(CouponCreateFormActivity.getCallIntent(context, formModel),
                CouponCreateActivity.ARG_REQUEST_CODE);
    }
}
