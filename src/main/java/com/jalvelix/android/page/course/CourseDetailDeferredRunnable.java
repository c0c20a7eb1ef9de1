/*
 * Wraps a CourseDetailActivity so its updateNavigationArrows can be handed to code that takes a
 * Runnable; each run calls it once on that activity.
 */
package com.jalvelix.android.page.course;

final class CourseDetailDeferredRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailDeferredRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailDeferredRunnable(activity);
  }

  @Override
  public void run() {
    this.activity.updateNavigationArrows();
  }
}
