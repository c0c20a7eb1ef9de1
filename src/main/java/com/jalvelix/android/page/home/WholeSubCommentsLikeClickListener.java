/*
 * Click listener that calls WholeSubCommentsActivity.onHeaderLikeClicked with the ShineButton
 * captured at creation and the clicked view. The button passed on is the bound one, whichever view
 * the click actually came from.
 */
package com.jalvelix.android.page.home;

import android.view.View;

import com.jalvelix.android.widget.button.shine.ShineButton;

final class WholeSubCommentsLikeClickListener implements View.OnClickListener {

  private final WholeSubCommentsActivity activity;
  private final ShineButton button;

  private WholeSubCommentsLikeClickListener(WholeSubCommentsActivity activity, ShineButton button) {
    this.activity = activity;
    this.button = button;
  }

  public static View.OnClickListener create(WholeSubCommentsActivity activity, ShineButton button) {
    return new WholeSubCommentsLikeClickListener(activity, button);
  }

  @Override
  public void onClick(View view) {
    activity.onHeaderLikeClicked(button, view);
  }
}
