/*
 * Lets the user pick a custom start and end time for a query and returns both to the calling
 * activity. onActivityCreated turns the "start_time" and "end_time" argument strings into an
 * allowed range (minCalendar to maxCalendar) and a default selection. The dialogs read the shared
 * Calendar fields, and the confirm handler returns them; each pick updates these fields in place.
 * Picking a start moves the end to the end of that start's month and fixes endLimitCalendar as the
 * end dialog's upper bound.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.ChooseTimeDialog;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;

import java.util.Calendar;

public class ChooseTimeFragment extends BaseFragment {
    @InjectView(R.id.tv_confirm)
    TextView tvConfirm;
    @InjectView(R.id.tv_start_time)
    BoldTextView tvStartTime;
    @InjectView(R.id.tv_end_time)
    BoldTextView tvEndTime;

    private ChooseTimeDialog startTimeDialog;
    private ChooseTimeDialog endTimeDialog;

    /**
     * minCalendar and maxCalendar bound the start dialog, and maxCalendar also caps the end; max
     * is pushed to 23:59:59 of its day.
     */
    private Calendar minCalendar = Calendar.getInstance();
    private Calendar maxCalendar = Calendar.getInstance();
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * Upper bound for the end dialog. It keeps its creation value, the current time, until
     * applyStartTime sets it after a start pick.
     */
    private Calendar endLimitCalendar = Calendar.getInstance();

    public static ChooseTimeFragment newInstance(Bundle bundle) {
        ChooseTimeFragment fragment = new ChooseTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_time, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        String minStr = bundle.getString("start_time");
        String maxStr = bundle.getString("end_time");

        // A missing end bound means now, so the range ends today.
        if (TextUtils.isEmpty(maxStr)) {
            maxStr = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss");
        }

        long minLong = DateUtil.strToLong(minStr, "yyyy-MM-dd HH:mm:ss");
        long maxLong = DateUtil.strToLong(maxStr, "yyyy-MM-dd HH:mm:ss");
        // Keeps the range from being inverted: if the end argument is earlier than the start, both
        // bounds collapse to the start instant.
        if (maxLong < minLong) {
            maxLong = minLong;
        }

        minCalendar.setTimeInMillis(minLong);
        maxCalendar.setTimeInMillis(maxLong);

        maxCalendar.set(Calendar.HOUR_OF_DAY, 23);
        maxCalendar.set(Calendar.MINUTE, 59);
        maxCalendar.set(Calendar.SECOND, 59);

        // The end bound's day of month chooses the default range. For example, on the 15th the
        // start defaults to the 1st at 00:00 and the end to the 14th at 23:59, covering the
        // month's first day up to the day before.
        int day = maxCalendar.get(Calendar.DAY_OF_MONTH);

        startCalendar.setTimeInMillis(maxLong);
        endCalendar.setTimeInMillis(maxLong);

        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.SECOND, 0);

        if(day > 1) {
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            int month = startCalendar.get(Calendar.MONTH);
            startCalendar.set(Calendar.MONTH, month - 1);
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);

        endCalendar.set(Calendar.DAY_OF_MONTH, day - 1);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);

        // The defaults are clamped to the lower bound. An end that falls before it is replaced by
        // maxCalendar, the last second of the end bound's day.
        if(startCalendar.getTimeInMillis() < minCalendar.getTimeInMillis()) {
            startCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        }

        if(endCalendar.getTimeInMillis() < minCalendar.getTimeInMillis()) {
            endCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }

        tvStartTime.setText(DateUtil.dateToStr(startCalendar.getTime(), "yyyy年M月d日 HH:mm"));
        tvEndTime.setText(DateUtil.dateToStr(endCalendar.getTime(), "yyyy年M月d日 HH:mm"));
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.title_custom_query));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setShowRight(false);
        appBar.setBackgroundResourceX(R.color.palette_white);
    }

    @OnClick(R.id.tv_start_time)
    void clickStartTime() {
        if(startTimeDialog == null) {
            startTimeDialog = DialogFactory.getChooseTimeDialogBuilder().setTitle(getString(R.string.select_start_time))
                    .setBtnClickListener(new ChooseTimeDialog.Builder.BtnClickListener() {
                        @Override
                        public void onConfirm(long time) {
                            applyStartTime(time);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).build(getActivity());
        }
        // The same Calendar objects are passed on every open, so the dialog gets the latest bounds
        // and current start.
        startTimeDialog.setStartTime(minCalendar, maxCalendar, startCalendar);
        startTimeDialog.show();
    }

    @OnClick(R.id.tv_end_time)
    void clickEndTime() {
        if(endTimeDialog == null) {
            endTimeDialog = DialogFactory.getChooseTimeDialogBuilder().setTitle(getString(R.string.select_end_time))
                    .setBtnClickListener(new ChooseTimeDialog.Builder.BtnClickListener() {
                        @Override
                        public void onConfirm(long time) {
                            // Adds 59 seconds, so an end picked on a whole minute covers that
                            // whole minute.
                            endCalendar.setTimeInMillis(time + 59 * 1000);
                            tvEndTime.setText(DateUtil.dateToStr(endCalendar.getTime(), "yyyy年M月d日 HH:mm"));
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).build(getActivity());
        }
        // The chosen start is passed as the end dialog's lower bound and endLimitCalendar as its
        // upper bound.
        endTimeDialog.setStartTime(startCalendar, endLimitCalendar, endCalendar);
        endTimeDialog.show();
    }

    @OnClick(R.id.tv_confirm)
    void clickConfirm() {
        NearStatistic.onSdkEvent(getContext(), "ORDERLIST_DATE_CUSTOM_CONFIRM_COUNT");
        Intent intent = new Intent();
        // The results are epoch milliseconds in long extras, not the formatted strings this screen
        // received as arguments.
        intent.putExtra("start_time", startCalendar.getTimeInMillis());
        intent.putExtra("end_time", endCalendar.getTimeInMillis());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Sets the start and moves the end to 23:59 on the last day of that start's month, clamped to
     * maxCalendar. It then stores that end as endLimitCalendar, so later end picks stay within
     * that month and the allowed range.
     */
    private void applyStartTime(long time) {
        startCalendar.setTimeInMillis(time);

        endCalendar.setTimeInMillis(time);
        // The day is set to 1 before adding a month so a start late in the month cannot spill into
        // the wrong month. For example, a start on the 10th of a 30-day month goes to the 1st,
        // then to the 1st of the next month, then back one day to the 30th.
        endCalendar.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar.add(Calendar.MONTH, 1);
        endCalendar.add(Calendar.DAY_OF_MONTH, -1);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);

        if(endCalendar.getTimeInMillis() > maxCalendar.getTimeInMillis()) {
            endCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }
        endLimitCalendar.setTimeInMillis(endCalendar.getTimeInMillis());

        tvStartTime.setText(DateUtil.dateToStr(startCalendar.getTime(), "yyyy年M月d日 HH:mm"));
        tvEndTime.setText(DateUtil.dateToStr(endCalendar.getTime(), "yyyy年M月d日 HH:mm"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment does not hold them after its view is destroyed.
        ButterKnife.reset(this);
    }
}
