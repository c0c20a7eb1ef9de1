/*
 * Click listener fixed at creation to one CourseItem and one label string; each click calls the
 * HomepageListView's course handler with that item, that label and the clicked view.
 */
package com.jalvelix.android.page.home.view;

import android.view.View;

import com.jalvelix.android.model.biz.user.CourseItem;

final class HomepageListClickListener
  implements View.OnClickListener
{
  /**
   * Item and label never change after construction, so each list entry needs its own instance.
   */
  private final CourseItem item;
  private final String label;
  private final HomepageListView listView;

  private HomepageListClickListener(HomepageListView paramHomepageListView, CourseItem paramCourseItem, String paramString)
  {
    this.listView = paramHomepageListView;
    this.item = paramCourseItem;
    this.label = paramString;
  }

  public static View.OnClickListener create(HomepageListView paramHomepageListView, CourseItem paramCourseItem, String paramString)
  {
    return new HomepageListClickListener(paramHomepageListView, paramCourseItem, paramString);
  }

  @Override
  public void onClick(View paramView)
  {
    this.listView.onCourseClick(this.item, this.label, paramView);
  }
}
