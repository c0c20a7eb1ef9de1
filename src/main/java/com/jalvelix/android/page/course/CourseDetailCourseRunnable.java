/*
 * Captures an activity and a course at creation and, when run, passes that course reference to
 * playCourseDelayed. The course used is the one given to create, not one looked up at run time.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.CourseInfo;

final class CourseDetailCourseRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private final CourseInfo.Course course;

  private CourseDetailCourseRunnable(CourseDetailActivity activity, CourseInfo.Course course) {
    this.activity = activity;
    this.course = course;
  }

  public static Runnable create(CourseDetailActivity activity, CourseInfo.Course course) {
    return new CourseDetailCourseRunnable(activity, course);
  }

  @Override
  public void run() {
    activity.playCourseDelayed(course);
  }
}
