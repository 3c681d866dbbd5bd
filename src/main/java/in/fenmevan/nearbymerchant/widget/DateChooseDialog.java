/*
 * Lets the user pick a year, a month and an optional day for a trade query from three linked
 * lists, bounded by a start time and an end time. setStartTime must run before the dialog is first
 * shown, because it builds the adapters that onCreate attaches. setShowRecentButton must come
 * before setStartTime for the month list to get the recent entry. Clicking a year rebuilds the
 * month and day lists, and clicking a month rebuilds the day list; each builder refills a shared
 * list that the getSelected methods read by index. Confirm packs the choice into a TradeTimeEntity
 * for the listener, while custom query hands back the raw bounds.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;
import in.fenmevan.nearbymerchant.ui.adapter.DateChooseAdapter;
import in.fenmevan.nearbymerchant.utils.TradeUtil;

import java.util.ArrayList;

/**
 * 账单查询时间选择弹框
 */
public class DateChooseDialog extends Dialog {

    private Context      context;
    @InjectView(R.id.date_lv_year)
    ListView             lvYear;
    @InjectView(R.id.date_lv_month)
    ListView             lvMonth;
    @InjectView(R.id.date_lv_day)
    ListView             lvDay;
    private DateChooseAdapter yearAdapter;
    private DateChooseAdapter monthAdapter;
    private DateChooseAdapter dayAdapter;
    private DialogOkListener  okListener;
    /**
     * The builders clear and refill these same instances and return them, and the getSelected
     * methods read whatever they currently hold.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> monthList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private String            startTime;
    private String            endTime;
    private int               startYear;
    private int               endYear;
    private int               startMonth;
    private int               endMonth;
    private String recentText;
    /**
     * These are the positions last clicked in each list, starting at 0, which is the newest year
     * and the first month entry. getSelectedDay treats a dayIndex of 0 as "no specific day".
     */
    private int             yearIndex = 0;
    private int             monthIndex = 0;
    private int             dayIndex;

    public DateChooseDialog(Context context) {
        super(context);
        initialize(context);
    }

    public DateChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initialize(context);
    }

    public DateChooseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initialize(context);
    }

    private boolean showRecentButton = false;

    private void initialize(Context context) {
        this.context = context;
        // This is loaded once here because buildMonthList, buildDayList and clickBtnOk all compare
        // labels against it.
        recentText = context.getString(R.string.trade_list_recent);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_choose, null);
        setContentView(view);
        ButterKnife.inject(this, view);
        //设置宽高
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the screen width minus 20dp on each side. Height is three fifths of the screen
        // height, e.g. a 1920px screen gives 1152px.
        params.width = ScreenUtil.getScreenWidth(context) - 2 * ScreenUtil.dip2px(getContext(), 20);
        params.height = 3 * ScreenUtil.getScreenHeight(context) / 5;
        getWindow().setAttributes(params);

        // The adapters exist only after setStartTime has run, so it must be called before the
        // dialog is first shown.
        lvYear.setAdapter(yearAdapter);
        lvMonth.setAdapter(monthAdapter);
        lvDay.setAdapter(dayAdapter);


    }

    @OnClick(R.id.tv_confirm)
    void clickBtnOk() {
        dismiss();
        TradeTimeEntity tradeTimeEntity = new TradeTimeEntity();
        // Choosing the recent entry gives time type 1, with the label as the original time and no
        // start or end bounds set.
        if (getSelectedMonth().equals(recentText)) {
            tradeTimeEntity.setTimeType(1);
            tradeTimeEntity.setOriginalTime(recentText);
        } else if (getSelectedMonth().equals(R.string.all)) {
            String timeStr = getSelectedYear() + getSelectedMonth() + getSelectedDay();
            tradeTimeEntity.setTimeType(2);
            tradeTimeEntity.setOriginalTime(timeStr);
            timeStr = getSelectedYear() + getSelectedMonth();
            tradeTimeEntity.setMonthTime(DateUtil.transferFormat(timeStr, "yyyy年MM月", "yyyyMM"));
        } else {
            // Otherwise the result is type 0: the year, month and day labels are concatenated, and
            // that string is both stored and passed to TradeUtil for its start and end bounds.
            tradeTimeEntity.setTimeType(0);
            String timeStr = getSelectedYear() + getSelectedMonth() + getSelectedDay();
            String[] time;
            // The day suffix appears only when a specific day was picked, because getSelectedDay
            // returns an empty string for the all-days entry. So its presence decides between
            // bounds for one day and bounds for the whole month.
            if (timeStr.contains(context.getString(R.string.day))) {
                time = TradeUtil.getStartAndEndTimeOfDay(timeStr);
            } else {
                time = TradeUtil.getStartAndEndTimeOfMonth(timeStr);
            }
            tradeTimeEntity.setOriginalTime(timeStr);
            tradeTimeEntity.setStartTime(time[0]);
            tradeTimeEntity.setEndTime(time[1]);
        }
        if (okListener != null) {
            okListener.clickOkButton(tradeTimeEntity);
        }
    }

    /**
     * The stored start and end strings are passed through unchanged, not narrowed by the current
     * list selection.
     */
    @OnClick(R.id.tv_custom_query)
    void clickCustomQuery() {
        dismiss();
        if (okListener != null) {
            okListener.clickCustomQuery(startTime, endTime);
        }
    }



    public void setDialogOkListener(DialogOkListener okListener) {
        this.okListener = okListener;
    }

    /**
     * currentTime becomes the lower bound, and an empty or null tradeTime makes the upper bound
     * the current moment. Both strings are parsed with the yyyy-MM-dd HH:mm:ss pattern. The
     * adapters are then built in order, each reading the selection of the list before it.
     * yearIndex, monthIndex and dayIndex are not reset here.
     */
    public void setStartTime(String currentTime, String tradeTime) {
        startTime = currentTime;
        startYear = DateUtil.getYearOfTime(startTime, "yyyy-MM-dd HH:mm:ss");
        if (TextUtils.isEmpty(tradeTime)) {
            endTime = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss");
        } else {
            endTime = tradeTime;
        }
        endYear = DateUtil.getYearOfTime(endTime, "yyyy-MM-dd HH:mm:ss");
        startMonth = DateUtil.getMonthOfTime(startTime, "yyyy-MM-dd HH:mm:ss");
        endMonth = DateUtil.getMonthOfTime(endTime, "yyyy-MM-dd HH:mm:ss");
        yearAdapter = new DateChooseAdapter(context, buildYearList(startYear, endYear));
        yearAdapter.setOnDateClickListener(new YearClickListener());
        monthAdapter = new DateChooseAdapter(context, buildMonthList(getSelectedYear()));
        monthAdapter.setOnDateClickListener(new MonthClickListener());
        dayAdapter = new DateChooseAdapter(context, buildDayList(getSelectedYear(), getSelectedMonth()));
        dayAdapter.setOnDateClickListener(new DayClickListener());
    }


    public void setShowRecentButton(boolean showRecentButton) {
        this.showRecentButton = showRecentButton;
    }

    /**
     * Years are listed newest first, one label per year, so an end year two above the start year
     * gives three entries. If the end year is below the start year, only the start year is listed.
     */
    private ArrayList<String> buildYearList(int startYear, int endYear) {
        yearList.clear();
        if (endYear >= startYear) {
            while (endYear >= startYear) {
                yearList.add(endYear + context.getString(R.string.year));
                endYear--;
            }
        } else {
            yearList.add(startYear + context.getString(R.string.year));
        }
        return yearList;
    }

    /**
     * Months run from startMonth in the start year and stop at endMonth in the end year, and span
     * 1 to 12 otherwise, listed newest first. E.g. in the end year with endMonth 4 and the recent
     * option on, the list is the recent entry followed by the labels for 4, 3, 2 and 1.
     */
    private ArrayList<String> buildMonthList(String selectedYear) {
        int startMonth;
        int endMonth;
        if (parseNumber(selectedYear) == this.startYear) {
            startMonth = this.startMonth;
        } else {
            startMonth = 1;
        }
        if (parseNumber(selectedYear) == this.endYear) {
            endMonth = this.endMonth;
        } else {
            endMonth = 12;
        }
        monthList.clear();
        // The recent entry goes first, so monthIndex 0 selects it whenever it is present.
        if (parseNumber(selectedYear) == this.endYear && showRecentButton) {
            monthList.add(recentText);
        }
        while (endMonth >= startMonth) {
            monthList.add(endMonth + context.getString(R.string.monty));
            endMonth--;
        }
        return monthList;
    }

    /**
     * The first entry is always the all-days label, so index 0 means the whole month. Specific
     * days follow newest first.
     */
    private ArrayList<String> buildDayList(String selectedYear, String selectedMonth) {
        dayList.clear();
        dayList.add(context.getString(R.string.all));
        // The recent label has no number to parse, so for it the list keeps only the all-days
        // entry.
        if (!TextUtils.equals(selectedMonth, recentText)) {
            int monthDays = DateUtil.calculateDays(parseNumber(selectedYear), parseNumber(selectedMonth));
            int startDay = 1;
            // In the start month the days begin at the start time's day, and in the end month they
            // stop at the end time's day. E.g. an end day of 15 gives all, then 15 down to 1.
            if (parseNumber(selectedYear) == this.startYear && parseNumber(selectedMonth) == this.startMonth) {
                startDay = DateUtil.getDayOfTime(startTime, "yyyy-MM-dd HH:mm:ss");
            }
            if (parseNumber(selectedYear) == this.endYear && parseNumber(selectedMonth) == this.endMonth) {
                monthDays = DateUtil.getDayOfTime(endTime, "yyyy-MM-dd HH:mm:ss");
            }
            while (monthDays >= startDay) {
                dayList.add(monthDays + context.getString(R.string.day));
                monthDays--;
            }
        }
        return dayList;
    }

    /**
     * Drops the label's last character, the unit suffix added by the builders, and parses the
     * digits before it. This relies on each suffix resource being one character long.
     */
    private int parseNumber(String year) {
        return Integer.parseInt(year.substring(0, year.length() - 1));
    }

    /**
     * Falls back to the first entry when the stored index no longer fits the current list.
     */
    private String getSelectedYear() {
        if (yearList.size() > yearIndex) {
            return yearList.get(yearIndex);
        } else {
            return yearList.get(0);
        }
    }

    /**
     * A year change keeps monthIndex, so this fallback picks the first month entry when the new
     * month list is shorter.
     */
    private String getSelectedMonth() {
        if (monthList.size() > monthIndex) {
            return monthList.get(monthIndex);
        } else {
            return monthList.get(0);
        }
    }

    /**
     * Index 0 is the all-days entry, so both it and an out-of-range index give an empty string.
     * That leaves the concatenated label without a day part.
     */
    private String getSelectedDay() {
        if (dayList.size() > dayIndex && dayIndex != 0) {
            return dayList.get(dayIndex);
        } else {
            return "";
        }
    }

    /**
     * A new year rebuilds the months and then the days, which are built from the month now found
     * at the kept monthIndex.
     */
    class YearClickListener implements DateChooseAdapter.DateClickListener {

        @Override
        public void clickDate(int position) {
            yearIndex = position;
            monthAdapter.setDateList(buildMonthList(getSelectedYear()));
            dayAdapter.setDateList(buildDayList(getSelectedYear(), getSelectedMonth()));
        }
    }

    /**
     * A new month rebuilds only the day list; dayIndex is kept and checked against the new list
     * when read.
     */
    class MonthClickListener implements DateChooseAdapter.DateClickListener {

        @Override
        public void clickDate(int position) {
            monthIndex = position;
            dayAdapter.setDateList(buildDayList(getSelectedYear(), getSelectedMonth()));
        }
    }

    class DayClickListener implements DateChooseAdapter.DateClickListener {
        @Override
        public void clickDate(int position) {
            dayIndex = position;
        }
    }

    /**
     * clickCustomQuery receives the full start and end bounds, and clickOkButton receives the
     * confirmed selection.
     */
    public interface DialogOkListener {

        void clickCustomQuery(String timeS, String timeE);

        void clickOkButton(TradeTimeEntity tradeTime);
    }

}
