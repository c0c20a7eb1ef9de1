/*
 * View click callback that forwards the clicked view to the fragment's retryLoad, and holds the
 * fragment for as long as the view keeps this listener.
 */
package com.jalvelix.android.page.home;

import android.view.View;

final class DiscoveryHostClickListener implements View.OnClickListener {
  private final DiscoveryHostFragment fragment;

  private DiscoveryHostClickListener(DiscoveryHostFragment fragment) {  
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {  
    fragment.retryLoad(view);
  }

  public static View.OnClickListener create(DiscoveryHostFragment fragment) {  
      return new DiscoveryHostClickListener(fragment);
  }
}
