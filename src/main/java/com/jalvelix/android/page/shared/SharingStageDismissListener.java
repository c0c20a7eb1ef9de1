/*
 * Dismiss listener bound to one SharingStageActivity. Whenever the dialog is dismissed, it calls
 * onExitDialogCancel with that dialog. create() returns a new instance on each call, each holding
 * its own activity reference.
 */
package com.jalvelix.android.page.shared;

import android.content.DialogInterface;

final class SharingStageDismissListener implements DialogInterface.OnDismissListener {

    private final SharingStageActivity activity;

    private SharingStageDismissListener(SharingStageActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(SharingStageActivity activity) {
        return new SharingStageDismissListener(activity);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.onExitDialogCancel(dialogInterface);
    }
}
