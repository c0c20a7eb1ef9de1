/*
 * Exposure listener that casts each exposed model to Discourse and passes it to shareDiscourse on
 * the bound RecommendArticleListActivity.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.utils.crash.OnContentExposureListener;

final class RecommendArticleListConsumer implements OnContentExposureListener {
  private final RecommendArticleListActivity activity;

  private RecommendArticleListConsumer(RecommendArticleListActivity activity) {
    this.activity = activity;
  }

  public static OnContentExposureListener create(RecommendArticleListActivity activity) {
    return new RecommendArticleListConsumer(activity);
  }

  @Override
  public void onExposure(Object model) {
    // A model that is not a Discourse throws ClassCastException before the activity is called.
    activity.shareDiscourse((Discourse) model);
  }
}
