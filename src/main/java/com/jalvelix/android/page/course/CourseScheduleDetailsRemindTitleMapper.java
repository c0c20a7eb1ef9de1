/*
 * RxJava function that binds a CourseScheduleDetailsActivity and a title when created and maps
 * each RemindEvent to saveRemindEvent(title, event). The title is fixed per instance, so saving
 * under another title needs a new mapper from create.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.RemindEvent;

import io.reactivex.functions.Function;

final class CourseScheduleDetailsRemindTitleMapper implements Function {
  private final CourseScheduleDetailsActivity activity;

  private final String title;

  private CourseScheduleDetailsRemindTitleMapper(CourseScheduleDetailsActivity activity,
      String title) {
    this.activity = activity;
    this.title = title;
  }

  public static Function create(CourseScheduleDetailsActivity activity, String title) {
    return new CourseScheduleDetailsRemindTitleMapper(activity, title);
  }

  @Override
  public final Object apply(Object value) throws Exception {
    return activity.saveRemindEvent(title, (RemindEvent) value);
  }
}
