/*
 * Runnable around a CourseDetailActivity whose run calls scrollToTop, so the scroll can be posted
 * after layout.
 */
package com.jalvelix.android.page.course;

final class CourseDetailScrollTopRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailScrollTopRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailScrollTopRunnable(activity);
  }

  @Override
  public void run() {
    activity.scrollToTop();
  }
}
