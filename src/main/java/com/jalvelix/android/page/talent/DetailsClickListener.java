/*
 * Forwards each click to the static DetailsWebView$1.expandWebView, passing the owner captured by
 * create together with the clicked view.
 */
package com.jalvelix.android.page.talent;

import android.view.View;

final class DetailsClickListener implements View.OnClickListener {
  private final DetailsWebView$1 owner;

  private DetailsClickListener(DetailsWebView$1 owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(DetailsWebView$1 owner) {
    return new DetailsClickListener(owner);
  }

  private static View.OnClickListener newInstance(DetailsWebView$1 owner) {
    return new DetailsClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    DetailsWebView$1.expandWebView(owner, view);
  }
}
