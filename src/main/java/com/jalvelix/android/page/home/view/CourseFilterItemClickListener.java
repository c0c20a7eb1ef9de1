/*
 * Adapter-view item click handler that forwards each click to
 * CourseTabLayoutView.onSortTypeItemClick, adding the position and popup window fixed when it was
 * created.
 */
package com.jalvelix.android.page.home.view;

import android.view.View;
import android.widget.AdapterView;

import com.jalvelix.android.page.home.widget.CoursesFilterAbsolutePopWindow;

final class CourseFilterItemClickListener implements AdapterView.OnItemClickListener {
  private final CourseTabLayoutView tabLayout;

  /**
   * Captured at creation and passed first, separate from the row index the adapter view reports on
   * each click.
   */
  private final int position;

  private final CoursesFilterAbsolutePopWindow popWindow;

  private CourseFilterItemClickListener(CourseTabLayoutView tabLayout, int position, CoursesFilterAbsolutePopWindow popWindow) {
    this.tabLayout = tabLayout;
    this.position = position;
    this.popWindow = popWindow;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int itemPosition, long id) {
    tabLayout.onSortTypeItemClick(position, popWindow, parent, view, itemPosition, id);
  }

  /**
   * Only factory, since the constructor is private.
   */
  public static AdapterView.OnItemClickListener create(CourseTabLayoutView tabLayout, int position,
      CoursesFilterAbsolutePopWindow popWindow) {
    return new CourseFilterItemClickListener(tabLayout, position, popWindow);
  }
}
