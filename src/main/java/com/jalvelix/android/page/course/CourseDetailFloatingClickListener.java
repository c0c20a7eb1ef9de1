package com.jalvelix.android.page.course;

import android.view.View;

import com.jalvelix.android.model.biz.course.CourseFloating;

/**
 * Click handler that pairs a CourseFloating captured at creation with the clicked view and passes
 * both to onGiftClicked. Because the floating item is fixed per instance, each item needs its own
 * listener.
 */
final class CourseDetailFloatingClickListener implements View.OnClickListener {
  private final CourseDetailActivity activity;

  private final CourseFloating floating;

  private CourseDetailFloatingClickListener(CourseDetailActivity activity, CourseFloating floating) {
    this.activity = activity;
    this.floating = floating;
  }

  public static View.OnClickListener create(CourseDetailActivity activity, CourseFloating floating) {
    return new CourseDetailFloatingClickListener(activity, floating);
  }

  @Override
  public void onClick(View view) {
    activity.onGiftClicked(floating, view);
  }
}
