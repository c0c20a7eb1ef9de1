/*
 * Adapts CourseDetailActivity to ShareLuckDrawDialog's listener: when the dialog reports
 * onShareLuck, the activity's requestCourseMedia is called. The listener keeps a reference to the
 * activity for as long as it lives.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.widget.dialog.ShareLuckDrawDialog;

final class CourseDetailShareLuckListener implements ShareLuckDrawDialog.OnShareLuckListener {
  private final CourseDetailActivity activity;

  private CourseDetailShareLuckListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static ShareLuckDrawDialog.OnShareLuckListener create(CourseDetailActivity activity) {
    return new CourseDetailShareLuckListener(activity);
  }

  @Override
  public void onShareLuck() {
    this.activity.requestCourseMedia();
  }
}
