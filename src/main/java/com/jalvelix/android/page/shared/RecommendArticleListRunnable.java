/*
 * Runnable that calls stopRefreshing on the bound RecommendArticleListActivity whenever it runs;
 * each create call wraps the given activity in a new instance.
 */
package com.jalvelix.android.page.shared;

final class RecommendArticleListRunnable implements Runnable {
  private final RecommendArticleListActivity activity;

  private RecommendArticleListRunnable(RecommendArticleListActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(RecommendArticleListActivity activity) {
    return new RecommendArticleListRunnable(activity);
  }

  @Override
  public void run() {
    activity.stopRefreshing();
  }
}
