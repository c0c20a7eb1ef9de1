/*
 * Reports a schedule date selection: the selected flag, the CalendarDay, and that day's curriculum
 * entries, with the list kept by reference.
 */
package com.jalvelix.android.event;

import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculumContent;
import com.jalvelix.android.widget.calendar.view.CalendarDay;

import java.util.List;

/**
 * 课程日程表日期选择事件
 */
public class ScheduleDayEvent {

    private boolean selected; //是否选中
    private CalendarDay calendarDay;
    private List<ScheduleCurriculumContent> scheduleContents;

    public ScheduleDayEvent(boolean selected, CalendarDay calendarDay, List<ScheduleCurriculumContent> scheduleContents) {
        this.selected = selected;
        this.calendarDay = calendarDay;
        this.scheduleContents = scheduleContents;
    }

    public CalendarDay getCalendarDay() {
        return calendarDay;
    }

    /**
     * In the list-only form, selected stays false and calendarDay stays null, so getCalendarDay()
     * callers must handle null when this constructor was used.
     */
    public ScheduleDayEvent(List<ScheduleCurriculumContent> scheduleContents) {
        this.scheduleContents = scheduleContents;
    }

    public List<ScheduleCurriculumContent> getScheduleContents() {
        return scheduleContents;
    }

    public boolean isSelected() {
        return selected;
    }

}
