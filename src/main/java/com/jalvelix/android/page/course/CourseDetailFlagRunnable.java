/*
 * Fixes two booleans at creation and passes them, in that order, to showAnswerComplete when run.
 * Both are plain booleans, so swapping the arguments to create swaps what the activity receives
 * without any error.
 */
package com.jalvelix.android.page.course;

final class CourseDetailFlagRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private final boolean flagOne;

  private final boolean flagTwo;

  private CourseDetailFlagRunnable(CourseDetailActivity activity, boolean flagOne,
      boolean flagTwo) {
    this.activity = activity;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
  }

  public static Runnable create(CourseDetailActivity activity, boolean flagOne, boolean flagTwo) {
    return new CourseDetailFlagRunnable(activity, flagOne, flagTwo);
  }

  @Override
  public void run() {
    activity.showAnswerComplete(flagOne, flagTwo);
  }
}
