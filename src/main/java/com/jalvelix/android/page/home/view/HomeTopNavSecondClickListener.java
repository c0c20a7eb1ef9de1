/*
 * Click handler built only through create that hands every click and its view to onSearchClick of
 * the captured HomeTopNavView.
 */
package com.jalvelix.android.page.home.view;

import android.view.View;

final class HomeTopNavSecondClickListener implements View.OnClickListener {
  private final HomeTopNavView navView;

  private HomeTopNavSecondClickListener(HomeTopNavView navView) {
    this.navView = navView;
  }

  @Override
  public void onClick(View view) {
    navView.onSearchClick(view);
  }

  public static View.OnClickListener create(HomeTopNavView navView) {
    return new HomeTopNavSecondClickListener(navView);
  }
}
