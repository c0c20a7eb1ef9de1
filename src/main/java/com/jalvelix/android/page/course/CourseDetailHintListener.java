/*
 * Passes the play-hint dialog's confirm event to the activity's exitFullscreenIfNeeded. The
 * constructor is private, so create is the only way to build one.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.widget.dialog.CoursePlayHintDialog;

final class CourseDetailHintListener implements CoursePlayHintDialog.OnHintListener {
  private final CourseDetailActivity activity;

  private CourseDetailHintListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static CoursePlayHintDialog.OnHintListener create(CourseDetailActivity activity) {
    return new CourseDetailHintListener(activity);
  }

  @Override
  public void onConfirmEvent() {
    activity.exitFullscreenIfNeeded();
  }
}
