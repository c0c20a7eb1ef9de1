/*
 * Binds a comment dialog item click to WholeCommentsActivity.handleCommentOption. The dialog
 * supplies only the chosen item string. This listener adds the sender bean and text captured when
 * create was called, so the activity receives all three in a single call, with the selected item
 * last.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.widget.dialog.CommonCommentDialog;

final class WholeCommentsReplyListener implements CommonCommentDialog.OnCommonCommentItemListener {

  private final WholeCommentsActivity activity;
  private final CommentEntry.SenderBean bean;
  private final String text;

  private WholeCommentsReplyListener(WholeCommentsActivity activity, CommentEntry.SenderBean bean,
      String text) {
    this.activity = activity;
    this.bean = bean;
    this.text = text;
  }

  public static CommonCommentDialog.OnCommonCommentItemListener create(WholeCommentsActivity activity,
      CommentEntry.SenderBean bean, String text) {
    return new WholeCommentsReplyListener(activity, bean, text);
  }

  @Override
  public void onItemClickListener(String s) {
    activity.handleCommentOption(bean, text, s);
  }
}
