/*
 * Routes a MaterialDialog list selection to onAvatarSourceChosen on the InvestigationActivity
 * given to create. The dialog, item view, zero-based position and item text are passed through
 * unchanged.
 */
package com.jalvelix.android.page.home;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class InvestigationActivityDialogListener implements MaterialDialog.ListCallback {
  private final InvestigationActivity activity;

  private InvestigationActivityDialogListener(InvestigationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    activity.onAvatarSourceChosen(dialog, itemView, position, text);
  }

  public static MaterialDialog.ListCallback create(InvestigationActivity activity) {
    return new InvestigationActivityDialogListener(activity);
  }
}
