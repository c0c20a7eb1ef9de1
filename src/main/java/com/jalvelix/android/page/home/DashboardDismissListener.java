/*
 * Dismiss callback that passes the closing dialog to the fragment's onPromptDismissed, and keeps
 * the fragment referenced for as long as the dialog holds this listener.
 */
package com.jalvelix.android.page.home;

import android.content.DialogInterface;

final class DashboardDismissListener implements DialogInterface.OnDismissListener {
  private final DashboardFragment fragment;

  private DashboardDismissListener(DashboardFragment fragment) {  
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {  
    fragment.onPromptDismissed(dialog);
  }

  public static DialogInterface.OnDismissListener create(DashboardFragment fragment) {  
      return new DashboardDismissListener(fragment);
  }
}
