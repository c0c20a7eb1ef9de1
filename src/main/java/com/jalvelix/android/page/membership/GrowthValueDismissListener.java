/*
 * Adapts a PopupWindow dismiss callback to GrowthValueShowcaseActivity. Each instance holds one
 * activity reference and has no other state, and each dismiss is passed straight to that
 * activity's onFilterDismiss.
 */
package com.jalvelix.android.page.membership;

import android.widget.PopupWindow;

final class GrowthValueDismissListener implements PopupWindow.OnDismissListener {
  private final GrowthValueShowcaseActivity activity;

  private GrowthValueDismissListener(GrowthValueShowcaseActivity activity) {
    this.activity = activity;
  }

  private static PopupWindow.OnDismissListener newListener(GrowthValueShowcaseActivity activity) {
    return new GrowthValueDismissListener(activity);
  }

  public static PopupWindow.OnDismissListener create(GrowthValueShowcaseActivity activity) {
    return new GrowthValueDismissListener(activity);
  }

  @Override
  public void onDismiss() {
    activity.onFilterDismiss();
  }
}
