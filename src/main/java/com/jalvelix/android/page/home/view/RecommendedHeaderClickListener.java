/*
 * Click listener that forwards each click, with the clicked view, to the RecommendedHeader's
 * handleViewClick; the private constructor leaves create as the only way to get one.
 */
package com.jalvelix.android.page.home.view;

import android.view.View;

final class RecommendedHeaderClickListener
  implements View.OnClickListener
{
  private final RecommendedHeader header;

  private RecommendedHeaderClickListener(RecommendedHeader paramRecommendedHeader)
  {
    this.header = paramRecommendedHeader;
  }

  public static View.OnClickListener create(RecommendedHeader paramRecommendedHeader)
  {
    return new RecommendedHeaderClickListener(paramRecommendedHeader);
  }

  @Override
  public void onClick(View paramView)
  {
    this.header.handleViewClick(paramView);
  }
}
