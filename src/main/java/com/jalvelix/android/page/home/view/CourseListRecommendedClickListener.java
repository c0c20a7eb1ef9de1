/*
 * Click handler that forwards every click, with the clicked view, to onTrainingEmphasisClick of
 * the CourseListRecommendedHeaderView given to create.
 */
package com.jalvelix.android.page.home.view;

import android.view.View;

final class CourseListRecommendedClickListener implements View.OnClickListener {
  private final CourseListRecommendedHeaderView header;

  private CourseListRecommendedClickListener(CourseListRecommendedHeaderView header) {
    this.header = header;
  }

  @Override
  public void onClick(View view) {
    header.onTrainingEmphasisClick(view);
  }

  /**
   * Only way to build one; the header is held for the listener's lifetime.
   */
  public static View.OnClickListener create(CourseListRecommendedHeaderView header) {
    return new CourseListRecommendedClickListener(header);
  }
}
