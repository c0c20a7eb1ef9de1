package com.jalvelix.android.widget.calendar.view.format;

import android.support.annotation.NonNull;

import com.jalvelix.android.widget.calendar.view.CalendarDay;

/**
 * 格式化 Day of Month
 * Format for Day Of Month
 */
public interface DayFormatter {

    /**
     * Created once when this interface is first initialized, using the default locale at that
     * moment.
     */
    DayFormatter DEFAULT = new DateFormatDayFormatter();

    /**
     * @param day {@link CalendarDay}
     */
    @NonNull
    String format(@NonNull CalendarDay day);
}
