/*
 * Builds a horizontal row of three NumberPicker wheels: a year wheel spanning 100 years either
 * side of the current year, a month wheel and a day wheel. The day wheel's maximum is recomputed
 * from the chosen year and month whenever a wheel changes or a setter runs, so the day always
 * exists in that month. Values are read back singly or as a Date at midnight.
 */
package com.jalvelix.android.widget.picker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Three wheels side by side picking a date: year, month (1 to 12) and day (within the month).
 * It starts on today.
 */
public class WheelDatePicker extends LinearLayout {

    /**
     * The year wheel, between the years of its frame.
     */
    public static class WheelYearPicker extends NumberPicker {

        WheelYearPicker(Context context) {
            super(context);
        }

        /**
         * The years shown, start to end; the current year is kept within them.
         */
        public void setYearFrame(int start, int end) {
            setMinValue(start);
            // Math.max keeps the range valid when end is before start: a start of 10 with an end
            // of 5 gives the single value 10.
            setMaxValue(Math.max(start, end));
        }
    }

    private static final int DEBUG_COLOR = 0x2200FF00;

    private final WheelYearPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Read once: it sets both the year frame and the starting values.
        Calendar today = Calendar.getInstance();

        yearPicker = new WheelYearPicker(context);
        yearPicker.setYearFrame(today.get(Calendar.YEAR) - 100, today.get(Calendar.YEAR) + 100);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker = new NumberPicker(context);
        // The day maximum is left to updateDayRange, which can only run once year and month hold
        // real values.
        dayPicker.setMinValue(1);

        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            // Keeps the wheel's inner text field from taking focus, so values change by scrolling
            // rather than typing.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // A NumberPicker calls this only for user changes, not for setValue, so the setters
            // below call updateDayRange themselves.
            picker.setOnValueChangedListener((view, oldValue, newValue) -> updateDayRange());
            // Width 0 with weight 1 gives each of the three wheels an equal share of the row.
            addView(picker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        yearPicker.setFormatter(value -> String.format(Locale.getDefault(), "%d年", value));
        monthPicker.setFormatter(value -> String.format(Locale.getDefault(), "%d月", value));
        dayPicker.setFormatter(value -> String.format(Locale.getDefault(), "%d日", value));

        yearPicker.setValue(today.get(Calendar.YEAR));
        monthPicker.setValue(today.get(Calendar.MONTH) + 1);
        // The range is set before the day, because NumberPicker clamps a value to its current
        // range and would otherwise cut today's day.
        updateDayRange();
        dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Keeps the day wheel within the days of the picked month.
     */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the time and leftover fields; day 1 keeps a lenient Calendar from rolling
        // into the next month, as setting 31 in a 30-day month would.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // February of a leap year gives 29; when the maximum shrinks, NumberPicker lowers a larger
        // current day to it, so 31 becomes 30.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * When on, the wheels are tinted to show their bounds.
     */
    public void setDebug(boolean debug) {
        int color = debug ? DEBUG_COLOR : Color.TRANSPARENT;
        yearPicker.setBackgroundColor(color);
        monthPicker.setBackgroundColor(color);
        dayPicker.setBackgroundColor(color);
    }

    public WheelYearPicker getWheelYearPicker() {
        return yearPicker;
    }

    public void setSelectedYear(int year) {
        yearPicker.setValue(year);
        // Rerun because a new year can change February's length.
        updateDayRange();
    }

    /**
     * @param month 1 for January
     */
    public void setSelectedMonth(int month) {
        monthPicker.setValue(month);
        updateDayRange();
    }

    public void setSelectedDay(int day) {
        // No range update: the day is clamped to the month's current days.
        dayPicker.setValue(day);
    }

    public int getCurrentYear() {
        return yearPicker.getValue();
    }

    /**
     * 1 for January.
     */
    public int getCurrentMonth() {
        return monthPicker.getValue();
    }

    public int getCurrentDay() {
        return dayPicker.getValue();
    }

    /**
     * The picked date at 00:00 in the default time zone.
     */
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The wheel's month is 1-based and Calendar's 0-based, hence the -1; clear() above leaves
        // hours and milliseconds at 0.
        calendar.set(getCurrentYear(), getCurrentMonth() - 1, getCurrentDay());
        return calendar.getTime();
    }
}
