/*
 * Shared RxJava predicate that keeps only the RemindEvent values for which the static
 * CourseScheduleCalendarActivity.isEventPresent returns true; a value of any other type fails at
 * the cast.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.RemindEvent;

import io.reactivex.functions.Predicate;

final class CourseScheduleCalendarRemindFilter implements Predicate {
  private static final CourseScheduleCalendarRemindFilter INSTANCE = new CourseScheduleCalendarRemindFilter();

  private CourseScheduleCalendarRemindFilter() {
  }

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object value) throws Exception {
    return CourseScheduleCalendarActivity.isEventPresent((RemindEvent) value);
  }
}
