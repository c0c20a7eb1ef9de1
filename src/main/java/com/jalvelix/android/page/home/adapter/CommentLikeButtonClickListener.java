/*
 * Routes a click to the adapter's onSubLikeClick with the comment entry and the ShineButton
 * supplied at creation, rather than relying on the clicked view alone.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.widget.button.shine.ShineButton;

final class CommentLikeButtonClickListener implements View.OnClickListener {
  private final CommentAdapter adapter;
  private final CommentEntry entry;
  private final ShineButton button;

  private CommentLikeButtonClickListener(CommentAdapter adapter, CommentEntry entry,
      ShineButton button) {
    this.adapter = adapter;
    this.entry = entry;
    this.button = button;
  }

  public static View.OnClickListener create(CommentAdapter adapter, CommentEntry entry,
      ShineButton button) {
    return new CommentLikeButtonClickListener(adapter, entry, button);
  }

  @Override
  public void onClick(android.view.View view) {
    // The stored button need not be the clicked view, for example when a surrounding area receives
    // the tap, so the adapter gets both.
    adapter.onSubLikeClick(entry, button, view);
  }
}
