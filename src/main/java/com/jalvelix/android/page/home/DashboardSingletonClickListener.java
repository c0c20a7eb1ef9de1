/*
 * Stateless dialog button callback whose clicks go to the static DashboardFragment.cancelDialog;
 * because it holds no fragment, the one instance returned by getInstance serves every dialog.
 */
package com.jalvelix.android.page.home;

import android.content.DialogInterface;

final class DashboardSingletonClickListener implements DialogInterface.OnClickListener {
  private static final DashboardSingletonClickListener instance = new DashboardSingletonClickListener();
  
  private DashboardSingletonClickListener() {  
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {  
    DashboardFragment.cancelDialog(dialog, which);
  }

  public static DialogInterface.OnClickListener getInstance() {  
      return instance;
  }
}
