/*
 * Splits a number of seconds into calendar-like units, with a month fixed at 30 days and a year at
 * 365. build walks down from a chosen largest unit, storing each unit's count; in single-unit mode
 * only the largest unit's whole count is kept. The factories without a flag use YEAR and
 * single-unit mode, so they report whole years only.
 */
package com.jalvelix.android.utils;

import android.util.SparseIntArray;

/**
 * desc: 时间格式化
 */
@SuppressWarnings("unused")
public class TimeSpanUtils {

    public static class TimeSpan {

        public final int value;

        public final TimeUnit2 unit;

        /**
         * In composed spans this holds counts indexed by TimeUnit2 ordinal; in single-unit spans
         * it is null, and value and unit are used instead.
         */
        final SparseIntArray units;

        TimeSpan(boolean withComposedUnits) {
            this(withComposedUnits, 0, null);
        }

        TimeSpan(int value, TimeUnit2 unit) {
            this(false, value, unit);
        }

        TimeSpan(boolean withComposedUnits, int value, TimeUnit2 unit) {
            if (withComposedUnits) {
                this.units = new SparseIntArray();
                this.value = -1;
                this.unit = null;
            } else {
                this.units = null;
                this.value = value;
                this.unit = unit;
            }
        }

        public int getCount(TimeUnit2 unit) {
            int index = unit.ordinal();
            if (units == null) {
                // Any unit that is not stored, including every other unit of a single-unit span,
                // yields -1.
                return unit == this.unit ? value : -1;
            }
            return units.get(index, -1);
        }

    }


    public static TimeSpan ofMillis(long millis) {
        return ofMillis(true, millis);
    }

    public static TimeSpan ofSeconds(int seconds) {
        return ofSeconds(true, seconds);
    }

    public static TimeSpan ofMillis(boolean useSingleUnit, long millis) {
        // Milliseconds are truncated to whole seconds before the int cast, e.g. 1999 ms counts as
        // 1 s.
        return ofSeconds(useSingleUnit, (int) (millis / 1000));
    }

    public static TimeSpan ofSeconds(boolean useSingleUnit, int seconds) {
        return build(useSingleUnit, seconds, TimeUnit2.YEAR);
    }

    public static TimeSpan elapsedSince(long millis) {
        // The absolute difference lets future timestamps count as elapsed time too.
        return ofMillis(Math.abs(System.currentTimeMillis() - millis));
    }

    public static TimeSpan build(boolean useSingleUnit, int seconds, TimeUnit2 maxUnit) {
        TimeSpan span = new TimeSpan(true);
        int index = maxUnit.ordinal();
        int unitSeconds;
        assert span.units != null;
        // Example: 3725 s with maxUnit HOUR in composed mode stores HOUR 1 (rest 125) and MINUTE 2
        // (rest 5); the loop then stops at index 0 and SECOND gets 5. In single-unit mode the loop
        // runs once.
        do {
            unitSeconds = UNIT_SECONDS[index];
            span.units.put(index--, seconds / unitSeconds);
            seconds %= unitSeconds;
        } while (!useSingleUnit && index > 0);
        // index is -1 only when maxUnit was SECOND, whose count the loop has already stored.
        if (index >= 0) {
            span.units.put(0, seconds);
        }
        return useSingleUnit ? new TimeSpan(span.getCount(maxUnit), maxUnit) : span;
    }

    public enum TimeUnit2 {
        SECOND,
        MINUTE,
        HOUR,
        DAY,
        MONTH,
        YEAR
    }

    private static final int MINUTE_SECONDS = 60;
    private static final int HOUR_SECONDS = 60 * MINUTE_SECONDS;
    private static final int DAY_SECONDS = 24 * HOUR_SECONDS;
    private static final int MONTH_SECONDS = 30 * DAY_SECONDS;
    private static final int YEAR_SECONDS = 365 * DAY_SECONDS;

    /**
     * Indexed by TimeUnit2 ordinal, so its order must match the enum's declaration order.
     */
    private static final int[] UNIT_SECONDS = new int[] {
            1,
            MINUTE_SECONDS,
            HOUR_SECONDS,
            DAY_SECONDS,
            MONTH_SECONDS,
            YEAR_SECONDS,
    };

}
