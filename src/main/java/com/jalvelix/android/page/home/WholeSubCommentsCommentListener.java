/*
 * Dialog item listener that forwards the text captured at creation, followed by the chosen item
 * string, to WholeSubCommentsActivity.reportComment. The dialog itself provides only the item.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.widget.dialog.CommonCommentDialog;

final class WholeSubCommentsCommentListener implements CommonCommentDialog.OnCommonCommentItemListener {

  private final WholeSubCommentsActivity activity;
  private final String text;

  private WholeSubCommentsCommentListener(WholeSubCommentsActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public static CommonCommentDialog.OnCommonCommentItemListener create(WholeSubCommentsActivity activity,
      String text) {
    return new WholeSubCommentsCommentListener(activity, text);
  }

  @Override
  public void onItemClickListener(String s) {
    activity.reportComment(text, s);
  }
}
