package com.jalvelix.android.page.course;

import android.widget.CompoundButton;

/**
 * Checked-change listener of CommentActivity's "unlike" radio button; the activity keeps the two
 * radio buttons exclusive and records the choice.
 */
final class UnlikeCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final CommentActivity activity;

  private UnlikeCheckedListener(CommentActivity activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(CommentActivity activity) {
    return new UnlikeCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onUnlikeChecked(buttonView, isChecked);
  }
}
