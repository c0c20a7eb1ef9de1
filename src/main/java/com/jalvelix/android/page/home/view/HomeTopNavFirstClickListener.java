/*
 * Click handler that forwards each click, with its view, to onAudioClick of the HomeTopNavView
 * passed to create; the private constructor leaves create as the only factory.
 */
package com.jalvelix.android.page.home.view;

import android.view.View;

final class HomeTopNavFirstClickListener implements View.OnClickListener {
  private final HomeTopNavView navView;

  private HomeTopNavFirstClickListener(HomeTopNavView navView) {
    this.navView = navView;
  }

  @Override
  public void onClick(View view) {
    navView.onAudioClick(view);
  }

  public static View.OnClickListener create(HomeTopNavView navView) {
    return new HomeTopNavFirstClickListener(navView);
  }
}
