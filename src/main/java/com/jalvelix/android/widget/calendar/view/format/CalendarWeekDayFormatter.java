package com.jalvelix.android.widget.calendar.view.format;

import java.util.Calendar;
import java.util.Locale;

/**
 * Week day headers as the short names of the days in the default locale (e.g. "周一" or "Mon").
 */
public class CalendarWeekDayFormatter implements WeekDayFormatter {

    private final Calendar calendar;

    /**
     * @param calendar used to name the days; it is changed on each call
     */
    public CalendarWeekDayFormatter(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
