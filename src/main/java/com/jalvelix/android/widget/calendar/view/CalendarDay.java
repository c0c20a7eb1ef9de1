package com.jalvelix.android.widget.calendar.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar (year, month, day of month), without a time. Months count from 0
 * as in {@link Calendar#MONTH}. Two days are equal when their dates are.
 */
public final class CalendarDay implements Parcelable {

    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The day of today in the default time zone.
     */
    @NonNull
    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    /**
     * The day of date in the default time zone; null for null.
     */
    @Nullable
    public static CalendarDay from(@Nullable Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    /**
     * The day calendar is set to; null for null.
     */
    public static CalendarDay from(@Nullable Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    /**
     * The month, 0 for January.
     */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * A new calendar at the start (00:00) of this day.
     */
    @NonNull
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * The start (00:00) of this day.
     */
    @NonNull
    public Date getDate() {
        return getCalendar().getTime();
    }

    /**
     * True when this day comes before other.
     */
    public boolean isBefore(@NonNull CalendarDay other) {
        return compareTo(other) < 0;
    }

    /**
     * Same as {@link #isBefore(CalendarDay)}, also true for the same day when inclusive.
     */
    public boolean isBefore(@NonNull CalendarDay other, boolean inclusive) {
        int result = compareTo(other);
        return inclusive ? result <= 0 : result < 0;
    }

    /**
     * True when this day comes after other.
     */
    public boolean isAfter(@NonNull CalendarDay other) {
        return compareTo(other) > 0;
    }

    /**
     * Same as {@link #isAfter(CalendarDay)}, also true for the same day when inclusive.
     */
    public boolean isAfter(@NonNull CalendarDay other, boolean inclusive) {
        int result = compareTo(other);
        return inclusive ? result >= 0 : result > 0;
    }

    /**
     * True when this day lies from minDate to maxDate, both included; a null bound sets no
     * limit on its side.
     */
    public boolean isInRange(@Nullable CalendarDay minDate, @Nullable CalendarDay maxDate) {
        return (minDate == null || !isBefore(minDate)) && (maxDate == null || !isAfter(maxDate));
    }

    int compareTo(CalendarDay other) {
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay that = (CalendarDay) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }

    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel in) {
            return new CalendarDay(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };
}
