/*
 * Click listener bound to a CourseScheduleProgressActivity that forwards each clicked view to the
 * activity's onAdClick and does nothing else; the activity stays referenced while the listener is
 * attached.
 */
package com.jalvelix.android.page.course;

import android.view.View;

final class CourseScheduleProgressShareClickListener implements View.OnClickListener {
  private final CourseScheduleProgressActivity activity;

  private CourseScheduleProgressShareClickListener(CourseScheduleProgressActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CourseScheduleProgressActivity activity) {
    return new CourseScheduleProgressShareClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAdClick(view);
  }
}
