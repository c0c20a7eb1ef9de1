/*
 * Touch callback that hands every touch on the view to the activity's hideReplyOnTouch and returns
 * its result, which tells the view whether the event was consumed.
 */
package com.jalvelix.android.page.home;

import android.view.MotionEvent;
import android.view.View;

final class DiscoveryWebTouchListener implements View.OnTouchListener {
  private final DiscoveryWebActivity activity;

  private DiscoveryWebTouchListener(DiscoveryWebActivity activity) {  
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {  
    return activity.hideReplyOnTouch(view, event);
  }

  public static View.OnTouchListener create(DiscoveryWebActivity activity) {  
      return new DiscoveryWebTouchListener(activity);
  }
}
