/*
 * Click listener that forwards each click and its view to the sign view's onSignClick. The sign
 * view is fixed when create builds the listener.
 */
package com.jalvelix.android.page.dashboard.views;

import android.view.View;

final class IntegralSignViewClickListener implements View.OnClickListener {
  private final IntegralSignView signView;

  private IntegralSignViewClickListener(IntegralSignView signView) {
    this.signView = signView;
  }

  public static View.OnClickListener create(IntegralSignView signView) {
    return new IntegralSignViewClickListener(signView);
  }

  @Override
  public void onClick(View view) {
        signView.onSignClick(view);
  }
}
