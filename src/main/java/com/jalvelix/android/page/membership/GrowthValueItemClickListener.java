/*
 * Connects a list item click inside a CoursesFilterAbsolutePopWindow to
 * GrowthValueShowcaseActivity. The listener captures the activity and the pop window when it is
 * created. On each click it passes the pop window, along with the unchanged parent, view, position
 * and id, to onFilterItemSelected, so the handler receives the popup together with the selection.
 */
package com.jalvelix.android.page.membership;

import android.view.View;
import android.widget.AdapterView;

import com.jalvelix.android.page.home.widget.CoursesFilterAbsolutePopWindow;

final class GrowthValueItemClickListener implements AdapterView.OnItemClickListener {
  private final GrowthValueShowcaseActivity     activity;
  private final CoursesFilterAbsolutePopWindow popWindow;

  private GrowthValueItemClickListener(
      GrowthValueShowcaseActivity activity, CoursesFilterAbsolutePopWindow popWindow) {
    this.activity = activity;
    this.popWindow = popWindow;
  }

  private static AdapterView.OnItemClickListener newListener(
      GrowthValueShowcaseActivity activity, CoursesFilterAbsolutePopWindow popWindow) {
    return new GrowthValueItemClickListener(activity, popWindow);
  }

  public static AdapterView.OnItemClickListener create(
      GrowthValueShowcaseActivity activity, CoursesFilterAbsolutePopWindow popWindow) {
    return new GrowthValueItemClickListener(activity, popWindow);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.onFilterItemSelected(popWindow, parent, view, position, id);
  }
}
