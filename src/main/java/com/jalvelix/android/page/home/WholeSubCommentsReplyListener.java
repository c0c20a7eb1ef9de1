/*
 * Binds a comment dialog item click to WholeSubCommentsActivity.onReplyActionSelected. The dialog
 * supplies only the chosen item string. This listener adds the sender bean and text captured when
 * create was called, so the activity receives bean, text and selected item together, in that
 * order.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.widget.dialog.CommonCommentDialog;

final class WholeSubCommentsReplyListener implements CommonCommentDialog.OnCommonCommentItemListener {

  private final WholeSubCommentsActivity activity;
  private final CommentEntry.SenderBean bean;
  private final String text;

  private WholeSubCommentsReplyListener(WholeSubCommentsActivity activity,
      CommentEntry.SenderBean bean, String text) {
    this.activity = activity;
    this.bean = bean;
    this.text = text;
  }

  public static CommonCommentDialog.OnCommonCommentItemListener create(WholeSubCommentsActivity activity,
      CommentEntry.SenderBean bean, String text) {
    return new WholeSubCommentsReplyListener(activity, bean, text);
  }

  @Override
  public void onItemClickListener(String item) {
    activity.onReplyActionSelected(bean, text, item);
  }
}
