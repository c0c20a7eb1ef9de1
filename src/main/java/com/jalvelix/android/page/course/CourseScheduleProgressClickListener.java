/*
 * View click listener for CourseScheduleProgressActivity that hands each clicked view to the
 * activity's onNavigationClick, keeping the activity referenced while the listener stays attached.
 */
package com.jalvelix.android.page.course;

import android.view.View;

final class CourseScheduleProgressClickListener implements View.OnClickListener {
  private final CourseScheduleProgressActivity activity;

  private CourseScheduleProgressClickListener(CourseScheduleProgressActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CourseScheduleProgressActivity activity) {
    return new CourseScheduleProgressClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
