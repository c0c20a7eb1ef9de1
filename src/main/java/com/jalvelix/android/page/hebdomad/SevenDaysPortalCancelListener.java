/*
 * Stateless dialog button listener shared through a single static instance; each click goes to the
 * static SevenDaysPortalActivity.dismissDialog, so the listener holds no activity reference.
 */
package com.jalvelix.android.page.hebdomad;

import android.content.DialogInterface;

final class SevenDaysPortalCancelListener implements DialogInterface.OnClickListener {
  private static final SevenDaysPortalCancelListener INSTANCE = new SevenDaysPortalCancelListener();

  private SevenDaysPortalCancelListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    SevenDaysPortalActivity.dismissDialog(dialog, which);
  }
}
