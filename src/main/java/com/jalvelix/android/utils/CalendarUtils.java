package com.jalvelix.android.utils;

import java.util.Calendar;

/**
 * Calendar arithmetic the reminders use.
 */
public class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * A new calendar at the current time in the default time zone and locale.
     */
    public static Calendar getInstance() {
        return Calendar.getInstance();
    }

    /**
     * Number of days in the month calendar is set to (28 to 31).
     */
    public static int getDaysInMonth(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
