/*
 * Runnable that captures an activity and a CalendarDay when created and, when run, calls
 * selectDate with that same day. The date is therefore fixed at creation rather than read when the
 * runnable executes.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.widget.calendar.view.CalendarDay;

final class CourseScheduleProgressDayRunnable implements Runnable {
  private final CourseScheduleProgressActivity activity;

  private final CalendarDay day;

  private CourseScheduleProgressDayRunnable(CourseScheduleProgressActivity activity,
      CalendarDay day) {
    this.activity = activity;
    this.day = day;
  }

  public static Runnable create(CourseScheduleProgressActivity activity, CalendarDay day) {
    return new CourseScheduleProgressDayRunnable(activity, day);
  }

  @Override
  public void run() {
    activity.selectDate(day);
  }
}
