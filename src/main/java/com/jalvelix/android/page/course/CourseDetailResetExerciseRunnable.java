/*
 * Runnable around a CourseDetailActivity whose run calls resetExercisePending, so the reset can be
 * posted or delayed.
 */
package com.jalvelix.android.page.course;

final class CourseDetailResetExerciseRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailResetExerciseRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailResetExerciseRunnable(activity);
  }

  @Override
  public void run() {
    activity.resetExercisePending();
  }
}
