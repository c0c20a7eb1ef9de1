/*
 * Click listener, made through create, that sends every tap to the owning CommentActivity's
 * cancelAndFinish. It holds a strong reference to that activity for as long as the view keeps the
 * listener.
 */
package com.jalvelix.android.page.course;

import android.view.View;

/**
 * Toolbar navigation listener of CommentActivity: leaves the page without submitting.
 */
final class BackClickListener implements View.OnClickListener {
  private final CommentActivity activity;

  private BackClickListener(CommentActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CommentActivity activity) {
    return new BackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.cancelAndFinish();
  }
}
