/*
 * Dialog item listener that forwards the text captured at creation, followed by the chosen item
 * string, to WholeCommentsActivity.reportCommentWithReason. The dialog itself provides only the
 * item.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.widget.dialog.CommonCommentDialog;

final class WholeCommentsReportListener implements CommonCommentDialog.OnCommonCommentItemListener {

  private final WholeCommentsActivity activity;
  private final String text;

  private WholeCommentsReportListener(WholeCommentsActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public static CommonCommentDialog.OnCommonCommentItemListener create(WholeCommentsActivity activity,
      String text) {
    return new WholeCommentsReportListener(activity, text);
  }

  @Override
  public void onItemClickListener(String item) {
    activity.reportCommentWithReason(text, item);
  }
}
