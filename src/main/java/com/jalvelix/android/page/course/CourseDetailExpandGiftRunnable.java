/*
 * Runnable around a CourseDetailActivity whose run calls expandGift, so that call can be posted or
 * delayed.
 */
package com.jalvelix.android.page.course;

final class CourseDetailExpandGiftRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailExpandGiftRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailExpandGiftRunnable(activity);
  }

  @Override
  public void run() {
    activity.expandGift();
  }
}
