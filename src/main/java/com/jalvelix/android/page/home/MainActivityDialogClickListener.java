package com.jalvelix.android.page.home;

import android.text.SpannableString;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Adapts a MaterialDialog single-button callback to MainActivity.onExitConfirmed. It passes a
 * SpannableString captured at creation together with the dialog and the pressed DialogAction.
 */
final class MainActivityDialogClickListener implements MaterialDialog.SingleButtonCallback {
  private final MainActivity activity;

  private final SpannableString text;

  private MainActivityDialogClickListener(MainActivity activity, SpannableString text) {
    this.activity = activity;
    this.text = text;
  }

  /**
   * The same captured text reference is handed over on every click, so changes made to it by the
   * activity persist across clicks.
   */
  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    activity.onExitConfirmed(text, dialog, action);
  }

  public static MaterialDialog.SingleButtonCallback create(MainActivity activity, SpannableString text) {
    return new MainActivityDialogClickListener(activity, text);
  }
}
