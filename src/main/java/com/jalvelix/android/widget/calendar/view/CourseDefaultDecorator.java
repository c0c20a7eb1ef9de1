/*
 * Gives calendar days inside the min–max window a course selection drawable: shouldDecorate picks
 * the days, and decorate applies the one drawable loaded in the constructor.
 */
package com.jalvelix.android.widget.calendar.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import me.jalvelix.android.R;

/**
 * Default Decorator
 */
public class CourseDefaultDecorator implements DayViewDecorator {

    private final Drawable selectorDrawable;
    private CalendarDay minCalendar, maxCalendar;

    public CourseDefaultDecorator(Context context, CalendarDay minCalendar, CalendarDay maxCalendar) {
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
        this.selectorDrawable = ContextCompat.getDrawable(context, R.drawable.sc_course_calendar);
    }

    @Override public boolean shouldDecorate(CalendarDay day) {
        // A null day is always decorated; otherwise the day must pass both bound checks, each
        // called with true.
        return day == null || (day.isAfter(minCalendar, true) && day.isBefore(maxCalendar, true));
    }

    @Override public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(selectorDrawable);
    }
}
