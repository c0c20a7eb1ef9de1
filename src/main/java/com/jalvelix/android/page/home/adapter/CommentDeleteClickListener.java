/*
 * Forwards a click on a comment row to the adapter's onReplyClick, together with the comment entry
 * captured at creation, so a single adapter method handles the clicks of every bound row.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.common.CommentEntry;

final class CommentDeleteClickListener implements View.OnClickListener {
  private final CommentAdapter adapter;
  private final CommentEntry entry;

  private CommentDeleteClickListener(CommentAdapter adapter, CommentEntry entry) {
    this.adapter = adapter;
    this.entry = entry;
  }

  /**
   * The constructor is private, so callers go through this factory, which returns only the
   * View.OnClickListener interface.
   */
  public static View.OnClickListener create(CommentAdapter adapter, CommentEntry entry) {
    return new CommentDeleteClickListener(adapter, entry);
  }

  @Override
  public void onClick(android.view.View view) {
    adapter.onReplyClick(entry, view);
  }
}
