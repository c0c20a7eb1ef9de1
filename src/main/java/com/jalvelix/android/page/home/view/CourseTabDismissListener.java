/*
 * Popup dismiss handler: each dismissal calls refreshFilterState on the CourseTabLayoutView passed
 * to create, the only way to build an instance since the constructor is private.
 */
package com.jalvelix.android.page.home.view;

import android.widget.PopupWindow;

final class CourseTabDismissListener implements PopupWindow.OnDismissListener {
  private final CourseTabLayoutView tabLayout;

  private CourseTabDismissListener(CourseTabLayoutView tabLayout) {
    this.tabLayout = tabLayout;
  }

  @Override
  public void onDismiss() {
    tabLayout.refreshFilterState();
  }

  public static PopupWindow.OnDismissListener create(CourseTabLayoutView tabLayout) {
    return new CourseTabDismissListener(tabLayout);
  }
}
