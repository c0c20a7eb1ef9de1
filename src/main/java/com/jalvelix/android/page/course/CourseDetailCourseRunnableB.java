/*
 * Holds an activity and a course from creation and, when run, hands that course reference to
 * playMediaItem. The course is fixed when the runnable is built, not read when it runs.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.CourseInfo;

final class CourseDetailCourseRunnableB implements Runnable {
  private final CourseDetailActivity activity;

  private final CourseInfo.Course course;

  private CourseDetailCourseRunnableB(CourseDetailActivity activity, CourseInfo.Course course) {
    this.activity = activity;
    this.course = course;
  }

  public static Runnable create(CourseDetailActivity activity, CourseInfo.Course course) {
    return new CourseDetailCourseRunnableB(activity, course);
  }

  @Override
  public void run() {
    activity.playMediaItem(course);
  }
}
