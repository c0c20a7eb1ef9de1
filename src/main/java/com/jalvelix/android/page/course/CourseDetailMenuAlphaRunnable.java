/*
 * Wraps a CourseDetailActivity so its resetBottomMenuAlpha can be handed to code that takes a
 * Runnable; each run calls it once on that activity.
 */
package com.jalvelix.android.page.course;

final class CourseDetailMenuAlphaRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailMenuAlphaRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailMenuAlphaRunnable(activity);
  }

  @Override
  public void run() {
    this.activity.resetBottomMenuAlpha();
  }
}
