/*
 * Runnable around a CourseDetailActivity whose run calls scrollToComment, so the scroll can be
 * posted after layout.
 */
package com.jalvelix.android.page.course;

final class CourseDetailScrollCommentRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailScrollCommentRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailScrollCommentRunnable(activity);
  }

  @Override
  public void run() {
    activity.scrollToComment();
  }
}
