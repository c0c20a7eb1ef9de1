package com.jalvelix.android.widget.calendar.view;

/**
 * Changes how some days of a {@link MaterialCalendarView} look.
 */
public interface DayViewDecorator {

    /**
     * Whether this decorator applies to day.
     */
    boolean shouldDecorate(CalendarDay day);

    /**
     * Sets the looks of the days it applies to on view.
     */
    void decorate(DayViewFacade view);
}
