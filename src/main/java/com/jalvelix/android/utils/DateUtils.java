/*
 * Converts between epoch milliseconds, Date, Calendar and text for labels such as chat times,
 * relative ages, weekday and month names, and counts the days or months between two points. Most
 * methods build a fresh SimpleDateFormat or Calendar per call in the device's default time zone.
 * isToday, formatShortDate, parseDate and parseDateWithMinutes instead share one per-thread
 * formatter through getFormatForPattern, so on any thread only the last requested pattern stays
 * cached. Parse failures are mostly logged and answered with a fallback (false, 0, null, an empty
 * string or the current time), while daysBetweenStrings throws. Day comparisons work on local
 * calendar fields, or on zone-shifted day numbers in isSameDayMillis.
 */
package com.jalvelix.android.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Fixed-length approximations: a year is always 365 days and a month 30, so the year cut-off
     * in formatRelativeTime ignores leap years and calendar months.
     */
    public static final long YEAR_IN_MILLIS = 365L * 24 * 60 * 60 * 1000;

    public static final long MONTH_IN_MILLIS = 30L * 24 * 60 * 60 * 1000;

    /**
     * Computed in int arithmetic before widening; 86,400,000 fits in an int, so nothing overflows.
     */
    public static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000;

    public static final long HOUR_IN_MILLIS = 60 * 60 * 1000;

    public static final long MINUTE_IN_MILLIS = 60 * 1000;

    private static final int SECONDS_PER_DAY = 24 * 60 * 60;

    private static final long MILLIS_PER_DAY = SECONDS_PER_DAY * 1000L;

    /**
     * Holds at most one formatter per thread, replaced whenever getFormatForPattern is asked for a
     * different pattern; SimpleDateFormat keeps mutable state, so each thread needs its own.
     */
    private static ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();

    /**
     * Parses dateStr as yyyy-MM-dd with the thread's cached formatter and compares its year and
     * day-of-year with now; unparseable text gives false.
     */
    public static boolean isToday(String dateStr) {
        Calendar datePoint = Calendar.getInstance();
        datePoint.setTime(new Date(System.currentTimeMillis()));
        Calendar targetDay = Calendar.getInstance();
        Date targetDate = null;
        try {
            targetDate = getDefaultDateFormat().parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        targetDay.setTime(targetDate);
        int yearDelta = targetDay.get(Calendar.YEAR) - datePoint.get(Calendar.YEAR);
        int dayDelta = 0;
        if (yearDelta == 0) {
            dayDelta = targetDay.get(Calendar.DAY_OF_YEAR) - datePoint.get(Calendar.DAY_OF_YEAR);
            return dayDelta == 0;
        } else {
            return false;
        }
    }

    /**
     * The window of plus or minus one day rejects far-apart times cheaply; within it, equal local
     * day numbers decide. Times at 23:30 and 00:30 local are only an hour apart but fall on
     * different day numbers, so the result is false.
     */
    public static boolean isSameDayMillis(long time1, long time2) {
        long diff = time1 - time2;
        return diff < MILLIS_PER_DAY
                && diff > -MILLIS_PER_DAY
                && (getDayNumber(time1) == getDayNumber(time2));
    }

    /**
     * Shifts the instant by the zone's offset at that moment, daylight saving included, so integer
     * division by a day counts local midnights. In UTC+8, 16:00 UTC becomes 00:00 and so starts
     * the next local day number.
     */
    private static long getDayNumber(long time) {
        final TimeZone zone = TimeZone.getDefault();
        final long offset = zone.getOffset(time);
        return (time + offset) / MILLIS_PER_DAY;
    }

    /**
     * The number of days of the month before the given one (month as in Calendar.MONTH), e.g. 31
     * before April: what an age borrows when its day-of-month difference is negative.
     */
    public static int daysInMonthBefore(int year, int month) {
        // Pinning day 1 stops a leftover day-of-month such as 31 from rolling a short month
        // forward before the subtraction. Month Calendar.JANUARY steps back to December of the
        // previous year, giving 31.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        calendar.add(Calendar.MONTH, -1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Formats a length in milliseconds as minutes and seconds, e.g. 83000 as "01:23" and an hour
     * and a half as "90:00", whatever the device's time zone.
     */
    public static String formatDuration(long millis) {
        // Negative lengths count as zero and give "00:00"; minutes are never folded into hours.
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Creates a new formatter on each call; pattern is a SimpleDateFormat pattern.
     */
    public static String formatDate(long timestamp, String pattern) {
        // Uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timestamp));
    }

    public static int getWeekDayCount(long timestamp) {
        Date date = new Date(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return 7;
    }

    public static String formatMonthDay(long timestamp) {
        Date date = new Date(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(calendar.getTime()) + "(周7)";
    }

    public static String getEnglishWeekday(long timestamp) {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting one indexes this
        // Sunday-first array.
        String[] weekDays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return weekDays[index];
    }

    /**
     * 用于转换成中文的星期几
     */
    public static String getChineseWeekday(Calendar datePoint) {
        // Same Sunday-first indexing as getEnglishWeekday; the caller's Calendar decides the time
        // zone and the date.
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        int index = datePoint.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return weekDays[index];
    }

    public static String getEnglishMonth(long timestamp) {
        String[] months = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        // Calendar.MONTH is zero-based, with January as 0, so it indexes the array directly.
        int index = calendar.get(Calendar.MONTH);
        if (index < 0) {
            index = 0;
        }
        return months[index];
    }

    /**
     * 格式化聊天时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatChatTime(long timestamp) {
        // Less than a minute ago, or any future time (a negative duration), gives 刚刚. Otherwise
        // the label is HH:mm for the same local day. On the previous local day it is 昨天, or
        // MM/dd when today is Monday. Older times get MM/dd within the year, else yyyy/MM/dd.
        long duration = System.currentTimeMillis() - timestamp;
        String result;
        // Reference point for the local-day comparisons below.
        Calendar datePoint = Calendar.getInstance();
        if (duration < DateUtils.MINUTE_IN_MILLIS) {
            result = "刚刚";
        } else {
            Calendar targetDay = Calendar.getInstance();
            targetDay.setTimeInMillis(timestamp);
            if (isSameDay(targetDay, datePoint)) {
                result = DateUtils.formatDateLocale("HH:mm", timestamp);
            } else if (isYesterday(targetDay, datePoint)) {
                if (datePoint.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                    result = "昨天";
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("MM/dd");
                    result = format.format(new Date(timestamp));    // 周一则显示日期
                }
            } else {
                SimpleDateFormat format;
                // Compares calendar years, not a 365-day span: in January, a time from the
                // previous December prints as yyyy/MM/dd.
                if (isSameYear(targetDay, datePoint)) {
                    format = new SimpleDateFormat("MM/dd");
                } else {
                    format = new SimpleDateFormat("yyyy/MM/dd");
                }
                result = format.format(new Date(timestamp));
            }
        }
        return result;
    }

    public static String formatDateLocale(String format, long timestamp) {
        // A timestamp of exactly 0 is treated as unset and gives an empty string; Locale.CHINA
        // fixes the symbols whatever the device language.
        return timestamp == 0 ? "" : new SimpleDateFormat(format, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * Labels elapsed time in the largest whole unit, truncating. For 7,200,000 ms the minutes come
     * to 120, which fails the under-60 test, so the hours give 2 and the label is "2小时前". From
     * three days on it prints MM-dd if under 365 days old, else yyyy-MM-dd.
     */
    public static String formatRelativeTime(long timestamp) {
        String result;
        long duration = System.currentTimeMillis() - timestamp;
        // Any duration below one second takes this branch, negative ones included.
        if (duration < 1000L) {
            result = "刚刚";
        } else if (duration > 0) { // 过去
            if (duration / 1000L < 60) {
                result = (duration / 1000L) + "秒前";
            } else if (duration / DateUtils.MINUTE_IN_MILLIS < 60) {
                result = (duration / DateUtils.MINUTE_IN_MILLIS) + "分钟前";
            } else if (duration / DateUtils.HOUR_IN_MILLIS < 24) {
                result = (duration / DateUtils.HOUR_IN_MILLIS) + "小时前";
            } else if (duration / DateUtils.DAY_IN_MILLIS < 3) {
                result = (duration / DateUtils.DAY_IN_MILLIS) + "天前";
            } else {
                SimpleDateFormat format =
                        duration < DateUtils.YEAR_IN_MILLIS
                                ? new SimpleDateFormat("MM-dd") : new SimpleDateFormat("yyyy-MM-dd");
                result = format.format(new Date(timestamp));
            }
        } else { // 未来
            duration = duration * -1;
            if (duration / 1000L < 60) {
                result = (duration / 1000L) + "秒后";
            } else if (duration / DateUtils.MINUTE_IN_MILLIS < 60) {
                result = (duration / DateUtils.MINUTE_IN_MILLIS) + "分钟后";
            } else if (duration / DateUtils.HOUR_IN_MILLIS < 24) {
                result = (duration / DateUtils.HOUR_IN_MILLIS) + "小时后";
            } else if (duration / DateUtils.DAY_IN_MILLIS < 3) {
                result = (duration / DateUtils.DAY_IN_MILLIS) + "天后";
            } else {
                SimpleDateFormat format =
                        duration < DateUtils.YEAR_IN_MILLIS
                                ? new SimpleDateFormat("MM-dd") : new SimpleDateFormat("yyyy-MM-dd");
                result = format.format(new Date(timestamp));
            }
        }
        return result;
    }

    public static String formatDateTime(long timestamp) {
        // Uses the device time zone, so the same timestamp prints differently across zones.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(timestamp));
    }

    /**
     * Parses yyyy-MM-dd HH:mm in the default locale and zone; unparseable text returns 0.
     */
    public static long parseDateTimeMillis(String dateTimeStr) {
        long millis = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            millis = format.parse(dateTimeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * The result is local midnight of the parsed day, or null when the text does not match
     * yyyy_MM_dd.
     */
    public static Date parseUnderscoreDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns a per-thread formatter for the yyyy-MM-dd pattern.
     */
    public static SimpleDateFormat getDefaultDateFormat() {
        return getFormatForPattern("yyyy-MM-dd");
    }

    /**
     * Reuses the thread's cached formatter only when its pattern matches. Otherwise it builds one
     * for the requested pattern and stores a fresh one in the cache, so a thread alternating
     * between two patterns gets a new formatter on each switch. A formatter handed out from the
     * cache is shared with later callers on the same thread, so changing its time zone or leniency
     * affects them too.
     */
    public static SimpleDateFormat getFormatForPattern(String pattern) {
        SimpleDateFormat format = null;
        if (formatCache.get() == null) {
            format = new SimpleDateFormat(pattern, Locale.CHINA);
            formatCache.set(format);
        } else {
            format = formatCache.get();
            if (!pattern.equals(format.toPattern())) {
                format = new SimpleDateFormat(pattern, Locale.CHINA);
                formatCache.set(new SimpleDateFormat(pattern, Locale.CHINA));
            }
        }
        return format;
    }

    public static SimpleDateFormat getHourDateFormat() {
        // Shares the single cache slot, so calling it evicts the yyyy-MM-dd formatter that isToday
        // uses on this thread.
        return getFormatForPattern("yyyy-MM-dd HH");
    }

    /**
     * Parses yyyy_MM_dd and prints month and day without zero padding, adding one to the
     * zero-based month, so the 5th of March gives "3/5". With needWeekDay it appends the Chinese
     * weekday after a space. Unparseable text gives "".
     */
    public static String formatShortDate(String target, boolean needWeekDay) {
        Calendar datePoint = Calendar.getInstance();
        datePoint.setTime(new Date(System.currentTimeMillis()));
        Calendar targetDay = Calendar.getInstance();
        Date targetDate;
        try {
            targetDate = getFormatForPattern("yyyy_MM_dd").parse(target);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        targetDay.setTime(targetDate);
        return needWeekDay ?
                targetDay.get(Calendar.MONTH) + 1 + "/"
                        + targetDay.get(Calendar.DAY_OF_MONTH) + " "
                        + getChineseWeekday(targetDay)
                : targetDay.get(Calendar.MONTH) + 1 + "/"
                + targetDay.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Parses yyyy_MM_dd with the thread's cached formatter and returns local midnight of that day,
     * or null when the text does not match.
     */
    public static Date parseDate(String dateStr){
        Calendar datePoint = Calendar.getInstance();
        Date dateObj = null;
        try {
            dateObj = getFormatForPattern("yyyy_MM_dd").parse(dateStr);
            datePoint.setTime(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return datePoint.getTime();
    }

    /**
     * Returns null when the text does not match yyyy_MM_dd HH:mm.
     */
    public static Date parseDateWithMinutes(String dateStr){
        Calendar datePoint = Calendar.getInstance();
        Date dateObj = null;
        try {
            // Uses the same per-thread cache slot, so this evicts any yyyy_MM_dd formatter cached
            // on this thread.
            dateObj = getFormatForPattern("yyyy_MM_dd HH:mm").parse(dateStr);
            datePoint.setTime(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return datePoint.getTime();
    }

    public static boolean isSameYear(Calendar target, Calendar reference) {
        return target.get(Calendar.YEAR) == reference.get(Calendar.YEAR);
    }

    public static boolean isSameDay(Calendar target, Calendar reference) {
        return isSameYear(target, reference)
                && target.get(Calendar.DAY_OF_YEAR) == reference.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isYesterday(Calendar target, Calendar reference) {
        Calendar yesterday = (Calendar) reference.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(target, yesterday);
    }

    /**
     * WEEK_OF_YEAR follows each Calendar's own locale settings for the first day of the week.
     */
    public static boolean isSameWeek(Calendar target, Calendar reference) {
        return isSameYear(target, reference)
                && (target.get(Calendar.WEEK_OF_YEAR) == reference.get(Calendar.WEEK_OF_YEAR));
    }

    /**
     * Counts month boundaries crossed and ignores the day: the 31st of January to the 1st of
     * February gives 1, and the reverse order also gives 1 because of Math.abs. A string that
     * fails to parse leaves its Calendar at the current moment.
     */
    public static int monthsBetween(String startDateStr, String endDateStr) {
        int months = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        try {
            startDate.setTime(format.parse(startDateStr));
            endDate.setTime(format.parse(endDateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        months = (endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12 + (endDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH));
        return Math.abs(months);
    }

    /**
     * Index 0 is today and each later entry is one day earlier. Each day is first written as
     * yyyy_MM_dd and then reparsed into "M/d". A span of 0 or less returns an empty list.
     */
    public static List<String> getRecentDays(int span) {
        List<String> recentDays = new ArrayList<>();
        for (int i = 0; i < span; i++) {
            String dayStr = getDateDaysAgo(i);
            String shortDateStr = formatShortDate(dayStr, false);
            recentDays.add(shortDateStr);
        }
        return recentDays;
    }

    public static String getDateDaysAgo(int span) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day-of-year below 1 rolls back into the previous
        // year: 5 days before day 3 lands on the third-to-last day of the previous year. The time
        // of day is kept.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - span);
        Date date = calendar.getTime();
        String dateStr = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA).format(date);
        Log.e(null, dateStr);
        return dateStr;
    }

    public static String getDateDaysLater(int span) {
        Calendar calendar = Calendar.getInstance();
        // Values past the year's last day roll into the next year in the same way.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + span);
        Date date = calendar.getTime();
        String dateStr = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA).format(date);
        Log.e(null, dateStr);
        return dateStr;
    }

    public static int daysBetweenDates(Date startDate, Date endDate) {
        int days = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
        try {
            // Formatting and reparsing as yyyy_MM_dd drops the time of day, so 23:00 on one day to
            // 01:00 the next counts as 1. The rounding absorbs the one-hour shift of a
            // daylight-saving change. A ParseException leaves the result at 0.
            Date startTime = format.parse(format.format(startDate));
            Date endTime = format.parse(format.format(endDate));
            Calendar cal = Calendar.getInstance();
            cal.setTime(startTime);
            long time1 = cal.getTimeInMillis();
            cal.setTime(endTime);
            long time2 = cal.getTimeInMillis();
            // The result is signed: an end before the start is negative. The difference is
            // rounded to whole days.
            days = Integer.parseInt(String.valueOf(Math.round((time2 - time1) / (double) MILLIS_PER_DAY)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Same whole-day rounding as daysBetweenDates but for yyyy-MM-dd strings; a malformed string
     * throws ParseException to the caller instead of yielding 0.
     */
    public static int daysBetweenStrings(String lastDate, String currentDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(lastDate));
        long last = calendar.getTimeInMillis();
        calendar.setTime(format.parse(currentDate));
        long current = calendar.getTimeInMillis();
        return Integer.parseInt(String.valueOf(Math.round((current - last) / (double) MILLIS_PER_DAY)));
    }
}
