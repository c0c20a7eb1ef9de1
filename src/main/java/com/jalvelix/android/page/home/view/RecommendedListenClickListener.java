/*
 * Click listener that forwards each click, with the clicked view, to the RecommendedListenView's
 * play handler; the private constructor leaves create as the only way to get one.
 */
package com.jalvelix.android.page.home.view;

import android.view.View;

final class RecommendedListenClickListener
  implements View.OnClickListener
{
  private final RecommendedListenView view;

  private RecommendedListenClickListener(RecommendedListenView paramRecommendedListenView)
  {
    this.view = paramRecommendedListenView;
  }

  public static View.OnClickListener create(RecommendedListenView paramRecommendedListenView)
  {
    return new RecommendedListenClickListener(paramRecommendedListenView);
  }

  @Override
  public void onClick(View paramView)
  {
    this.view.onPlayClicked(paramView);
  }
}
