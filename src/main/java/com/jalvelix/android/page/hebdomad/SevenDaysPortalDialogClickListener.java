/*
 * Dialog button listener that captures an activity and a text string at creation and, on click,
 * hands that text together with the dialog and button index to the activity's openLink.
 */
package com.jalvelix.android.page.hebdomad;

import android.content.DialogInterface;

final class SevenDaysPortalDialogClickListener implements DialogInterface.OnClickListener {
  private final SevenDaysPortalActivity activity;

  private final String text;

  private SevenDaysPortalDialogClickListener(SevenDaysPortalActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public static DialogInterface.OnClickListener create(SevenDaysPortalActivity activity,
      String text) {
    return new SevenDaysPortalDialogClickListener(activity, text);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.openLink(text, dialog, which);
  }
}
