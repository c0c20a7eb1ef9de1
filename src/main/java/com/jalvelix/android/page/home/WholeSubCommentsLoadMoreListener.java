/*
 * Adapts the irecyclerview OnLoadMoreListener callback to the captured WholeSubCommentsActivity.
 * Each onLoadMore call goes straight to the activity's beginLoadMore.
 */
package com.jalvelix.android.page.home;

import com.aspsine.irecyclerview.OnLoadMoreListener;

final class WholeSubCommentsLoadMoreListener implements OnLoadMoreListener {

  private final WholeSubCommentsActivity activity;

  private WholeSubCommentsLoadMoreListener(WholeSubCommentsActivity activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(WholeSubCommentsActivity activity) {
    return new WholeSubCommentsLoadMoreListener(activity);
  }

  @Override
  public void onLoadMore() {
    activity.beginLoadMore();
  }
}
