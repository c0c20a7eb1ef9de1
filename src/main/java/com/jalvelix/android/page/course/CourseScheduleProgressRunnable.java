/*
 * Runnable holding one CourseScheduleProgressActivity; running it calls scrollToTop on that
 * activity, on whatever thread executes it.
 */
package com.jalvelix.android.page.course;

final class CourseScheduleProgressRunnable implements Runnable {
  private final CourseScheduleProgressActivity activity;

  private CourseScheduleProgressRunnable(CourseScheduleProgressActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseScheduleProgressActivity activity) {
    return new CourseScheduleProgressRunnable(activity);
  }

  @Override
  public void run() {
    activity.scrollToTop();
  }
}
