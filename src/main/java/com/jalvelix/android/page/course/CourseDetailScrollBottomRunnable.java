/*
 * Runnable around a CourseDetailActivity whose run calls scrollToBottom, so the scroll can be
 * posted after layout.
 */
package com.jalvelix.android.page.course;

final class CourseDetailScrollBottomRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailScrollBottomRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailScrollBottomRunnable(activity);
  }

  @Override
  public void run() {
    activity.scrollToBottom();
  }
}
