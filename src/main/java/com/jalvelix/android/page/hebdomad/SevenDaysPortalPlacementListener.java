/*
 * Trigger listener for a PagePlacementView: each click on the placement asks the bound
 * SevenDaysPortalActivity to reload its tasks through refreshTasks.
 */
package com.jalvelix.android.page.hebdomad;

import com.jalvelix.android.widget.PagePlacementView;

final class SevenDaysPortalPlacementListener implements PagePlacementView.OnTriggerListener {
  private final SevenDaysPortalActivity activity;

  private SevenDaysPortalPlacementListener(SevenDaysPortalActivity activity) {
    this.activity = activity;
  }

  public static PagePlacementView.OnTriggerListener create(SevenDaysPortalActivity activity) {
    return new SevenDaysPortalPlacementListener(activity);
  }

  @Override public void onClickPlacement() {
    activity.refreshTasks();
  }
}
