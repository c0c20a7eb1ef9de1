/*
 * Click listener that forwards every click, with the clicked view, to the kids panel's
 * onPanelClick. create returns it typed as the plain View.OnClickListener.
 */
package com.jalvelix.android.page.dashboard.views;

import android.view.View;

final class DashboardKidsPanelClickListener implements View.OnClickListener {
  private final DashboardKidsPanelView panel;

  private DashboardKidsPanelClickListener(DashboardKidsPanelView panel) {
    this.panel = panel;
  }

  public static View.OnClickListener create(DashboardKidsPanelView panel) {
    return new DashboardKidsPanelClickListener(panel);
  }

  @Override
  public void onClick(View view) {
        panel.onPanelClick(view);
  }
}
