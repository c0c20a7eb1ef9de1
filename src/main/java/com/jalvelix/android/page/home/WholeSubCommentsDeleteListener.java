/*
 * Binds a comment dialog item click to WholeSubCommentsActivity.onHeaderActionSelected. The dialog
 * supplies only the chosen item string. This listener prepends the sender bean captured when
 * create was called, so the activity knows which sender the action refers to.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.widget.dialog.CommonCommentDialog;

final class WholeSubCommentsDeleteListener implements CommonCommentDialog.OnCommonCommentItemListener {

  private final WholeSubCommentsActivity activity;
  private final CommentEntry.SenderBean bean;

  private WholeSubCommentsDeleteListener(WholeSubCommentsActivity activity,
      CommentEntry.SenderBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static CommonCommentDialog.OnCommonCommentItemListener create(WholeSubCommentsActivity activity,
      CommentEntry.SenderBean bean) {
    return new WholeSubCommentsDeleteListener(activity, bean);
  }

  @Override
  public void onItemClickListener(String s) {
    activity.onHeaderActionSelected(bean, s);
  }
}
