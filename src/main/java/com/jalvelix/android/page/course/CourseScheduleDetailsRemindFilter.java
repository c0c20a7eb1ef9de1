/*
 * Shared RxJava predicate that lets a RemindEvent through only when the static
 * CourseScheduleDetailsActivity.hasRemindEvent returns true for it. It holds no state, so one
 * instance can serve any number of streams.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.RemindEvent;

import io.reactivex.functions.Predicate;

final class CourseScheduleDetailsRemindFilter implements Predicate {
  private static final CourseScheduleDetailsRemindFilter INSTANCE = new CourseScheduleDetailsRemindFilter();

  private CourseScheduleDetailsRemindFilter() {
  }

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object value) throws Exception {
    return CourseScheduleDetailsActivity.hasRemindEvent((RemindEvent) value);
  }
}
