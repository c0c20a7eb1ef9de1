/*
 * Turns a CalendarDay into its day-of-month label by formatting the day's date with a
 * java.text.DateFormat, which is either supplied by the caller or built from a default pattern.
 */
package com.jalvelix.android.widget.calendar.view.format;

import android.support.annotation.NonNull;

import com.jalvelix.android.widget.calendar.view.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 根据日期格式化 Day of Month
 * Day of Month in {@link java.text.DateFormat#DAY_OF_MONTH_FIELD} format
 *
 */
public class DateFormatDayFormatter implements DayFormatter {

    private final DateFormat dateFormat;

    public DateFormatDayFormatter() {
        // Pattern "d" prints the day of month without zero padding in the device's default locale,
        // so the 5th gives 5 and not 05.
        dateFormat = new SimpleDateFormat("d", Locale.getDefault());
    }

    public DateFormatDayFormatter(@NonNull DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @NonNull
    @Override
    public String format(@NonNull CalendarDay date) {
        return dateFormat.format(date.getDate());
    }

}
