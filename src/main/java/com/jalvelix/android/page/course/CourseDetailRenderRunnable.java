/*
 * Holds a flag and a text fixed at creation and passes both to renderPageNow when run. This lets a
 * render be posted for later while keeping the arguments it was scheduled with.
 */
package com.jalvelix.android.page.course;

final class CourseDetailRenderRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private final boolean flag;

  private final String text;

  private CourseDetailRenderRunnable(CourseDetailActivity activity, boolean flag, String text) {
    this.activity = activity;
    this.flag = flag;
    this.text = text;
  }

  public static Runnable create(CourseDetailActivity activity, boolean flag, String text) {
    return new CourseDetailRenderRunnable(activity, flag, text);
  }

  @Override
  public void run() {
    activity.renderPageNow(flag, text);
  }
}
