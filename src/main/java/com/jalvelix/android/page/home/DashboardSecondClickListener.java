/*
 * Dialog button callback bound to one fragment, forwarding every click with its dialog and button
 * index to onProfilePromptConfirm.
 */
package com.jalvelix.android.page.home;

import android.content.DialogInterface;

final class DashboardSecondClickListener implements DialogInterface.OnClickListener {
  private final DashboardFragment fragment;

  private DashboardSecondClickListener(DashboardFragment fragment) {  
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {  
    fragment.onProfilePromptConfirm(dialog, which);
  }

  public static DialogInterface.OnClickListener create(DashboardFragment fragment) {  
      return new DashboardSecondClickListener(fragment);
  }
}
