/*
 * Runnable whose run calls start on the held KoalaClimbTreeView, so the start can be handed to
 * anything that runs a Runnable later.
 */
package com.jalvelix.android.page.home.view;

final class KoalaClimbStartRunnable
  implements Runnable
{
  private final KoalaClimbTreeView view;

  private KoalaClimbStartRunnable(KoalaClimbTreeView paramKoalaClimbTreeView)
  {
    this.view = paramKoalaClimbTreeView;
  }

  public static Runnable create(KoalaClimbTreeView paramKoalaClimbTreeView)
  {
    return new KoalaClimbStartRunnable(paramKoalaClimbTreeView);
  }

  @Override
  public void run()
  {
    this.view.start();
  }
}
