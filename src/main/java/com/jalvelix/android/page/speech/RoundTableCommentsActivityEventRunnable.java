/*
 * Captures a RoundTableCommentsActivity together with one ToggleEvent, so that
 * handleRecyclerPosition(event) can run later as a Runnable. Each instance is bound to a single
 * event, so every deferred call needs its own instance from create.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.event.ToggleEvent;

final class RoundTableCommentsActivityEventRunnable implements Runnable {
  private final RoundTableCommentsActivity activity;

  private final ToggleEvent event;

  private RoundTableCommentsActivityEventRunnable(RoundTableCommentsActivity activity,
      ToggleEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public void run() {
    activity.handleRecyclerPosition(event);
  }

  public static Runnable create(RoundTableCommentsActivity activity, ToggleEvent event) {
    return new RoundTableCommentsActivityEventRunnable(activity, event);
  }

  private static Runnable newInstance(RoundTableCommentsActivity activity, ToggleEvent event) {
    return new RoundTableCommentsActivityEventRunnable(activity, event);
  }
}
