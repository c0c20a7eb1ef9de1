/*
 * Turns ShineButton check-state changes into a call to the adapter's onSubLikeChanged. It carries
 * the comment entry, the button, the layout and the count text view captured at creation, so the
 * adapter can update that row's like display without looking the views up again.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.widget.button.shine.ShineButton;

final class SubCommentLikeCheckListener implements ShineButton.OnCheckedChangeListener {
  private final CommentAdapter adapter;
  private final CommentEntry entry;
  private final ShineButton button;
  private final LinearLayout layout;
  private final TextView countView;

  private SubCommentLikeCheckListener(CommentAdapter adapter, CommentEntry entry,
      ShineButton button, LinearLayout layout, TextView countView) {
    this.adapter = adapter;
    this.entry = entry;
    this.button = button;
    this.layout = layout;
    this.countView = countView;
  }

  public static ShineButton.OnCheckedChangeListener create(CommentAdapter adapter,
      CommentEntry entry, ShineButton button, LinearLayout layout, TextView countView) {
    return new SubCommentLikeCheckListener(adapter, entry, button, layout, countView);
  }

  @Override
  public void onCheckedChanged(android.view.View view, boolean checked) {
    // The adapter receives both the stored button and the view reported by the callback, along
    // with the new checked state.
    adapter.onSubLikeChanged(entry, button, layout, countView, view, checked);
  }
}
