/*
 * Implements every SearchDmrDeviceDialog listener callback as a no-op, so a dialog can be given a
 * listener that ignores all five events.
 */
package com.jalvelix.android.page.dlna;

import com.jalvelix.android.page.dlna.views.SearchDmrDeviceDialog;

import org.fourthline.cling.dmp.DeviceItem;

public class EmptyDeviceDialogListener implements SearchDmrDeviceDialog.SearchDialogListener {
  @Override
  public void onDialogDismiss() {

  }

  @Override
  public void onRefreshRequested() {

  }

  @Override
  public void onDeviceChosen(DeviceItem chosenDevice) {

  }

  @Override
  public void onDisconnect() {

  }

  @Override
  public void onDialogShow() {

  }
}
