/*
 * Dismiss listener bound to one SharingStageActivity. Whenever the dialog is dismissed, it calls
 * onLoginHintCancel with that dialog. create() returns a new instance on each call, each tied to
 * its activity.
 */
package com.jalvelix.android.page.shared;

import android.content.DialogInterface;

final class SharingStageDismissHandler implements DialogInterface.OnDismissListener {

    private final SharingStageActivity activity;

    private SharingStageDismissHandler(SharingStageActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(SharingStageActivity activity) {
        return new SharingStageDismissHandler(activity);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.onLoginHintCancel(dialogInterface);
    }
}
