/*
 * Click listener that forwards the clicked view to the activity's handleBackClick. It keeps no
 * state besides the activity passed to create.
 */
package com.jalvelix.android.page.course;

import android.view.View;

final class CourseDetailViewClickListener implements View.OnClickListener {
  private final CourseDetailActivity activity;

  private CourseDetailViewClickListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CourseDetailActivity activity) {
    return new CourseDetailViewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.handleBackClick(view);
  }
}
