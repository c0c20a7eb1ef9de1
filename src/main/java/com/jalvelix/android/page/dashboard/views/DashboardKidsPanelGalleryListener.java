/*
 * Long-click listener for the kids gallery adapter that passes the pressed item's position
 * straight to the panel's collapsePanelAt. The position is forwarded unchecked, so range handling
 * rests with the panel.
 */
package com.jalvelix.android.page.dashboard.views;

import com.jalvelix.android.page.dashboard.adapter.KidsGalleryAdapter;

final class DashboardKidsPanelGalleryListener implements KidsGalleryAdapter.OnItemLongClickListener {
  private final DashboardKidsPanelView panel;

  private DashboardKidsPanelGalleryListener(DashboardKidsPanelView panel) {
    this.panel = panel;
  }

  public static KidsGalleryAdapter.OnItemLongClickListener create(DashboardKidsPanelView panel) {
    return new DashboardKidsPanelGalleryListener(panel);
  }

  @Override
  public void onItemLongClick(int position) {
        panel.collapsePanelAt(position);
  }
}
