/*
 * Lets a CourseDetailActivity's showDlnaGuide be passed wherever a Runnable is expected; run calls
 * it on the activity captured at creation.
 */
package com.jalvelix.android.page.course;

final class CourseDetailGuideRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailGuideRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailGuideRunnable(activity);
  }

  @Override
  public void run() {
    this.activity.showDlnaGuide();
  }
}
