/*
 * Dialog item listener that passes the chosen item string straight to
 * WholeSubCommentsActivity.reportHeaderComment. Apart from the activity it captures no data, so
 * the item is the only value forwarded.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.widget.dialog.CommonCommentDialog;

final class WholeSubCommentsTextListener implements CommonCommentDialog.OnCommonCommentItemListener {

  private final WholeSubCommentsActivity activity;

  private WholeSubCommentsTextListener(WholeSubCommentsActivity activity) {
    this.activity = activity;
  }

  public static CommonCommentDialog.OnCommonCommentItemListener create(WholeSubCommentsActivity activity) {
    return new WholeSubCommentsTextListener(activity);
  }

  @Override
  public void onItemClickListener(String item) {
    activity.reportHeaderComment(item);
  }
}
