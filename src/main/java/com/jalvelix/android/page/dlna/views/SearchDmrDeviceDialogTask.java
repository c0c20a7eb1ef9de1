/*
 * Adapts a SearchDmrDeviceDialog to Runnable: create wraps the dialog, and each run call asks that
 * dialog to show its empty state.
 */
package com.jalvelix.android.page.dlna.views;

final class SearchDmrDeviceDialogTask implements Runnable {
  private final SearchDmrDeviceDialog dialog;

  private SearchDmrDeviceDialogTask(SearchDmrDeviceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    dialog.showEmptyState();
  }

  public static Runnable create(SearchDmrDeviceDialog dialog) {
    return new SearchDmrDeviceDialogTask(dialog);
  }
}
