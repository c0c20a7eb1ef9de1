/*
 * Static calendar helpers. The leap-year test and month length read fields from a Calendar the
 * caller passes in, and the date string uses the current time. Day comparison matches on year plus
 * day-of-year.
 */
package com.jalvelix.android.utils;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.format.DateFormat;

import java.util.Calendar;

public class CalendarDayUtils {

    public static boolean isLeapYear(@NonNull Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // Gregorian rule: 2024 is leap, 1900 is not (divisible by 100 but not 400), and 2000 is
        // leap (divisible by 400).
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    @SuppressLint("SwitchIntDef")
    public static int getDaysInMonth(@NonNull Calendar calendar) {
        switch (calendar.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;

            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;

            case Calendar.FEBRUARY:
                // February is the only month whose length depends on the year.
                return isLeapYear(calendar) ? 29 : 28;
        }

        // Reached only when MONTH holds a value not listed above, such as Calendar.UNDECIMBER.
        return 30;
    }

    public static CharSequence getCurrentDate() {
        return DateFormat.format("yyyy-MM-dd", Calendar.getInstance().getTimeInMillis());
    }

    public static boolean isSameDay(long time1, long time2) {
        // Both instants are placed in the default time zone, so the same pair can compare
        // differently under another zone.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);
        return isSameDay(cal1, cal2);
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Matching YEAR and DAY_OF_YEAR avoids separate month and day checks. A null Calendar
        // yields false instead of throwing.
        return cal1 != null && cal2 != null && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
