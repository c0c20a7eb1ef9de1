/*
 * Runnable whose run calls refresh on the held RecommendedCourseView, so the refresh can be handed
 * to anything that runs a Runnable later.
 */
package com.jalvelix.android.page.home.view;

final class RecommendedCourseRunnable
  implements Runnable
{
  private final RecommendedCourseView view;

  private RecommendedCourseRunnable(RecommendedCourseView paramRecommendedCourseView)
  {
    this.view = paramRecommendedCourseView;
  }

  public static Runnable create(RecommendedCourseView paramRecommendedCourseView)
  {
    return new RecommendedCourseRunnable(paramRecommendedCourseView);
  }

  @Override
  public void run()
  {
    this.view.refresh();
  }
}
