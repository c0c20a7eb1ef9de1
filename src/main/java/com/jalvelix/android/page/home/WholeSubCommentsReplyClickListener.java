/*
 * Click listener that calls WholeSubCommentsActivity.onHeaderClicked with the sender bean captured
 * at creation and the clicked view. This lets one activity method serve many headers, each with
 * its own bean.
 */
package com.jalvelix.android.page.home;

import android.view.View;

import com.jalvelix.android.model.biz.common.CommentEntry;

final class WholeSubCommentsReplyClickListener implements View.OnClickListener {

  private final WholeSubCommentsActivity activity;
  private final CommentEntry.SenderBean bean;

  private WholeSubCommentsReplyClickListener(WholeSubCommentsActivity activity,
      CommentEntry.SenderBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static View.OnClickListener create(WholeSubCommentsActivity activity,
      CommentEntry.SenderBean bean) {
    return new WholeSubCommentsReplyClickListener(activity, bean);
  }

  @Override
  public void onClick(View view) {
    activity.onHeaderClicked(bean, view);
  }
}
