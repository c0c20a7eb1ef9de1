/*
 * Click handler that holds one course item and its adapter, and passes each click to the adapter's
 * onCourseClick along with the clicked view. Instances are built only through create, since the
 * constructor is private.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.user.CourseItem;

final class RecommendCoursesClickListener implements View.OnClickListener {
  private final RecommendCoursesAdapter adapter;
  private final CourseItem item;

  private RecommendCoursesClickListener(RecommendCoursesAdapter adapter, CourseItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    adapter.onCourseClick(item, v);
  }

  public static View.OnClickListener create(RecommendCoursesAdapter adapter, CourseItem item) {
    return new RecommendCoursesClickListener(adapter, item);
  }
}
