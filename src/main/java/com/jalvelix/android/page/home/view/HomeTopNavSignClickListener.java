/*
 * Click listener that forwards each click, with the clicked view, to the HomeTopNavView's sign
 * handler; the private constructor leaves create as the only way to get one.
 */
package com.jalvelix.android.page.home.view;

import android.view.View;

final class HomeTopNavSignClickListener
  implements View.OnClickListener
{
  private final HomeTopNavView navView;

  private HomeTopNavSignClickListener(HomeTopNavView paramHomeTopNavView)
  {
    this.navView = paramHomeTopNavView;
  }

  public static View.OnClickListener create(HomeTopNavView paramHomeTopNavView)
  {
    return new HomeTopNavSignClickListener(paramHomeTopNavView);
  }

  @Override
  public void onClick(View paramView)
  {
    this.navView.onSignClick(paramView);
  }
}
