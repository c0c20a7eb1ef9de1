/*
 * Stateless dialog click callback kept as one shared instance. Each click, with its dialog and
 * button index, goes to the static DevEntryActivity.dismissDialog, so no activity reference is
 * held.
 */
package com.jalvelix.android.page.shared;

import android.content.DialogInterface;

final class DevEntryDialogClickListener implements DialogInterface.OnClickListener {

    private static final DevEntryDialogClickListener instance = new DevEntryDialogClickListener();

    private DevEntryDialogClickListener() {
    }

    public static DialogInterface.OnClickListener instance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DevEntryActivity.dismissDialog(dialogInterface, which);
    }
}
