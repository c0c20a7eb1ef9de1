/*
 * Click listener tied at creation to one Utterance; each click calls the
 * RecommendedWonderfulView's summary handler with that Utterance and the clicked view.
 */
package com.jalvelix.android.page.home.view;

import android.view.View;

import com.jalvelix.android.model.biz.common.shared.Utterance;

final class RecommendedWonderfulClickListener
  implements View.OnClickListener
{
  /**
   * Fixed per instance, so each summary shown needs its own listener.
   */
  private final Utterance utterance;
  private final RecommendedWonderfulView view;

  private RecommendedWonderfulClickListener(RecommendedWonderfulView paramRecommendedWonderfulView, Utterance paramUtterance)
  {
    this.view = paramRecommendedWonderfulView;
    this.utterance = paramUtterance;
  }

  public static View.OnClickListener create(RecommendedWonderfulView paramRecommendedWonderfulView, Utterance paramUtterance)
  {
    return new RecommendedWonderfulClickListener(paramRecommendedWonderfulView, paramUtterance);
  }

  @Override
  public void onClick(View paramView)
  {
    this.view.onSummaryClicked(this.utterance, paramView);
  }
}
