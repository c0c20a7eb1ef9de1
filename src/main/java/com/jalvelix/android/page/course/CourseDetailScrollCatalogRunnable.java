/*
 * Runnable around a CourseDetailActivity whose run calls scrollToCatalog, so the scroll can be
 * posted after layout.
 */
package com.jalvelix.android.page.course;

final class CourseDetailScrollCatalogRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private CourseDetailScrollCatalogRunnable(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseDetailActivity activity) {
    return new CourseDetailScrollCatalogRunnable(activity);
  }

  @Override
  public void run() {
    activity.scrollToCatalog();
  }
}
