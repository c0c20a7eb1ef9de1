/*
 * Forwards a click to the adapter's onCommentClick with the comment entry captured when this
 * listener was created.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.common.CommentEntry;

final class CommentReplyClickListener implements View.OnClickListener {
  private final CommentAdapter adapter;
  private final CommentEntry entry;

  private CommentReplyClickListener(CommentAdapter adapter, CommentEntry entry) {
    this.adapter = adapter;
    this.entry = entry;
  }

  /**
   * This is the only public way to build the listener, and it exposes just the OnClickListener
   * interface.
   */
  public static View.OnClickListener create(CommentAdapter adapter, CommentEntry entry) {
    return new CommentReplyClickListener(adapter, entry);
  }

  @Override
  public void onClick(android.view.View view) {
    adapter.onCommentClick(entry, view);
  }
}
