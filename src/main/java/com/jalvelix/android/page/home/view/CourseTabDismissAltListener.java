/*
 * Popup dismiss handler that calls refreshFilterState on the CourseTabLayoutView given to create
 * each time the popup closes, holding that layout while the listener is registered.
 */
package com.jalvelix.android.page.home.view;

import android.widget.PopupWindow;

final class CourseTabDismissAltListener implements PopupWindow.OnDismissListener {
  private final CourseTabLayoutView tabLayout;

  private CourseTabDismissAltListener(CourseTabLayoutView tabLayout) {
    this.tabLayout = tabLayout;
  }

  @Override
  public void onDismiss() {
    tabLayout.refreshFilterState();
  }

  public static PopupWindow.OnDismissListener create(CourseTabLayoutView tabLayout) {
    return new CourseTabDismissAltListener(tabLayout);
  }
}
