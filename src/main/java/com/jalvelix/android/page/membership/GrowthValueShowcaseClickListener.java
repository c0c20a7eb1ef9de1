/*
 * Forwards clicks from any view it is set on to GrowthValueShowcaseActivity.onNavigationClick,
 * passing the clicked view through unchanged; it keeps only the activity reference.
 */
package com.jalvelix.android.page.membership;

import android.view.View;

final class GrowthValueShowcaseClickListener implements View.OnClickListener {
  private final GrowthValueShowcaseActivity activity;

  private GrowthValueShowcaseClickListener(GrowthValueShowcaseActivity activity) {
    this.activity = activity;
  }

  private static View.OnClickListener newListener(GrowthValueShowcaseActivity activity) {
    return new GrowthValueShowcaseClickListener(activity);
  }

  public static View.OnClickListener create(GrowthValueShowcaseActivity activity) {
    return new GrowthValueShowcaseClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
