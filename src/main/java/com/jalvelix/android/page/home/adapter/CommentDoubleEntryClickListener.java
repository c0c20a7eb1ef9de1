/*
 * Ties a click to a pair of entries, a comment and one of its replies, and forwards both with the
 * clicked view to the adapter's onSubReplyClick.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.common.CommentEntry;

final class CommentDoubleEntryClickListener implements View.OnClickListener {
  private final CommentAdapter adapter;
  private final CommentEntry entry;
  private final CommentEntry replyEntry;

  private CommentDoubleEntryClickListener(CommentAdapter adapter, CommentEntry entry,
      CommentEntry replyEntry) {
    this.adapter = adapter;
    this.entry = entry;
    this.replyEntry = replyEntry;
  }

  public static View.OnClickListener create(CommentAdapter adapter, CommentEntry entry,
      CommentEntry replyEntry) {
    return new CommentDoubleEntryClickListener(adapter, entry, replyEntry);
  }

  @Override
  public void onClick(android.view.View view) {
    // The outer entry goes first and the reply second, the same order as the constructor
    // arguments; swapping them would hand the adapter the wrong comment.
    adapter.onSubReplyClick(entry, replyEntry, view);
  }
}
