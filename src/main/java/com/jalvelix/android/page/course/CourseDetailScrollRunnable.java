/*
 * Wraps a CourseDetailActivity so its scrollDownOneStep can be handed to code that takes a
 * Runnable; each run calls it once, so repeated runs repeat the call.
 */
package com.jalvelix.android.page.course;

final class CourseDetailScrollRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailScrollRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailScrollRunnable(activity);
  }

  @Override
  public void run() {
    this.activity.scrollDownOneStep();
  }
}
