/*
 * Dialog button callback that passes the clicked dialog and button index, along with a string
 * fixed at creation, to the fragment's onKidRemovalConfirmed.
 */
package com.jalvelix.android.page.home;

import android.content.DialogInterface;

final class DashboardDialogClickListener implements DialogInterface.OnClickListener {
  private final DashboardFragment fragment;

  /**
   * Captured once in create and passed unchanged on every click, whichever button was pressed.
   */
  private final String text;

  private DashboardDialogClickListener(DashboardFragment fragment, String text) {  
    this.fragment = fragment;
    this.text = text;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {  
    fragment.onKidRemovalConfirmed(text, dialog, which);
  }

  public static DialogInterface.OnClickListener create(DashboardFragment fragment, String text) {  
      return new DashboardDialogClickListener(fragment, text);
  }
}
