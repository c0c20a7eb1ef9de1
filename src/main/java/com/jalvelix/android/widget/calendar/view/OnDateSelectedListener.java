package com.jalvelix.android.widget.calendar.view;

import android.support.annotation.NonNull;

/**
 * Hears a day of a {@link MaterialCalendarView} being selected.
 */
public interface OnDateSelectedListener {

    /**
     * @param widget   the calendar
     * @param date     the day
     * @param selected true when it became selected
     */
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
