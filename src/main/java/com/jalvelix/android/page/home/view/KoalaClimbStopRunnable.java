/*
 * Runnable whose run calls stop on the held KoalaClimbTreeView, so the stop can be handed to
 * anything that runs a Runnable later.
 */
package com.jalvelix.android.page.home.view;

final class KoalaClimbStopRunnable
  implements Runnable
{
  private final KoalaClimbTreeView view;

  private KoalaClimbStopRunnable(KoalaClimbTreeView paramKoalaClimbTreeView)
  {
    this.view = paramKoalaClimbTreeView;
  }

  public static Runnable create(KoalaClimbTreeView paramKoalaClimbTreeView)
  {
    return new KoalaClimbStopRunnable(paramKoalaClimbTreeView);
  }

  @Override
  public void run()
  {
    this.view.stop();
  }
}
