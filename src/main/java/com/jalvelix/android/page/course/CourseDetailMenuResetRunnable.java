/*
 * Wraps a CourseDetailActivity so its resetBottomMenu can be handed to code that takes a Runnable;
 * each run calls it once on that activity.
 */
package com.jalvelix.android.page.course;

final class CourseDetailMenuResetRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailMenuResetRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailMenuResetRunnable(activity);
  }

  @Override
  public void run() {
    this.activity.resetBottomMenu();
  }
}
