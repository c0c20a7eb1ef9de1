/*
 * Turns a tap into finishing the DebateActivity it was created for.
 */
package com.jalvelix.android.page.speech;

import android.view.View;

/**
 * Toolbar navigation listener of DebateActivity: closes the page.
 */
final class BackClickListener implements View.OnClickListener {
  private final DebateActivity activity;

  private BackClickListener(DebateActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this method is the only way to get the listener, typed as a
   * plain View.OnClickListener.
   */
  public static View.OnClickListener create(DebateActivity activity) {
    return new BackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
