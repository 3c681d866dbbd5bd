/*
 * Second step of creating a special sale. The user picks, with a seek bar, how many days the sale
 * can be redeemed and a daily redemption time window, then opens a preview. The arguments carry
 * the sale model, the server time, the maximum day count and the rule strings. readArguments loads
 * them into fields and initView configures the seek bar and rule notes from them, so readArguments
 * must run first. Seek-bar callbacks fill the redeem dates and the time dialog fills the redeem
 * times. The preview button validates the window, writes timestamps into the sale model and starts
 * the preview activity through the host's Interaction.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSalePreOrDetailActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeChooseDialog;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeSetListener;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.widget.DraTextView;
import in.fenmevan.nearbymerchant.widget.SeekBarCustom;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpecialSaleCreate2Fragment extends BaseFragment implements SeekBarCustom.OnSeekBarChanged {

    /**
     * Bundle keys shared by newInstance when writing the arguments and by readArguments when
     * reading them back.
     */
    protected static final String PARAM_CREATE_MODEL = "create_model";
    protected static final String PARAM_SERVER_TIME = "server_time";
    protected static final String PARAM_MAX_EXPIRE_DAYS = "max_expire_days";
    protected static final String PARAM_RULES = "rules";
    private final String timeSeparator = ":";
    private final String defaultStartTime = "5:0";
    /**
     * Fallback times in "hour:minute" form, used to preset the dialog before the user has chosen a
     * time; they match the DEFAULT_* constants below.
     */
    private final String defaultEndTime = "22:59";
    public static final int DEFAULT_START_HOUR = 5;
    public static final int DEFAULT_START_MIN = 0;
    public static final int DEFAULT_END_HOUR = 22;
    public static final int DEFAULT_END_MIN = 59;

    private TimeChooseDialog timeChooseDialog;

    /**
     * These hold "HH:mm" strings from the dialog and "yyyy-MM-dd" strings from the seek bar; the
     * preview combines them into timestamps.
     */
    private String redeemStartTime, redeemEndTime;
    private String redeemStartDate, redeemEndDate;
    private Interaction interaction;

    private SpecialSaleModel saleModel;
    private Date serverTime;
    private int maxExpireDays;
    private List<String> rules;

    @InjectView(R.id.seek_bar)
    protected SeekBarCustom seekBar;
    @InjectView(R.id.tv_max_days)
    protected TextView tvMaxDays;
    @InjectView(R.id.tv_redeem_days)
    protected TextView tvRedeemDays;
    @InjectView(R.id.tv_redeem_duration)
    protected TextView tvRedeemDuration;
    @InjectView(R.id.tv_redeem_time)
    TextView tvRedeemTime;
    @InjectView(R.id.tv_preview)
    TextView tvPreview;
    @InjectView(R.id.ll_note)
    LinearLayout llNote;

    public static SpecialSaleCreate2Fragment newInstance(SpecialSaleModel createModel, Date serverTime, int maxExpireDays, List<String> rules) {
        SpecialSaleCreate2Fragment fragment = new SpecialSaleCreate2Fragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_CREATE_MODEL, createModel);
        args.putSerializable(PARAM_SERVER_TIME, serverTime);
        args.putInt(PARAM_MAX_EXPIRE_DAYS, maxExpireDays);
        // rules is cast to ArrayList, so callers must pass an ArrayList or null.
        args.putStringArrayList(PARAM_RULES, (ArrayList<String>) rules);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restored state usually lacks these keys, so the fields are read from the fragment
        // arguments again.
        readArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_specialsale_create2, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof Interaction) {
            // interaction stays null when the host activity does not implement Interaction, and
            // then the preview button validates but never starts the preview.
            interaction = (Interaction) getActivity();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must be read before initView, which uses maxExpireDays and rules.
        readArguments(getArguments());
        initView();
        // In this class isFromCreate returns 0, so seek-bar progress updates the chosen days at
        // once instead of waiting for the first touch.
        if (isFromCreate() == 0) {
            daysChanged = true;
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.special_sale_setting_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (v) -> getActivity().onBackPressed());
    }

    private void readArguments(Bundle arguments) {
        // This statistic event is recorded on every call, and the method runs from both
        // onActivityCreated and onViewStateRestored.
        NearStatistic.onSdkEventWithAccountRole(getContext(), "SALE_CREATE_NEXT_PAGE");
        if (arguments != null) {
            saleModel = arguments.getParcelable(PARAM_CREATE_MODEL);
            serverTime = (Date) arguments.getSerializable(PARAM_SERVER_TIME);
            maxExpireDays = arguments.getInt(PARAM_MAX_EXPIRE_DAYS);
            rules = arguments.getStringArrayList(PARAM_RULES);
        }
    }

    protected void initView() {
        // The seek bar maximum and the label both come from maxExpireDays, so the user cannot
        // choose more days than the server allows.
        tvMaxDays.setText(getString(R.string.common_day_with_days, maxExpireDays));
        seekBar.setChangedListener(this);
        seekBar.setMaxValue(maxExpireDays);
        setRules(rules);
        // Preview starts gray because no redemption time has been chosen yet.
        setPreviewEnabled(false);
    }

    protected void setChosenDays(int days, String start, String end) {
        tvRedeemDays.setText(getString(R.string.common_day_with_days, days));
        redeemStartDate = start;
        redeemEndDate = end;
        // Each date is reformatted from yyyy-MM-dd into the display pattern before it fills the
        // duration text.
        tvRedeemDuration.setText(getString(R.string.pl_to_pl,
                DateUtil.transferFormat(start, "yyyy-MM-dd", "M\u6708d\u65e5"),
                DateUtil.transferFormat(end, "yyyy-MM-dd", "M\u6708d\u65e5")));
    }

    @OnClick(R.id.tv_redeem_time)
    public void onClickChosenTime() {
        // The dialog is built once and reused; its listener turns the picked values into
        // zero-padded "HH:mm" strings, for example 9 and 5 become "09:05".
        if (timeChooseDialog == null) {
            timeChooseDialog = (TimeChooseDialog) DialogFactory.getTimeChooseDialogBuilder()
                    .setStartTime(DEFAULT_START_HOUR, DEFAULT_START_MIN)
                    .setEndTime(DEFAULT_END_HOUR, DEFAULT_END_MIN)
                    .build(getContext(), new TimeSetListener() {
                        @Override
                        public void onSetTime(int startHour, int startMinute, int endHour, int endMinute) {
                            setRedeemTime(padTimeUnit(startHour) + timeSeparator + padTimeUnit(startMinute),
                                    padTimeUnit(endHour) + timeSeparator + padTimeUnit(endMinute));
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
        // The dialog is preset to the last chosen window, or to the defaults if there is none;
        // "5:0" splits into "5" and "0", which parse to 5 and 0.
        String[] startTimes = getStartTimeParts();
        String[] endTimes = getEndTimeParts();
        timeChooseDialog.show();
        timeChooseDialog.setCurrentTime(Integer.parseInt(startTimes[0]), Integer.parseInt(startTimes[1]),
                Integer.parseInt(endTimes[0]), Integer.parseInt(endTimes[1]));
    }

    protected void setRedeemTime(String start, String end) {
        redeemStartTime = start;
        redeemEndTime = end;
        tvRedeemTime.setText(getString(R.string.pl_to_pl, start, end));
        // The preview turns orange only when the start time is strictly before the end time.
        setPreviewEnabled(TextUtils.isEmpty(getTimeError()));
    }

    @OnClick(R.id.tv_preview)
    public void onClickPreviewBtn() {
        String error = getTimeError();
        // The error is checked again here because a gray preview button still receives clicks.
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        } else {
            String startTime = DateUtil.dateToStr(serverTime, "yyyy-MM-dd HH:mm:ss");
            // Timestamps are the stored date, a space, the "HH:mm" time and ":00"; a 09:05 start
            // gives the start date followed by " 09:05:00".
            String redeemStartTimeStamp = redeemStartDate + " " + this.redeemStartTime + ":00";
            String redeemEndTimeStamp = redeemEndDate + " " + this.redeemEndTime + ":00";
            saleModel.setStart_time(startTime);
            // The sale's end time is the same value as the redemption end timestamp, while its
            // start time is the formatted server time.
            saleModel.setEnd_time(redeemEndTimeStamp);
            saleModel.setRedeem_start_time(redeemStartTimeStamp);
            saleModel.setRedeem_end_time(redeemEndTimeStamp);
            if (interaction != null) {
                // Values 1 and 2 of isFromCreate pick which preview statistic is recorded; 0
                // records none.
                if (isFromCreate() == 1) {
                    NearStatistic.onSdkEvent(getActivity(), "SALE_REEDIT_PREVIEW_COUNT");
                } else if (isFromCreate() == 2) {
                    NearStatistic.onSdkEvent(getActivity(), "SALE_DETAILS_REEDIT_PREVIEW_COUNT");
                }

                // Request code 1 identifies the preview result when it comes back to the host.
                interaction.startNearActivityForResult(SpecialSalePreOrDetailActivity.getCallingIntent(getActivity(), true,
                        isFromCreate(), saleModel), 1);
            }
        }
    }


    private String[] getStartTimeParts() {
        return TextUtils.isEmpty(redeemStartTime) ? defaultStartTime.split(timeSeparator) : redeemStartTime.split(timeSeparator);
    }

    private String[] getEndTimeParts() {
        return TextUtils.isEmpty(redeemEndTime) ? defaultEndTime.split(timeSeparator) : redeemEndTime.split(timeSeparator);
    }

    private void setPreviewEnabled(boolean enabled) {
        // Only the background colour changes; clicks are still delivered either way.
        if (enabled) {
            tvPreview.setBackgroundResource(R.color.palette_orange);
        } else {
            tvPreview.setBackgroundResource(R.color.palette_gray);
        }
    }

    /**
     * 检测错误 ，这里仅校验时间
     */
    private String getTimeError() {
        // An empty string means the window is valid, and callers test it with TextUtils.isEmpty.
        String error = "";
        if (!TextUtils.isEmpty(redeemStartTime) && !TextUtils.isEmpty(redeemEndTime)) {
            // Both times are placed on today's date so that only hour and minute are compared; the
            // stored strings are non-empty here, so the parts are the chosen values.
            Calendar calendar = DateUtil.getCalendar(DateUtil.getNowDate());
            String[] startTimes = getStartTimeParts();
            String[] endTimes = getEndTimeParts();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(startTimes[0]));
            calendar.set(Calendar.MINUTE, Integer.valueOf(startTimes[1]));
            long start = calendar.getTimeInMillis();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(endTimes[0]));
            calendar.set(Calendar.MINUTE, Integer.valueOf(endTimes[1]));
            long end = calendar.getTimeInMillis();
            // Equal or reversed times are rejected: 22:00 to 09:00, or 10:00 to 10:00, both give
            // the correct-time error.
            if (start >= end) {
                error = getString(R.string.notify_ss_please_choose_correct_time);
            }
        } else {
            error = getString(R.string.notify_ss_please_choose_time);
        }
        return error;
    }

    public void setRules(List<String> rules) {
        // A null list adds nothing; otherwise each rule is parsed as HTML and appended to llNote
        // as its own row with a small dot icon.
        if (rules != null) {
            for (String rule : rules) {
                DraTextView tvRule = new DraTextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // ScreenUtil.dip2px converts the 15 dp top margin and the 5 dp icon padding to
                // pixels for this screen.
                layoutParams.setMargins(0, ScreenUtil.dip2px(getContext(), 15), 0, 0);
                tvRule.setLayoutParams(layoutParams);
                tvRule.setLeftDrawables(ResourceUtil.getDrawable(getResources(), R.drawable.shape_circle_purple_dot_small));
                tvRule.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 5));
                tvRule.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_black));
                tvRule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvRule.setText(Html.fromHtml(rule));
                llNote.addView(tvRule);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.reset runs the injector's reset, which sets every bound view field to null.
        ButterKnife.reset(this);
    }

    /**
     * 是否从创建界面过来的
     */
    public int isFromCreate() {
        // The return value drives two choices: 0 turns on daysChanged in onActivityCreated, and 1
        // or 2 choose the preview statistic event.
        return 0;
    }

    /**
     * Seek-bar progress is ignored until this is true. It becomes true on the first touch, or
     * right away in onActivityCreated when isFromCreate is 0.
     */
    private boolean daysChanged = false;

    @Override
    public void onProgressChanged(SeekBarCustom seekBarCustom, int value) {
        if (daysChanged) {
            // The start date is serverTime offset by 1 day and the end date is serverTime offset
            // by value days, both through DateUtil.getNextDay and formatted as yyyy-MM-dd; a value
            // of 3 spans the day after serverTime to three days after it.
            setChosenDays(value, DateUtil.longToStr(DateUtil.getNextDay(serverTime.getTime(), 1,
                    "days"), "yyyy-MM-dd"),
                    DateUtil.longToStr(DateUtil.getNextDay(serverTime.getTime(), value, "days"),
                            "yyyy-MM-dd"));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBarCustom seekBarCustom) {
        // Touching the bar opens the gate, so this progress change and all later ones update the
        // chosen dates.
        daysChanged = true;
    }

    @Override
    public void onEndTrackingTouch(SeekBarCustom seekBarCustom) {

    }

    private String padTimeUnit(int minute) {
        // Pads to two digits, so 7 gives "07" and 12 stays "12"; it is used for hours as well as
        // minutes.
        return minute < 10 ? "0" + minute : String.valueOf(minute);
    }
}
