package com.jalvelix.android.widget.calendar.view.format;

import com.jalvelix.android.utils.CalendarUtils;

/**
 * 表头
 */

public interface WeekDayFormatter {

    /**
     * Shared default, built once from CalendarUtils.getInstance() when this interface is first
     * initialized.
     */
    WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(CalendarUtils.getInstance());

    /**
     * 格式化某一列表头
     *
     * @param dayOfWeek Calendar.SUNDAY|MONDAY... 具体可以查看{@link java.util.Calendar}常量
     * @return 该列显示
     */
    CharSequence format(int dayOfWeek);

}
