/*
 * Hands an int position captured at creation to the activity's updateVideoFlags when run. The
 * value is copied, so later changes to the caller's variable don't reach it.
 */
package com.jalvelix.android.page.course;

final class CourseDetailPositionRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private final int position;

  private CourseDetailPositionRunnable(CourseDetailActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public static Runnable create(CourseDetailActivity activity, int position) {
    return new CourseDetailPositionRunnable(activity, position);
  }

  @Override
  public void run() {
    activity.updateVideoFlags(position);
  }
}
