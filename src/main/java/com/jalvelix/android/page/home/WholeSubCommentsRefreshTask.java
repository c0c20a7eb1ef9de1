/*
 * Runnable that calls stopRefreshing on the captured WholeSubCommentsActivity when it runs, and
 * holds no other state.
 */
package com.jalvelix.android.page.home;

final class WholeSubCommentsRefreshTask implements Runnable {

  private final WholeSubCommentsActivity activity;

  private WholeSubCommentsRefreshTask(WholeSubCommentsActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(WholeSubCommentsActivity activity) {
    return new WholeSubCommentsRefreshTask(activity);
  }

  @Override
  public void run() {
    activity.stopRefreshing();
  }
}
