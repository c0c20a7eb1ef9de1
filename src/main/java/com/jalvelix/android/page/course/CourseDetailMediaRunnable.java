/*
 * Deferred call that reports one CourseMediaView, captured at creation, to the activity's
 * onMediaComplete. The view passed is the one given to create, not whichever view is current when
 * it runs.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.page.course.views.CourseMediaView;

final class CourseDetailMediaRunnable implements Runnable {
  private final CourseDetailActivity activity;

  private final CourseMediaView mediaView;

  private CourseDetailMediaRunnable(CourseDetailActivity activity, CourseMediaView mediaView) {
    this.activity = activity;
    this.mediaView = mediaView;
  }

  public static Runnable create(CourseDetailActivity activity, CourseMediaView mediaView) {
    return new CourseDetailMediaRunnable(activity, mediaView);
  }

  @Override
  public void run() {
    activity.onMediaComplete(mediaView);
  }
}
