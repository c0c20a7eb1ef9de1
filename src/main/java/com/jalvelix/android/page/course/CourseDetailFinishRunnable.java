/*
 * Runnable around a CourseDetailActivity whose run calls finishWithAnimation, so the finish can be
 * posted or delayed.
 */
package com.jalvelix.android.page.course;

final class CourseDetailFinishRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailFinishRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailFinishRunnable(activity);
  }

  @Override
  public void run() {
    activity.finishWithAnimation();
  }
}
