/*
 * Runnable around a CourseDetailActivity whose run calls scrollToRecommended, so the scroll can be
 * posted after layout.
 */
package com.jalvelix.android.page.course;

final class CourseDetailScrollRecommendedRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailScrollRecommendedRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailScrollRecommendedRunnable(activity);
  }

  @Override
  public void run() {
    activity.scrollToRecommended();
  }
}
