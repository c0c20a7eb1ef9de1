/*
 * Bridges a ShineButton checked-state change to WholeSubCommentsActivity.onHeaderLikeChanged. The
 * button, layout and text view are captured at creation. They are passed ahead of the view and
 * checked flag that the callback receives, so the activity gets both the widgets bound here and
 * the event's own view and state.
 */
package com.jalvelix.android.page.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.widget.button.shine.ShineButton;

final class WholeSubCommentsCheckedListener implements ShineButton.OnCheckedChangeListener {

  private final WholeSubCommentsActivity activity;
  private final ShineButton button;
  private final LinearLayout layout;
  private final TextView text;

  private WholeSubCommentsCheckedListener(WholeSubCommentsActivity activity, ShineButton button,
      LinearLayout layout, TextView text) {
    this.activity = activity;
    this.button = button;
    this.layout = layout;
    this.text = text;
  }

  public static ShineButton.OnCheckedChangeListener create(WholeSubCommentsActivity activity, ShineButton button,
      LinearLayout layout, TextView text) {
    return new WholeSubCommentsCheckedListener(activity, button, layout, text);
  }

  @Override
  public void onCheckedChanged(View view, boolean checked) {
    activity.onHeaderLikeChanged(button, layout, text, view, checked);
  }
}
