/*
 * Wraps a CourseDetailActivity in a Runnable whose run calls clearExercisePending, so the call can
 * be posted or delayed.
 */
package com.jalvelix.android.page.course;

final class CourseDetailClearExerciseRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailClearExerciseRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailClearExerciseRunnable(activity);
  }

  @Override
  public void run() {
    activity.clearExercisePending();
  }
}
