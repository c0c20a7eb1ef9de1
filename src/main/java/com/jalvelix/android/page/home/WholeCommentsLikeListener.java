/*
 * Dialog item listener that forwards the text captured at creation, together with the chosen item
 * string, to WholeCommentsActivity.reportComment. The stored text goes first in the call and the
 * selected item second.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.widget.dialog.CommonCommentDialog;

final class WholeCommentsLikeListener implements CommonCommentDialog.OnCommonCommentItemListener {

  private final WholeCommentsActivity activity;
  private final String text;

  private WholeCommentsLikeListener(WholeCommentsActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public static CommonCommentDialog.OnCommonCommentItemListener create(WholeCommentsActivity activity,
      String text) {
    return new WholeCommentsLikeListener(activity, text);
  }

  @Override
  public void onItemClickListener(String s) {
    activity.reportComment(text, s);
  }
}
