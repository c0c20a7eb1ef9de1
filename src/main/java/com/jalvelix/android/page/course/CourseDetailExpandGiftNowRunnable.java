/*
 * Runnable around a CourseDetailActivity whose run calls expandGiftNow, so that call can be posted
 * to a handler or view.
 */
package com.jalvelix.android.page.course;

final class CourseDetailExpandGiftNowRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailExpandGiftNowRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailExpandGiftNowRunnable(activity);
  }

  @Override
  public void run() {
    activity.expandGiftNow();
  }
}
