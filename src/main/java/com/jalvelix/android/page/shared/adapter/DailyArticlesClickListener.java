/*
 * Click listener bound to one adapter and one Discourse. A click forwards that Discourse and the
 * clicked view to the adapter's handleArticleClick.
 */
package com.jalvelix.android.page.shared.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.common.shared.Discourse;

final class DailyArticlesClickListener implements View.OnClickListener {
  private final DailyArticlesListAdapter adapter;
  private final Discourse discourse;

  private DailyArticlesClickListener(DailyArticlesListAdapter adapter, Discourse discourse) {
    this.adapter = adapter;
    this.discourse = discourse;
  }

  /**
   * Each call returns a new listener, so every bound row keeps its own captured Discourse.
   */
  public static View.OnClickListener create(DailyArticlesListAdapter adapter, Discourse discourse) {
    return new DailyArticlesClickListener(adapter, discourse);
  }

  @Override
  public void onClick(View view) {
    adapter.handleArticleClick(discourse, view);
  }
}
