/*
 * Converts between date strings, Date objects and epoch milliseconds, and does day arithmetic, all
 * in the default time zone and locale. Parsing goes through strToDate, which returns null for
 * empty or unparseable input. strToLong turns that null into 0, so the methods built on it treat
 * bad input as the epoch instant. Day boundaries come from Calendar, while getNextDayLong steps in
 * fixed 24-hour units of ONE_DAY.
 */
package com.cyrabex.essential.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：字符串、Date、毫秒值之间的转换与计算
 */
public class DateUtil {

    /**
     * This is 86,400,000 ms. It is a long so that products such as days * ONE_DAY are computed in
     * long arithmetic.
     */
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat format(String pattern) {
        // A new SimpleDateFormat is made on each call because one instance is not safe to share
        // between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String getNowDateStr(String pattern) {
        return dateToStr(getNowDate(), pattern);
    }

    public static String dateToStr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return format(pattern).format(date);
    }

    /**
     * 解析失败返回 null
     */
    public static Date strToDate(String str, String pattern) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // Parsing is lenient by default, so an out-of-range month rolls over instead of
            // failing. Trailing text after a match is ignored.
            return format(pattern).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String longToStr(long time, String pattern) {
        return dateToStr(new Date(time), pattern);
    }

    /**
     * 解析失败返回 0
     */
    public static long strToLong(String str, String pattern) {
        Date date = strToDate(str, pattern);
        return date == null ? 0 : date.getTime();
    }

    public static Date longToDate(long time) {
        return new Date(time);
    }

    /**
     * 把 fromPattern 格式的时间串转成 toPattern 格式；解析失败时原样返回
     */
    public static String transferFormat(String str, String fromPattern, String toPattern) {
        Date date = strToDate(str, fromPattern);
        if (date == null) {
            // Unparseable input comes back unchanged, so callers can still show it.
            return str;
        }
        return dateToStr(date, toPattern);
    }

    /**
     * 比较两个时间串：time1 晚于 time2 返回 1，相等返回 0，早于返回 -1
     */
    public static int compareTime(String time1, String time2, String pattern) {
        // Unparseable strings become 0, so they compare as earlier than any time after the epoch.
        long t1 = strToLong(time1, pattern);
        long t2 = strToLong(time2, pattern);
        if (t1 > t2) {
            return 1;
        } else if (t1 < t2) {
            return -1;
        }
        return 0;
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date leaves the calendar at the current time, so the string-based getters return
        // today's fields for bad input.
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * month 从 0 开始，同日期选择器给出的月份
     */
    public static Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond, so the result is midnight
        // rather than carrying the current time of day.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public static int getYearOfTime(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 月份从 1 开始
     */
    public static int getMonthOfTime(Calendar calendar) {
        // Calendar.MONTH counts from 0, so January, which is 0, becomes 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfTime(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHourOfDay(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinuteOfTime(Calendar calendar) {
        return calendar.get(Calendar.MINUTE);
    }

    public static int getYearOfTime(String time, String pattern) {
        return getYearOfTime(getCalendar(strToDate(time, pattern)));
    }

    public static int getMonthOfTime(String time, String pattern) {
        return getMonthOfTime(getCalendar(strToDate(time, pattern)));
    }

    public static int getDayOfTime(String time, String pattern) {
        return getDayOfTime(getCalendar(strToDate(time, pattern)));
    }

    /**
     * 某年某月的天数，month 从 1 开始
     */
    public static int calculateDays(int year, int month) {
        // Example: for a leap year, month 2 becomes Calendar month 1, and the actual maximum is
        // 29.
        Calendar calendar = getCalendar(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * time 之后 days 天的同一时刻，days 可为负
     */
    public static long getNextDayLong(long time, long days) {
        // Steps are fixed at 24 hours, so days = 2 adds 172,800,000 ms. Across a daylight-saving
        // change the wall-clock time shifts by an hour, unlike with getNextDay.
        return time + days * ONE_DAY;
    }

    /**
     * date 之后 days 天的同一时刻，days 可为负
     */
    public static long getNextDayLong(Date date, long days) {
        // date must not be null.
        return getNextDayLong(date.getTime(), days);
    }

    /**
     * base 之后 count 个 unit 的时刻，unit 为 day(s)、week(s)、month(s)、year(s)
     */
    public static long getNextDay(long base, int count, String unit) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(base);
        // Lowercasing with Locale.US lets "Months" work under any default locale. startsWith
        // accepts both singular and plural, and a null or any other unit counts as days.
        String u = unit == null ? "" : unit.toLowerCase(Locale.US);
        if (u.startsWith("year")) {
            calendar.add(Calendar.YEAR, count);
        } else if (u.startsWith("month")) {
            // Calendar.add clamps to the month's last day, so the 31st plus one month in a 30-day
            // month lands on the 30th.
            calendar.add(Calendar.MONTH, count);
        } else if (u.startsWith("week")) {
            // A week is 7 days of DAY_OF_YEAR, which Calendar.add carries across year ends.
            calendar.add(Calendar.DAY_OF_YEAR, count * 7);
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, count);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * 当天 00:00:00.000
     */
    public static long longToDayMinLong(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 当天 23:59:59.999
     */
    public static long longToDayMaxLong(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * 两个时间相隔的自然日天数（end 的日期减去 start 的日期）
     */
    public static long getDaysOfDates(String start, String end, String pattern) {
        // Both ends are floored to midnight so that only the calendar dates count: 23:00 on one
        // day to 01:00 on the next gives 1.
        long s = longToDayMinLong(strToLong(start, pattern));
        long e = longToDayMinLong(strToLong(end, pattern));
        // Rounding absorbs a 23- or 25-hour day from a daylight-saving change, which plain
        // division would truncate.
        return Math.round((e - s) / (double) ONE_DAY);
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 的时间串描述为 今天/昨天/日期；
     * withTime 为 true 时附加 HH:mm；pattern 为空时日期用 yyyy-MM-dd
     */
    public static String convertDateToDescStr(String time, boolean withTime, String pattern) {
        // The input must match this fixed pattern, and anything else is returned unchanged.
        Date date = strToDate(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            return time;
        }
        long today = longToDayMinLong(System.currentTimeMillis());
        long day = longToDayMinLong(date.getTime());
        String desc;
        if (day == today) {
            desc = "今天";
        } else if (day == today - ONE_DAY) {
            desc = "昨天";
        } else {
            desc = dateToStr(date, TextUtils.isEmpty(pattern) ? "yyyy-MM-dd" : pattern);
        }
        if (withTime) {
            // Example: a time from today at 14:05 with withTime set gives "今天 14:05".
            desc = desc + " " + dateToStr(date, "HH:mm");
        }
        return desc;
    }
}
