/*
 * View click listener that passes the clicked view to onNavigationClick on the bound
 * PopupUniversalActivity and holds no other state.
 */
package com.jalvelix.android.page.shared;

import android.view.View;

final class PopupUniversalClickListener implements View.OnClickListener {
  private final PopupUniversalActivity activity;

  private PopupUniversalClickListener(PopupUniversalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PopupUniversalActivity activity) {
    return new PopupUniversalClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
