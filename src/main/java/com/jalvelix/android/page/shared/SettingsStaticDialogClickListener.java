/*
 * Stateless dialog click listener shared as one instance. Every click, with its dialog and button
 * index, goes to the static SettingsActivity.onNegativeClick, so no activity reference is
 * retained.
 */
package com.jalvelix.android.page.shared;

import android.content.DialogInterface;

final class SettingsStaticDialogClickListener implements DialogInterface.OnClickListener {

    private static final SettingsStaticDialogClickListener instance = new SettingsStaticDialogClickListener();

    private SettingsStaticDialogClickListener() {
    }

    public static DialogInterface.OnClickListener instance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SettingsActivity.onNegativeClick(dialogInterface, which);
    }
}
