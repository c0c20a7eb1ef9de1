/*
 * Runnable that calls stopRefreshing on the captured WholeCommentsActivity when it runs, and holds
 * no other state.
 */
package com.jalvelix.android.page.home;

final class WholeCommentsRefreshTask implements Runnable {

  private final WholeCommentsActivity activity;

  private WholeCommentsRefreshTask(WholeCommentsActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(WholeCommentsActivity activity) {
    return new WholeCommentsRefreshTask(activity);
  }

  @Override
  public void run() {
    activity.stopRefreshing();
  }
}
