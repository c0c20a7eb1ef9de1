package com.jalvelix.android.page.course;

import android.widget.CompoundButton;

/**
 * Checked-change listener of CommentActivity's "like" radio button; the activity keeps the two
 * radio buttons exclusive and records the choice.
 */
final class LikeCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final CommentActivity activity;

  private LikeCheckedListener(CommentActivity activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(CommentActivity activity) {
    return new LikeCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onLikeChecked(buttonView, isChecked);
  }
}
