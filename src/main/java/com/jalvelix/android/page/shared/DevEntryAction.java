/*
 * RxJava Action that calls updateSplashConfig on the DevEntryActivity given to create when it
 * runs; each create call makes a new wrapper bound to that activity.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Action;

final class DevEntryAction implements Action {
  private final DevEntryActivity activity;

  private DevEntryAction(DevEntryActivity activity) {
    this.activity = activity;
  }

  public static Action create(DevEntryActivity activity) {
    return new DevEntryAction(activity);
  }

  @Override
  public void run() throws Exception {
    activity.updateSplashConfig();
  }
}
