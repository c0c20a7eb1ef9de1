/*
 * Click listener tied at creation to one Discourse; each click calls the RecommendedArticleView's
 * article handler with that Discourse and the clicked view.
 */
package com.jalvelix.android.page.home.view;

import android.view.View;

import com.jalvelix.android.model.biz.common.shared.Discourse;

final class RecommendedArticleClickListener
  implements View.OnClickListener
{
  /**
   * Fixed per instance, so each article shown needs its own listener.
   */
  private final Discourse discourse;
  private final RecommendedArticleView view;

  private RecommendedArticleClickListener(RecommendedArticleView paramRecommendedArticleView, Discourse paramDiscourse)
  {
    this.view = paramRecommendedArticleView;
    this.discourse = paramDiscourse;
  }

  public static View.OnClickListener create(RecommendedArticleView paramRecommendedArticleView, Discourse paramDiscourse)
  {
    return new RecommendedArticleClickListener(paramRecommendedArticleView, paramDiscourse);
  }

  @Override
  public void onClick(View paramView)
  {
    this.view.onArticleClicked(this.discourse, paramView);
  }
}
