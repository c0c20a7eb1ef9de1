/*
 * Dialog button callback bound to one fragment, forwarding every click with its dialog and button
 * index to onProfilePromptCancel, whichever button index arrives.
 */
package com.jalvelix.android.page.home;

import android.content.DialogInterface;

final class DashboardFirstClickListener implements DialogInterface.OnClickListener {
  private final DashboardFragment fragment;

  private DashboardFirstClickListener(DashboardFragment fragment) {  
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {  
    fragment.onProfilePromptCancel(dialog, which);
  }

  public static DialogInterface.OnClickListener create(DashboardFragment fragment) {  
      return new DashboardFirstClickListener(fragment);
  }
}
