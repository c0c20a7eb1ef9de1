/*
 * Dialog button listener bound to one SettingsActivity. It forwards the dialog and the clicked
 * button index to onLogoutConfirmed, and create() returns a new instance on each call.
 */
package com.jalvelix.android.page.shared;

import android.content.DialogInterface;

final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    private final SettingsActivity activity;

    private SettingsDialogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(SettingsActivity activity) {
        return new SettingsDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.onLogoutConfirmed(dialogInterface, which);
    }
}
