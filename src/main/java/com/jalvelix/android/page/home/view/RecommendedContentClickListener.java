/*
 * Click listener that routes each click to the static RecommendedContentPanel.onPanelClicked,
 * passing the panel captured at creation along with the clicked view.
 */
package com.jalvelix.android.page.home.view;

import android.view.View;

final class RecommendedContentClickListener
  implements View.OnClickListener
{
  private final RecommendedContentPanel panel;

  private RecommendedContentClickListener(RecommendedContentPanel paramRecommendedContentPanel)
  {
    this.panel = paramRecommendedContentPanel;
  }

  public static View.OnClickListener create(RecommendedContentPanel paramRecommendedContentPanel)
  {
    return new RecommendedContentClickListener(paramRecommendedContentPanel);
  }

  @Override
  public void onClick(View paramView)
  {
    RecommendedContentPanel.onPanelClicked(this.panel, paramView);
  }
}
