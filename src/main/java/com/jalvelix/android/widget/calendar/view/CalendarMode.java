package com.jalvelix.android.widget.calendar.view;

/**
 * What one page of a {@link MaterialCalendarView} shows: a month, or a week.
 */
public enum CalendarMode {
    MONTHS,
    WEEKS
}
