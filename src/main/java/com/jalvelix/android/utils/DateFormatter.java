/*
 * Formats dates to text and parses text to dates through one lazily created shared instance. Every
 * format overload turns its input into a Date and ends in formatDate, while both parse entry
 * points end in parseDate. The instance keeps one SimpleDateFormat per pattern string in a map.
 * SimpleDateFormat is not thread-safe, so the map and its formatters are only touched inside the
 * instance's synchronized methods.
 */
package com.jalvelix.android.utils;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.utils.text.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * 日期格式化工具
 */
public class DateFormatter {

    public static CharSequence format(String pattern, long mills){
        return format(pattern, mills, true);
    }

    public static CharSequence format(String pattern, long mills, boolean inLocalTimeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        return format(pattern, calendar, inLocalTimeZone);
    }

    public static CharSequence format(String pattern, Calendar calendar) {
        return format(pattern, calendar, true);
    }

    public static CharSequence format(String pattern, Calendar calendar, boolean inLocalTimeZone) {
        return format(pattern, calendar.getTime(), inLocalTimeZone);
    }

    public static CharSequence format(String pattern, Date time) {
        return format(pattern, time, true);
    }

    public static CharSequence format(String pattern, Date time, boolean inLocalTimeZone) {
        return InstanceHolder.INSTANCE.formatDate(pattern, time, inLocalTimeZone);
    }

    public static Date parse2(String input){
        return parseWithPattern("", input);
    }

    public static Date parseWithPattern(String pattern, String input) {
        return InstanceHolder.INSTANCE.parseDate(StringUtils.orDefault(pattern, "yyyy-MM-dd"), input);
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which happens on
     * the first format or parse call.
     */
    private static class InstanceHolder {

        static final DateFormatter INSTANCE = new DateFormatter();

    }

    private Map<String, SimpleDateFormat> formatCache = new HashMap<>();

    private DateFormatter() {
    }

    private synchronized String formatDate(String pattern, Date date, boolean inLocalTimeZone) {
        if (date == null) return "";

        if (StringUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat format = getFormat(pattern);
        // For UTC output the instant is shifted by the raw offsets and then formatted in the
        // default zone. Example: with a default raw offset of +8 h, an instant shown locally as
        // 12:00 is moved 8 h earlier and printed as 04:00, its UTC wall time. Raw offsets leave
        // out daylight saving.
        return !inLocalTimeZone
                ? convertTimeZone(date, format, TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))
                : format.format(date);
    }

    private String convertTimeZone(Date date, DateFormat format, TimeZone from, TimeZone to){
        Long toTime = date.getTime() - from.getRawOffset() + to.getRawOffset();
        return format.format(new Date(toTime));
    }

    @Nullable
    private synchronized Date parseDate(String pattern, String input) {
        // Empty or null input, and text that does not match the pattern, both yield null rather
        // than an exception.
        if (TextUtils.isEmpty(input)) return null;
        Date date = null;
        try {
            date = getFormat(pattern).parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat getFormat(String pattern) {
        SimpleDateFormat format = formatCache.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern);
            format.setTimeZone(TimeZone.getDefault());
            formatCache.put(pattern, format);
        }
        return format;
    }

}
