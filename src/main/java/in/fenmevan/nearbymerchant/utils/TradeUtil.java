/*
 * Static helpers that turn trade query dates into time ranges and display labels, and join
 * selected trade type codes. Chinese-formatted day or month strings become "yyyy-MM-dd HH:mm:ss"
 * start/end pairs covering the whole period. A timestamp at the very start of a month can be
 * pulled back to the end of the previous month. Methods share no state and can be called in any
 * order. Calendar arithmetic uses Calendar.getInstance(), so it follows the device's default time
 * zone.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.LanguageManager;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeType;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class TradeUtil {
    /**
     * 判断时间是否为某月1日00:00，如果是则变为上个月最后一天的23:59
     */
    public static long checkStartTime(long beginTime) {
        Calendar frome = Calendar.getInstance();
        frome.setTimeInMillis(beginTime);
        // Only day, hour and minute are tested; any other time is returned unchanged. Example: 1
        // March 00:00 moves to February, its day is set to the actual maximum (29 in a leap year),
        // and 23:59:59 is added, giving 29 February 23:59:59.
        if (1 == DateUtil.getDayOfTime(frome) &&
                0 == DateUtil.getHourOfDay(frome)
                && 0 == DateUtil.getMinuteOfTime(frome)) {
            int month = frome.get(Calendar.MONTH);
            // The day is still 1 here, so moving the month back cannot spill past the target
            // month. For January this sets month -1, which the default lenient Calendar resolves
            // to December of the previous year.
            frome.set(Calendar.MONTH, month - 1);
            frome.set(Calendar.DATE,
                    frome.getActualMaximum(Calendar.DAY_OF_MONTH));
            // Adding rather than setting is enough because the test above guarantees hour and
            // minute are zero.
            frome.add(Calendar.HOUR_OF_DAY, 23);
            frome.add(Calendar.MINUTE, 59);
            frome.add(Calendar.SECOND, 59);
        }
        return frome.getTimeInMillis();
    }

    public static String[] getStartAndEndTimeOfDay(String time) {
        // Empty input returns null, while the month variant returns two empty strings, so callers
        // must handle both.
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String[] beginAndEndTime = new String[2];
        Date date = DateUtil.strToDate(time, "yyyy年MM月dd日");
        // Text that does not match the year-month-day pattern yields two empty strings.
        if (date == null) return new String[]{"", ""};
        Calendar begin = Calendar.getInstance();
        begin.setTime(date);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(date);
        // Adding zero leaves begin at the parsed date unchanged.
        begin.add(Calendar.HOUR_OF_DAY, 0);
        begin.add(Calendar.MINUTE, 0);
        begin.add(Calendar.SECOND, 0);

        Calendar end = Calendar.getInstance();
        end.setTime(date);
        // Example: "2024年03月05日" parsed at midnight gives "2024-03-05 00:00:00" and "2024-03-05
        // 23:59:59".
        end.add(Calendar.HOUR_OF_DAY, 23);
        end.add(Calendar.MINUTE, 59);
        end.add(Calendar.SECOND, 59);
        String startTime = DateUtil.dateToStr(begin.getTime(),
                "yyyy-MM-dd HH:mm:ss");
        String endTime = DateUtil.dateToStr(end.getTime(),
                "yyyy-MM-dd HH:mm:ss");
        // If either formatting gives no text, both entries are blanked so a half-filled range is
        // never returned.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            beginAndEndTime[0] = "";
            beginAndEndTime[1] = "";
        } else {
            beginAndEndTime[0] = startTime;
            beginAndEndTime[1] = endTime;
        }

        return beginAndEndTime;

    }

    public static String[] getStartAndEndTimeOfMonth(String time) {
        if (TextUtils.isEmpty(time)) {
            return new String[]{"", ""};
        }
        Calendar calendar = Calendar.getInstance();
        Date date = DateUtil.strToDate(time, "yyyy年MM月");
        if (date == null) return new String[]{"", ""};
        calendar.setTime(date);
        // The clone lets end move while calendar still supplies the start of the month.
        Calendar end = (Calendar) calendar.clone();

        end.add(Calendar.MONTH, 1);
        // Day 0 of the following month resolves, under the lenient Calendar, to the last day of
        // the parsed month. For "2024年02月", 1 March becomes 29 February, and adding 23:59:59 gives
        // "2024-02-29 23:59:59"; the start stays "2024-02-01 00:00:00".
        end.set(Calendar.DAY_OF_MONTH, 0);
        end.add(Calendar.HOUR_OF_DAY, 23);
        end.add(Calendar.MINUTE, 59);
        end.add(Calendar.SECOND, 59);
        String startTime = DateUtil.dateToStr(calendar.getTime(),
                "yyyy-MM-dd HH:mm:ss");
        String endTime = DateUtil.dateToStr(end.getTime(),
                "yyyy-MM-dd HH:mm:ss");
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))
            return new String[]{"", ""};
        return new String[]{startTime, endTime};
    }

    public static String getTradeListGroupDate(Context context, String date) {
        if (date == null || date.equals("")) {
            date = "";
        } else if (!date.contains(context.getString(R.string.today))
                && !date.contains(context.getString(R.string.yesterday))) {
            // Labels already containing the today or yesterday text are returned as is. Other
            // labels are read as yyyy-MM-dd and rewritten with an E (weekday) suffix.
            date = DateUtil
                    .transferFormat(date, "yyyy-MM-dd", "yyyy-MM-dd E");
            LanguageManager instance = LanguageManager.getInstance(context);
            // For Chinese, text matching R.string.week is replaced with R.string.common_zhou. For
            // Japanese, R.string.jp_week is appended. Other languages keep the weekday as
            // formatted.
            if (instance.isCurrentChinese()) {
                date = date.replaceAll(context.getString(R.string.week), context
                        .getString(R.string.common_zhou));
            } else if (instance.isCurrentJapanese()) {
                date = date + context.getString(R.string.jp_week);
            }
        }
        return date;
    }

    public static String getAllPayTypeString(List<TradeType> selectedTypes) {
        StringBuilder payTypeString = new StringBuilder();
        // Observable.from with no scheduler emits on the caller's thread, so the builder is
        // complete before the return. Types with empty codes are dropped.
        Observable.from(selectedTypes)
                .filter(tradeType -> !TextUtils.isEmpty(tradeType.getTradeTypeCode()))
                .subscribe(tradeType -> payTypeString.append("," + tradeType.getTradeTypeCode()));
        // Every code gets a leading comma, so dropping the first one turns codes A, empty and B
        // into "A,B". An empty list gives "".
        return payTypeString.toString().replaceFirst(",", "");
    }
}
