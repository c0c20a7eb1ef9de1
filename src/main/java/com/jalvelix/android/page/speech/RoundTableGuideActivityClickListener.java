/*
 * Routes View clicks to RoundTableGuideActivity.onNavigationClick and passes the clicked view
 * through unchanged. Each listener keeps a strong reference to its activity for as long as the
 * listener itself is referenced.
 */
package com.jalvelix.android.page.speech;

import android.view.View;

final class RoundTableGuideActivityClickListener implements View.OnClickListener {
  private final RoundTableGuideActivity activity;

  private RoundTableGuideActivityClickListener(RoundTableGuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClick(view);
  }

  public static View.OnClickListener create(RoundTableGuideActivity activity) {
    return new RoundTableGuideActivityClickListener(activity);
  }

  private static View.OnClickListener newInstance(RoundTableGuideActivity activity) {
    return new RoundTableGuideActivityClickListener(activity);
  }
}
