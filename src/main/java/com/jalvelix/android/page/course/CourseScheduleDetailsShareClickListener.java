/*
 * Click listener holding a CourseScheduleDetailsActivity that routes each click, with the clicked
 * view, to the activity's onNavigationClick; it keeps no other state and does nothing else.
 */
package com.jalvelix.android.page.course;

import android.view.View;

final class CourseScheduleDetailsShareClickListener implements View.OnClickListener {
  private final CourseScheduleDetailsActivity activity;

  private CourseScheduleDetailsShareClickListener(CourseScheduleDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CourseScheduleDetailsActivity activity) {
    return new CourseScheduleDetailsShareClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
