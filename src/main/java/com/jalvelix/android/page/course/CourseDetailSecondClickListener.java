/*
 * Click handler that passes the clicked view to the activity's refreshMediaInfo. The view is the
 * one Android hands to onClick, not one captured at creation.
 */
package com.jalvelix.android.page.course;

import android.view.View;

final class CourseDetailSecondClickListener implements View.OnClickListener {
  private final CourseDetailActivity activity;

  private CourseDetailSecondClickListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CourseDetailActivity activity) {
    return new CourseDetailSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.refreshMediaInfo(view);
  }
}
