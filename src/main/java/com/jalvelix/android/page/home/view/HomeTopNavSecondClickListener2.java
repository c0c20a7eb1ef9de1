package com.jalvelix.android.page.home.view;

import android.view.View;

/**
 * Forwards every click to HomeTopNavView.onSignClick. The constructor is private, so create() is
 * the only way to build one.
 */
final class HomeTopNavSecondClickListener2
  implements View.OnClickListener
{
  private final HomeTopNavView navView;

  private HomeTopNavSecondClickListener2(HomeTopNavView paramHomeTopNavView)
  {
    this.navView = paramHomeTopNavView;
  }

  public static View.OnClickListener create(HomeTopNavView paramHomeTopNavView)
  {
    return new HomeTopNavSecondClickListener2(paramHomeTopNavView);
  }

  @Override
  public void onClick(View paramView)
  {
    this.navView.onSignClick(paramView);
  }
}
