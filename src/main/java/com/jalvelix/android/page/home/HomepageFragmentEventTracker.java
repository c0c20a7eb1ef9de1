/*
 * Forwards each track event's category, action, label and property map unchanged to trackEvent on
 * the HomepageFragment given to create.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.utils.track.TrackEventListener;

import java.util.Map;

final class HomepageFragmentEventTracker implements TrackEventListener {
  private final HomepageFragment fragment;

  private HomepageFragmentEventTracker(HomepageFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The property map is raw-typed and is passed through as is, without checks.
   */
  @Override
  public void onTrackEvent(String category, String action,
      String label, Map property) {
    fragment.trackEvent(category, action, label, property);
  }

  public static TrackEventListener create(HomepageFragment fragment) {
    return new HomepageFragmentEventTracker(fragment);
  }
}
